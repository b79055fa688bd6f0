/*
 * Static entry points for opening order create, confirm and detail; each takes a Context and
 * OrderCreateInfos and returns without using them.
 */
package unnamed;

import android.content.Context;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.mode.OrderCreateInfos;

public final class OrderCreateLauncher {
    static {
        ELibrary.getLibrary().i1("MTA0Mg==");
    }

    public static void openOrderCreate(Context context, OrderCreateInfos infos) {}

    public static void openOrderConfirm(Context context, OrderCreateInfos infos) {}

    public static void openOrderDetail(Context context, OrderCreateInfos infos) {}
}
