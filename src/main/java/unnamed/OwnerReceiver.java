/*
 * Broadcast receiver created for a PluginInstaller, which it keeps as owner; onReceive gets the
 * context and intent of each delivered broadcast. Loading the class runs an ELibrary call first.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;

final class OwnerReceiver extends BroadcastReceiver {
    final PluginInstaller owner;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTA4");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
    }

    OwnerReceiver(PluginInstaller owner) {
        this.owner = owner;
    }
}
