/*
 * Runnable that leaves the splash screen by calling SplashActivity.goToMainMap for the held
 * activity when it runs.
 */
package unnamed;

import com.ixratia.ucar.activity.pilot.SplashActivity;

public final class SplashStartRunnable implements Runnable {
    final SplashActivity activity;

    public SplashStartRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity.goToMainMap(activity);
    }
}
