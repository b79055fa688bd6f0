package unnamed;

import android.widget.CompoundButton;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.activity.InvoiceJourneyActivity;

/**
 * Checked-state listener for the journey screen, bound to one activity.
 */
public final class InvoiceJourneyCheckedListener implements CompoundButton.OnCheckedChangeListener {
   static {
      ELibrary.getLibrary().i1("NTYz");
   }

   final InvoiceJourneyActivity activity;

   public InvoiceJourneyCheckedListener(InvoiceJourneyActivity activity) {
      this.activity = activity;
   }

   /** The switch between one invoice and one per trip: the pieces shown and sent follow it. */
   @Override
   public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      InvoiceJourneyActivity.getParams(activity).invoiceCount = String.valueOf(isChecked ? InvoiceJourneyActivity.getPieceCount(activity) : 1);
      InvoiceJourneyActivity.refreshPieceText(activity);
   }
}
