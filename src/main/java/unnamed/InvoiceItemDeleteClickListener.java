/*
 * Handles a tap on the delete part of an invoice history row. When the adapter's context is an
 * InvoiceListActivity, it closes the open swipe row and then either shows a cannot-delete message
 * or sends a delete request for the row's invoice, with a callback that gets the entry. In any
 * other context the tap is only tracked.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.InvoiceListActivity;
import com.lorvalix.biz.mine.invoice.mode.InvoiceItemInfo;
import com.lorvalix.biz.mine.invoice.request.InvoiceDeleteRequest;
import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InvoiceItemDeleteClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    final InvoiceItemAdapter adapter;
    final InvoiceItemInfo info;

    // join point metadata for click tracking
    static {
        Factory factory = new Factory("InvoiceItemAdapter.java", InvoiceItemDeleteClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.adapter.InvoiceItemAdapter$1", "android.view.View",
                "v", "", "void"), 127);
    }

    InvoiceItemDeleteClickListener(InvoiceItemAdapter adapter, InvoiceItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
        try {
            if (this.adapter.context instanceof InvoiceListActivity) {
                InvoiceListActivity act = (InvoiceListActivity) this.adapter.context;
                // The swipe row closes first, whichever branch follows.
                act.listView.closeOpenedItem();
                // Deletion goes ahead only when the status text equals the bill_record_mailed
                // string, ignoring case. Any other status gets the bill_record_cannot_delete
                // message instead.
                if (!this.info.invoiceStatusDesc.equalsIgnoreCase(act.getString(R.string.bill_record_mailed))) {
                    DialogBuilder message = DialogBuilder.createMessage(act.getResources().getString(R.string.bill_record_cannot_delete), "\u786e\u5b9a");
                    new ChoiceDialogBuilder().createDialog(act, message, new InvoiceListTitleBarListener(act));
                } else {
                    // The request is kept on the activity in deleteRequest before it is sent,
                    // replacing any earlier one.
                    act.deleteRequest = new InvoiceDeleteRequest();
                    act.deleteRequest.setInvoiceId(this.info.invoiceId);
                    MapiRequestDispatcher.send(act, act.deleteRequest, new InvoiceListDeleteCallback(act, this.info));
                }
            }
        } finally {
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
