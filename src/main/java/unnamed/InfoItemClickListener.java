/*
 * Row click handler of the preset list. It finds the clicked object in the activity's invoice list
 * and passes its 1-based place to returnSelectedInvoice.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetInfoActivity;

public final class InfoItemClickListener implements AdapterView.OnItemClickListener {
    final InvoicePriorSetInfoActivity activity;

    static {
        ELibrary.getLibrary().i1("NTgw");
    }

    public InfoItemClickListener(InvoicePriorSetInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // returnSelectedInvoice counts rows from 1 (below a header); the row's own entry decides.
        int row = InvoicePriorSetInfoActivity.getInvoiceList(activity).indexOf(adapterView.getItemAtPosition(position)) + 1;
        // An object that is not in the list, such as a header, makes indexOf return -1, giving row
        // 0, so nothing happens. The third entry gives row 3.
        if (row > 0) {
            InvoicePriorSetInfoActivity.returnSelectedInvoice(activity, row);
        }
    }
}
