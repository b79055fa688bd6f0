package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.edog.ELibrary;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.homepage.activity.MainMapActivity;

/**
 * Receiver bound to one main map presenter, which is passed in at construction.
 */
final class MainMapReceiver extends BroadcastReceiver {
    final MainMapPresenter presenter;

    /**
     * A new push message marks the drawer's message entry and the map's message dot; the home key
     * closes the open drawer; a network that comes back reloads the home map.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        MainMapActivity activity = presenter.mainMapActivity;
        if (activity == null || intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        if ("com.ixratia.ACTION_RECEIVE_NEWMSG".equals(action)) {
            PilotApp.setHaveMsg(true);
            activity.setShowRedDot(true);
        } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            if ("homekey".equals(intent.getStringExtra("reason")) && activity.isDrawerOpened()) {
                activity.closeDrawer();
            }
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            if (AppUtils.isNetworkAvailable(context)) {
                presenter.refreshData();
            }
        }
    }

    MainMapReceiver(MainMapPresenter presenter) {
        this.presenter = presenter;
    }

    static {
        ELibrary.getLibrary().i1("OTc1");
    }
}
