/*
 * Flips an order row's checked state on each tap and keeps the activity's selected count, the
 * count text and the submit button in step. Each tap moves the activity's counter up or down by
 * one. The value returned by that call is used as the new count, which drives both the label and
 * the button.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.invoice.mode.ElectronicOrderItemInfo;
import com.lorvalix.biz.mine.invoice.activity.ElectronicOrderActivity;

/**
 * Item click listener for ElectronicOrderActivity's list, holding that activity.
 */
public final class ElectronicOrderItemClickListener
        implements AdapterView.OnItemClickListener
{
    final ElectronicOrderActivity activity;

    static
    {
        ELibrary.getLibrary().i1("NTQ5");
    }

    public ElectronicOrderItemClickListener(ElectronicOrderActivity paramElectronicOrderActivity)
    {
        this.activity = paramElectronicOrderActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The row's order is checked or unchecked; the count and the send button follow.
        Object row = parent.getItemAtPosition(position);
        // A row object that is not an ElectronicOrderItemInfo changes nothing.
        if (!(row instanceof ElectronicOrderItemInfo)) {
            return;
        }
        ElectronicOrderItemInfo item = (ElectronicOrderItemInfo) row;
        item.isChecked = !item.isChecked;
        // Example: with two orders checked, checking a third uses the increment's result as the
        // count, and unchecking one uses the decrement's.
        int count = item.isChecked ? ElectronicOrderActivity.incrementSelectedCount(this.activity)
                : ElectronicOrderActivity.decrementSelectedCount(this.activity);
        ElectronicOrderActivity.getOrderAdapter(this.activity).notifyDataSetChanged();
        ElectronicOrderActivity.getSelectedCountText(this.activity).setText(String.format(
                this.activity.getResources().getString(R.string.electronic_orders_selected_orders_count), count));
        // At a count of zero the button is disabled and given the disabled background. Any
        // positive count enables it with the yellow selector.
        ElectronicOrderActivity.getSubmitButton(this.activity).setEnabled(count > 0);
        ElectronicOrderActivity.getSubmitButton(this.activity).setBackgroundResource(
                count > 0 ? R.drawable.yellow_button_selector : R.drawable.myuser_button_disabled);
    }
}
