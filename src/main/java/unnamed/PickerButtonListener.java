package unnamed;

import android.view.View;

/**
 * The picker's button closes the area code picker, keeping the current selection.
 */
final class PickerButtonListener implements View.OnClickListener {
    final AreaCodeSelector selector;

    PickerButtonListener(AreaCodeSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View v) {
        if (selector.popupWindow != null) {
            selector.popupWindow.dismiss();
        }
    }
}
