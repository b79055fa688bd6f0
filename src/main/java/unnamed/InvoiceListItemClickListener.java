/*
 * Opens the invoice detail screen for a tapped list row. The row's invoiceId is passed as the
 * "invoiceId" extra.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.activity.InvoiceDetailActivity;
import com.lorvalix.biz.mine.invoice.mode.InvoiceItemInfo;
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
   /** A row opens that invoice's details. */
   public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
      Object item = adapterView.getItemAtPosition(position);
      // instanceof also fails for null, so any row without an InvoiceItemInfo starts nothing.
      if (item instanceof InvoiceItemInfo) {
         Intent intent = new Intent(activity, InvoiceDetailActivity.class);
         intent.putExtra("invoiceId", ((InvoiceItemInfo) item).invoiceId);
         activity.startActivity(intent);
      }
   }
}
