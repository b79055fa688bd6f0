/*
 * Permission callback for the splash screen that starts its initialization whatever the permission
 * result is.
 */
package unnamed;

import com.ixratia.ucar.activity.pilot.SplashActivity;

public final class SplashCallback extends PermissionCallback {
    final SplashActivity activity;

    public SplashCallback(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void onResult(boolean success) {
        // The success flag is ignored; init runs whether or not permission was granted.
        SplashActivity.runInit(activity);
    }
}
