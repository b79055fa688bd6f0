/*
 * Handles a tap on one flight in the flight-number result list. The flight at the tapped position
 * is either returned through the fragment's callback or refused with a message.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.ixratia.ucar.activity.flight.FlightNumberInfoFragment;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.order.response.FlightInfoResponse;

public final class FlightNumberItemClickListener implements AdapterView.OnItemClickListener
{
    final FlightNumberInfoFragment fragment;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTE2");
    }

    public FlightNumberItemClickListener(FlightNumberInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The chosen flight goes back to the search screen, if the service covers it and it has
        // not landed yet.
        FlightInfoResponse flight = FlightNumberInfoFragment.getAdapter(fragment).getItem(position);
        // Service is checked before time, so an unserved flight shows its service description as a
        // toast and never reaches the time check.
        if (!flight.isServ())
        {
            FlightNumberInfoFragment.baseActivityOf(fragment).showToast(flight.getServDesc());
        }
        else if (FlightNumberInfoFragment.checkFutureTime(fragment, flight.getArrDateTime()))
        {
            FlightNumberInfoFragment.getCallback(fragment).onResult(flight);
        }
        else
        {
            // A served flight that fails checkFutureTime gets a tip dialog instead of being
            // returned.
            FlightNumberInfoFragment.baseActivityOf(fragment).showTipDialog(fragment.getString(R.string.flight_number_over_time));
        }
    }
}
