/*
 * Added to the inner animator. Each frame passes the animator's fraction and the inner ring to
 * updateRing, so the ring's radius and alpha follow the 3000 ms cycle.
 */
package unnamed;

import com.edog.ELibrary;
import com.nineoldandroids.animation.ValueAnimator;

final class PulseFirstListener implements ValueAnimator.AnimatorUpdateListener
{
    final PulseCircleOverlay owner;

    static
    {
        ELibrary.getLibrary().i1("MjY4NDM2OTI0");
    }

    PulseFirstListener(PulseCircleOverlay pulsecircleoverlay)
    {
        owner = pulsecircleoverlay;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator)
    {
        owner.updateRing(owner.innerRing, animator.getAnimatedFraction());
    }
}
