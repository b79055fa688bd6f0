package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;
import com.cytavia.trip.activity.TCarTripDetailActivity;

/**
 * Broadcast receiver tied to one trip detail activity, given at construction.
 */
public final class TCarPayModeReceiver extends BroadcastReceiver {
    final TCarTripDetailActivity activity;

    static {
        // Runs once when the class loads, before any receiver exists.
        ELibrary.getLibrary().i1("MzE=");
    }

    public TCarPayModeReceiver(TCarTripDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // The driver changed how the trip is paid: the detail loads again and shows it.
        if (!activity.isFinishing()) {
            TCarTripDetailActivity.refreshTripDetail(activity);
        }
    }
}
