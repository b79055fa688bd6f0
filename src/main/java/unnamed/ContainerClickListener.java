package unnamed;

import android.view.View;

/**
 * A tap on the area code row opens its picker.
 */
final class ContainerClickListener implements View.OnClickListener {
    final AreaCodeSelector selector;

    ContainerClickListener(AreaCodeSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View v) {
        AreaCodeSelector.showPicker(selector, v);
    }
}
