package unnamed;

import com.edog.ELibrary;

/**
 * Update listener for the inner ring's animator; it keeps its overlay.
 */
final class PulseFirstListener implements FloatAnimator.UpdateListener
{
    final PulseCircleOverlay owner;

    static
    {
        // Runs once, when the class is first loaded.
        ELibrary.getLibrary().i1("MjY4NDM2OTI0");
    }

    PulseFirstListener(PulseCircleOverlay pulsecircleoverlay)
    {
        owner = pulsecircleoverlay;
    }

    @Override
    public final void onAnimationUpdate(FloatAnimator animator)
    {

    }
}
