package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row picked in the area code picker becomes the selection, and the picker closes.
 */
final class PickerItemClickListener implements AdapterView.OnItemClickListener {
    final AreaCodeSelector selector;

    PickerItemClickListener(AreaCodeSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's leading rows (the title) are not codes.
        if (position < selector.listAdapter.getItemOffset()) {
            return;
        }
        AreaCodeSelector.selectItem(selector, position);
        if (selector.popupWindow != null) {
            selector.popupWindow.dismiss();
        }
    }
}
