/*
 * Shows flight records as list rows. setFlights adds a list to the adapter's items, and getView
 * fills each reused or newly inflated row with times, joined airport text and a service note. It
 * dims flights that are not served.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.order.response.FlightInfoResponse;

import java.util.ArrayList;

public final class FlightInfoAdapter extends ArrayAdapter<FlightInfoResponse> {
    private Context context;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTE1");
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView inflates a new row. It gets parent's layout params but is not
        // attached to parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.flight_info_item, parent, false);
        }
        FlightInfoResponse flight = getItem(position);
        ((TextView) convertView.findViewById(R.id.flight_dep_time)).setText(flight.getDepTime());
        ((TextView) convertView.findViewById(R.id.flight_dep_airport)).setText(
                join(flight.getDepCityName(), flight.getDepAirport(), flight.getDepTerminal()));
        ((TextView) convertView.findViewById(R.id.flight_arr_time)).setText(flight.getArrTime());
        ((TextView) convertView.findViewById(R.id.flight_arr_airport)).setText(
                join(flight.getArrCityName(), flight.getArrAirport(), flight.getArrTerminal()));
        // A flight the service does not cover says why and is shown dimmed.
        TextView servView = (TextView) convertView.findViewById(R.id.flight_serv_desc);
        servView.setText(flight.getServDesc());
        // The note shows only for an unserved flight with non-empty text. Otherwise it is GONE and
        // takes no space.
        servView.setVisibility(flight.isServ() || TextUtils.isEmpty(flight.getServDesc()) ? View.GONE : View.VISIBLE);
        // Alpha is set on every bind, so a recycled row from a dimmed flight goes back to full
        // opacity.
        convertView.setAlpha(flight.isServ() ? 1f : 0.5f);
        return convertView;
    }

    /**
     * Joins the parts with no separator and skips null or empty ones. ("A", null, "T3") gives
     * "AT3", and no parts give "".
     */
    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                text.append(part);
            }
        }
        return text.toString();
    }

    /**
     * A null list is ignored. Each call appends after the existing items and does not replace
     * them.
     */
    public final void setFlights(ArrayList<FlightInfoResponse> flights) {
        if (flights != null) {
            addAll(flights);
        }
    }

    public FlightInfoAdapter(Context context) {
        // Resource id 0 gives ArrayAdapter no row layout. getView must therefore build rows itself
        // and not fall back to the default.
        super(context, 0);
        this.context = context;
    }
}
