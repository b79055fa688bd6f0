package unnamed;

import android.widget.CompoundButton;

import com.cytavia.rollorder.activity.TCarCanelOrderActivity;

/**
 * Keeps one cancel reason checked at a time: checking a row unchecks the previous one, and
 * unchecking the selected row leaves no reason selected. The row position is the box's id.
 */
final class ReasonCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CancelReasonAdapter adapter;

    ReasonCheckedListener(CancelReasonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int position = buttonView.getId();
        if (isChecked) {
            if (adapter.selectedCheckBox != null && adapter.selectedCheckBox != buttonView) {
                adapter.selectedCheckBox.setChecked(false);
            }
            adapter.selectedCheckBox = (android.widget.CheckBox) buttonView;
            adapter.selectedPosition = position;
        } else if (adapter.selectedPosition == position) {
            adapter.selectedPosition = -1;
            adapter.selectedCheckBox = null;
        }
        // The cancel page's confirm follows the chosen reason.
        if (buttonView.getContext() instanceof TCarCanelOrderActivity) {
            ((TCarCanelOrderActivity) buttonView.getContext()).updateConfirmState(adapter.selectedPosition);
        }
    }
}
