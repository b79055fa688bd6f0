/*
 * Added to the outer animator. Each frame resizes and recolors the outer ring by the current
 * fraction through updateRing, which ignores a ring already removed.
 */
package unnamed;

import com.edog.ELibrary;
import com.nineoldandroids.animation.ValueAnimator;

final class PulseThirdListener implements ValueAnimator.AnimatorUpdateListener
{
    final PulseCircleOverlay owner;

    static
    {
        ELibrary.getLibrary().i1("MjY4NDM2OTI2");
    }

    PulseThirdListener(PulseCircleOverlay pulsecircleoverlay)
    {
        owner = pulsecircleoverlay;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator)
    {
        owner.updateRing(owner.outerRing, animator.getAnimatedFraction());
    }
}
