/*
 * When run, asks SplashActivity to schedule the move to the main map for the owning task's
 * activity, passing false.
 */
package unnamed;

import com.ixratia.ucar.activity.pilot.SplashActivity;

final class SplashNavigateRunnable implements Runnable
{
    final SplashLoadTask owner;

    SplashNavigateRunnable(SplashLoadTask splashloadtask)
    {
        owner = splashloadtask;
    }

    @Override
    public final void run()
    {
        SplashActivity.scheduleGoToMainMap(owner.activity, false);
    }
}
