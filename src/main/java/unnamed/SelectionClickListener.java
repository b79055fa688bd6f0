/*
 * On click, stores the view's String tag as the panel's selected tag and updates the tag display.
 * It then selects that item with an empty second argument.
 */
package unnamed;

import android.view.View;

final class SelectionClickListener implements View.OnClickListener {
    final PayPanel panel;

    SelectionClickListener(PayPanel payPanel) {
        panel = payPanel;
    }

    @Override
    public final void onClick(View view) {
        String str = (String) view.getTag();
        panel.selectedTag = str;
        PayPanel.updateTags(panel);
        panel.selectItem(str, "");
    }
}
