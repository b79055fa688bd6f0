/*
 * Runs the app's start-up steps in a fixed order: it attaches the component manager to the app
 * context, runs the three initializer stages, then initializes TalkingData with the held app.
 */
package unnamed;

import com.ixratia.ucar.application.UCarNewApp;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.lorvalix.base.application.PilotApp;

public final class AppInitRunnable implements Runnable {
    final UCarNewApp app;

    public AppInitRunnable(UCarNewApp app) {
        this.app = app;
    }

    @Override
    public final void run() {
        AppComponentManager.Holder.getInstance().attach(PilotApp.getContext());
        AppInitializer.preInit();
        AppInitializer.init();
        AppInitializer.postInit(ImageLoader.getInstance());
        // The two string arguments are passed as given and are not read from configuration.
        TalkingDataAppCpa.init(app, "YOUR_TALKINGDATA_APP_ID", "SZ_ZC");
    }
}
