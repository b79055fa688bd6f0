package unnamed;

import com.edog.ELibrary;

/**
 * animateTranslationY registers a new instance on each card animation it starts.
 */
final class AnimationEndListener implements ValueAnimatorCompat.EndListener {
    final GpsLocatePresenter presenter;

    static {
        ELibrary.getLibrary().i1("OTI5");
    }

    AnimationEndListener(GpsLocatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAnimationEnd(ValueAnimatorCompat animator) {
    }
}
