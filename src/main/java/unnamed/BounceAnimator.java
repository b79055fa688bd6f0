package unnamed;

import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.AnimatorSet;

/**
 * Settings of one bounce of a view; InfoWindowAnimTask builds and starts animatorSet from them.
 */
public final class BounceAnimator {
    public final View view;
    /**
     * How far (px) each step moves the view: 8 dp.
     */
    public final float distance;
    public int bounceCount = 1;
    public long duration = 500L;
    public Interpolator interpolator = new LinearInterpolator();
    public AnimatorSet animatorSet;

    public BounceAnimator(View view) {
        this.view = view;
        this.distance = 8f * view.getResources().getDisplayMetrics().density;
    }

    public final void cancel() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
