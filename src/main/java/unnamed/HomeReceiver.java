package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;

/**
 * Receiver bound to one home presenter, which is passed in when the presenter is created.
 */
final class HomeReceiver extends BroadcastReceiver {
    final HomeMapPresenter presenter;

    /** "logOutReInitLBS" (after a login or logout): the home map looks up its place again. */
    @Override
    public final void onReceive(Context context, Intent intent) {
        presenter.refresh();
    }

    HomeReceiver(HomeMapPresenter presenter) {
        this.presenter = presenter;
    }

    static {
        ELibrary.getLibrary().i1("OTcz");
    }
}
