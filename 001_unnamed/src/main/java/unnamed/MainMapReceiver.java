package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;

/**
 * Receiver bound to one main map presenter, which is passed in at construction.
 */
final class MainMapReceiver extends BroadcastReceiver {
    final MainMapPresenter presenter;

    @Override
    public final void onReceive(Context context, Intent intent) {}

    MainMapReceiver(MainMapPresenter presenter2) {
        presenter = presenter2;
    }

    static {
        ELibrary.getLibrary().i1("OTc1");
    }
}
