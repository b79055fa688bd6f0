/*
 * Animates one overlay's ring: each animator frame turns the animated fraction into the ring's
 * radius and fill color, both worked out by the overlay's own helpers.
 */
package unnamed;

import com.edog.ELibrary;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Listener bound to one overlay; the static block runs once at class load.
 */
final class StubListener implements ValueAnimator.AnimatorUpdateListener {
    final StaticCircleOverlay owner;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTI4");
    }

    StubListener(StaticCircleOverlay staticCircleOverlay) {
        this.owner = staticCircleOverlay;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator source) {
        float fraction = source.getAnimatedFraction();
        // Frames that arrive while the overlay has no ring are skipped and change nothing.
        if (owner.ring != null) {
            owner.ring.setRadius(owner.computeRadius(fraction));
            owner.ring.setFillColor(BaseCircleOverlay.colorForRatio(fraction));
        }
    }
}
