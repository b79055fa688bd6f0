package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.activity.InvoiceListActivity;

/**
 * Row click listener for the invoice list. Position and id come from the AdapterView.
 */
public final class InvoiceListItemClickListener implements AdapterView.OnItemClickListener {
   static {
      ELibrary.getLibrary().i1("NTY3");
   }

   final InvoiceListActivity activity;

   public InvoiceListItemClickListener(InvoiceListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {}
}
