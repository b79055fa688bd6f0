/*
 * Checks or unchecks one trip row, then recomputes everything that depends on the selected amount.
 * Checking adds the order id, a piece and the row's amount, then caps the other rows' remaining
 * amounts. Unchecking removes the id and a piece and resets the selected amount from
 * distributeAmount at the row's adapter position. The params, total text, piece text and next
 * button are then rebuilt from that amount.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import android.widget.TextView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.invoice.mode.InvoiveOrderItemInfo;

import java.util.ArrayList;
import com.lorvalix.biz.mine.invoice.activity.InvoiceJourneyActivity;

/**
 * Row click listener for the journey list. Position and id come from the AdapterView.
 */
public final class InvoiceJourneyItemClickListener implements AdapterView.OnItemClickListener {
   static {
      ELibrary.getLibrary().i1("NTU5");
   }

   final InvoiceJourneyActivity activity;

   public InvoiceJourneyItemClickListener(InvoiceJourneyActivity activity) {
      this.activity = activity;
   }

   /**
    * Checks or unchecks the trip: a checked trip claims its share of the quota (none when ¥0 is left),
    * an unchecked one frees it for the others; the total, the pieces and the next button follow.
    */
   @Override
   public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
      InvoiveOrderItemInfo item = (InvoiveOrderItemInfo) adapterView.getItemAtPosition(position);
      InvoiceOrderItemAdapter adapter = InvoiceJourneyActivity.getJourneyAdapter(activity);
      ArrayList<String> ids = InvoiceJourneyActivity.getSelectedOrderIds(activity);
      // A null item returns before any list, count or amount changes.
      if (item == null) {
         return;
      }
      if (item.isChecked) {
         item.isChecked = false;
         ids.remove(item.orderId);
         InvoiceJourneyActivity.decrementPieceCount(activity);
         InvoiceJourneyActivity.setSelectedAmount(InvoiceJourneyActivity.distributeAmount(activity, adapter, adapter.getPosition(item)));
      } else {
         // The first character is dropped and the rest is parsed as a whole number, so "¥30" gives
         // 30. A text whose remainder is not an integer throws NumberFormatException.
         int amount = Integer.parseInt(item.mayOrderAmount.substring(1));
         if (amount <= 0) {
            return;
         }
         item.isChecked = true;
         ids.add(item.orderId);
         InvoiceJourneyActivity.incrementPieceCount(activity);
         InvoiceJourneyActivity.addSelectedAmount(amount);
         InvoiceJourneyActivity.updateMayOrderAmountsCapped(activity, adapter);
      }
      adapter.notifyDataSetChanged();
      int total = InvoiceJourneyActivity.getSelectedAmount();
      InvoiceJourneyActivity.InvoiceParams params = InvoiceJourneyActivity.getParams(activity);
      // A selected total of 30 gives rmb_fuhao followed by "30". A total of zero or less gives an
      // empty string, and the next button below is disabled.
      params.totalMoney = total > 0 ? activity.getString(R.string.rmb_fuhao) + total : "";
      // With the switch on there is one invoice per trip, so the piece count is used; with it off
      // the count is fixed at 1.
      params.invoiceCount = String.valueOf(InvoiceJourneyActivity.getSwitchCheckBox(activity).isChecked()
            ? InvoiceJourneyActivity.getPieceCount(activity) : 1);
      InvoiceJourneyActivity.getTotalMoneyText(activity).setText(params.totalMoney);
      InvoiceJourneyActivity.refreshPieceText(activity);
      TextView next = InvoiceJourneyActivity.getNextButton(activity);
      next.setEnabled(total > 0);
      next.setBackgroundResource(total > 0 ? R.drawable.yellow_button_selector : R.drawable.myuser_button_disabled);
   }
}
