package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.edog.ELibrary;
import com.lorvalix.order.response.FlightInfoResponse;

import java.util.ArrayList;

public final class FlightInfoAdapter extends ArrayAdapter<FlightInfoResponse> {
    private Context context;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTE1");
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public final void setFlights(ArrayList<FlightInfoResponse> flights) {
    }

    public FlightInfoAdapter(Context context) {
        // Resource id 0 gives ArrayAdapter no row layout. getView must therefore build rows itself
        // and not fall back to the default.
        super(context, 0);
        this.context = context;
    }
}
