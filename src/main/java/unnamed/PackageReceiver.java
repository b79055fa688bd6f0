/*
 * Broadcast receiver whose onReceive gets the context and intent of each delivered broadcast;
 * loading the class runs an ELibrary call first.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;

final class PackageReceiver extends BroadcastReceiver {
    static {
        ELibrary.getLibrary().i1("MjY4NDM2NjQ1");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
