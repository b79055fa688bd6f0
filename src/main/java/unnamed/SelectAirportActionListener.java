/*
 * Dialog callback from SelectAirportFragment that keeps the distance, airport, URL and Context
 * given at construction. Its right-button and URL-click handlers have empty bodies, so button
 * presses and link taps do nothing through it, and none of the stored values is read.
 */
package unnamed;

import android.content.Context;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.mode.AirportInfo;
import com.lorvalix.order.fragment.SelectAirportFragment;

public final class SelectAirportActionListener extends DialogCallback {
    final SelectAirportFragment fragment;
    final float distance;
    final AirportInfo airport;
    final String url;
    final Context context;

    static {
        ELibrary.getLibrary().i1("MTA0MQ==");
    }

    public SelectAirportActionListener(SelectAirportFragment fragment, float distance, AirportInfo airport, String url, Context context) {
        super();
        this.fragment = fragment;
        this.distance = distance;
        this.airport = airport;
        this.url = url;
        this.context = context;
    }

    @Override
    public final void onRightButtonClick(int which) {}

    @Override
    public final void onUrlClick(String clickedUrl) {}
}
