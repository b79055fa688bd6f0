package unnamed;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

/**
 * When the marker's bounce ends or is cancelled, the marker is put back where it started and the
 * finished animation is let go.
 */
public final class BounceEndListener extends AnimatorListenerAdapter {
    final BounceAnimator bounceAnimator;

    public BounceEndListener(BounceAnimator bounceAnimator) {
        this.bounceAnimator = bounceAnimator;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ViewHelper.setTranslationY(bounceAnimator.view, 0f);
        bounceAnimator.animatorSet = null;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        ViewHelper.setTranslationY(bounceAnimator.view, 0f);
    }
}
