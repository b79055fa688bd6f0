/*
 * Looks up the item at the tapped position in the adapter and, when it is a CustomIconInfo, passes
 * it to the fragment's custom icon presenter to select.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lorvalix.base.mode.CustomIconInfo;
import com.lorvalix.homepage.fragment.MainMapFragment;

/**
 * A tap on one of the car menu's icons orders that icon's service.
 */
public final class PanelItemClickListener implements AdapterView.OnItemClickListener {
    final MainMapFragment fragment;

    public PanelItemClickListener(MainMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Items of any other type, and null, fail this check, so a tap on such a row does nothing.
        if (item instanceof CustomIconInfo) {
            fragment.getCustomIconPresenter().selectIcon((CustomIconInfo) item);
        }
    }
}
