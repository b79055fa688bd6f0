package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.ixratia.ucar.fragment.ServiceIconSelectorFragment;

/**
 * Item click listener bound to one selector fragment; position and id come from the adapter view.
 */
public final class ServiceIconItemClickListener implements AdapterView.OnItemClickListener {
    final ServiceIconSelectorFragment fragment;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTQ2");
    }

    public ServiceIconItemClickListener(ServiceIconSelectorFragment serviceIconSelectorFragment) {
        this.fragment = serviceIconSelectorFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }
}
