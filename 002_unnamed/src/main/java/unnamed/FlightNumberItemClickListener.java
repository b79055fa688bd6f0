package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.ixratia.ucar.activity.flight.FlightNumberInfoFragment;

/**
 * Item click listener tied to one FlightNumberInfoFragment, which is fixed when the listener is
 * built.
 */
public final class FlightNumberItemClickListener implements AdapterView.OnItemClickListener
{
    final FlightNumberInfoFragment fragment;

    static {
        // Runs once, when the class is first loaded, before any instance exists.
        ELibrary.getLibrary().i1("MjY4NDM2OTE2");
    }

    public FlightNumberItemClickListener(FlightNumberInfoFragment fragment0)
    {
        fragment = fragment0;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
    }
}
