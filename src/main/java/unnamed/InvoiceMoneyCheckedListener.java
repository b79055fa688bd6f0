/*
 * Switches InvoiceMoneyActivity between its single-amount layout and its several-invoices layout
 * when the switch changes. It then recomputes the total through InvoiceMoneyTextWatcher.showTotal,
 * so the shown amount and the next button follow the newly active mode.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.activity.InvoiceMoneyActivity;

public final class InvoiceMoneyCheckedListener implements CompoundButton.OnCheckedChangeListener {
   static {
      ELibrary.getLibrary().i1("NTcw");
   }

   final InvoiceMoneyActivity activity;

   public InvoiceMoneyCheckedListener(InvoiceMoneyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      // Switched on: several invoices (pieces and amount each); off: one amount.
      InvoiceMoneyActivity.getInvoiceMoneyLayout(this.activity).setVisibility(isChecked ? View.GONE : View.VISIBLE);
      InvoiceMoneyActivity.getMoreInvoiceDetailLayout(this.activity).setVisibility(isChecked ? View.VISIBLE : View.GONE);
      // Needed because the visible inputs change without any text edit, so no text watcher would
      // fire on its own.
      InvoiceMoneyTextWatcher.showTotal(this.activity);
   }
}
