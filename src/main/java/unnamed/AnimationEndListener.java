/*
 * Listener that GpsLocatePresenter.animateTranslationY adds to each card slide; its end callback
 * is empty, so a finished slide triggers nothing further.
 */
package unnamed;

import com.edog.ELibrary;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class AnimationEndListener extends AnimatorListenerAdapter {
    final GpsLocatePresenter presenter;

    static {
        ELibrary.getLibrary().i1("OTI5");
    }

    AnimationEndListener(GpsLocatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }
}
