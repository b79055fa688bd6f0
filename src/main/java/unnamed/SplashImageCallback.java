/*
 * Shows the splash banner after its bitmap loads. The image fades in, then the banner and skip
 * button get click listeners. Navigation to the main map is then scheduled, so the banner leads on
 * even without a tap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.ixratia.ucar.activity.pilot.SplashActivity;
import com.ixratia.ucar.pilot.R;

public final class SplashImageCallback extends BitmapCallbackAdapter {
    final SplashActivity activity;

    public SplashImageCallback(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A bitmap arriving after the splash has started finishing is dropped.
        if (!activity.isFinishing()) {
            SplashActivity.getBannerView(activity).setImageBitmap(bitmap);
            SplashActivity.getBannerView(activity).setVisibility(View.VISIBLE);
            SplashActivity.getBannerView(activity).startAnimation(AnimationUtils.loadAnimation(activity.context, R.anim.fade_in));
            // 添加点击事件监听
            SplashActivity.getBannerView(activity).setOnClickListener(new SplashLoadingClickListener(this));
            // 添加跳过按钮
            SplashActivity.getNextView(activity).setVisibility(View.VISIBLE);
            // The skip button is shown only once a banner exists, so a splash without a banner has
            // nothing to skip.
            SplashActivity.getNextView(activity).setOnClickListener(new SplashSkipClickListener(this));
            SplashActivity.scheduleGoToMainMap(activity, true);
        }
    }
}
