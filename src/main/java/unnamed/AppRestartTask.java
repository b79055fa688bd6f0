/*
 * Restarts the app from its start screen: SplashActivity opens from the owner's app object, then
 * that object's onCreate runs again to redo its setup.
 */
package unnamed;

import android.content.Intent;

import com.ixratia.ucar.activity.pilot.SplashActivity;

final class AppRestartTask implements Runnable {
    final EnvironmentState owner;

    AppRestartTask(EnvironmentState environmentState) {
        this.owner = environmentState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Intent intent = new Intent(this.owner.app, SplashActivity.class);
        // NEW_TASK lets the activity start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.owner.app.startActivity(intent);
        this.owner.app.onCreate();
    }
}
