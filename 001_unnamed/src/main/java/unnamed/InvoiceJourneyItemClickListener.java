package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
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

   @Override
   public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {}
}
