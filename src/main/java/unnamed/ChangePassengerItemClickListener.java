/*
 * Turns a tap on a passenger row into a call to ChangePassengerFragment.selectPassenger with the
 * row's position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.ChangePassengerFragment;

public final class ChangePassengerItemClickListener implements AdapterView.OnItemClickListener {
    final ChangePassengerFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTAwNw==");
    }

    public ChangePassengerItemClickListener(ChangePassengerFragment changePassengerFragment) {
        this.fragment = changePassengerFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only the position is passed on; the view and the row id are ignored, so the fragment
        // resolves the passenger itself.
        fragment.selectPassenger(position);
    }
}
