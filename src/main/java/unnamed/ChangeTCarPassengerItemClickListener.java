/*
 * Forwards a tap on a history row to the fragment, which takes the row's position as the passenger
 * to select.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.cytavia.order.fragement.ChangeTCarPassengerFragment;

/**
 * Item-click listener holding a ChangeTCarPassengerFragment; the tapped history row becomes the
 * passenger.
 */
public final class ChangeTCarPassengerItemClickListener implements AdapterView.OnItemClickListener {
    final ChangeTCarPassengerFragment fragment;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTkw");
    }

    public ChangeTCarPassengerItemClickListener(ChangeTCarPassengerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only position is forwarded; parent, view and id go unused.
        fragment.selectPassenger(position);
    }
}
