package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetInfoActivity;

/**
 * Dialog button handler for the info screen. It keeps the activity and an InvoicePriorSetData
 * passed at construction.
 */
public final class InvoicePriorSetDeleteDialogListener extends DialogCallback {
    final InvoicePriorSetInfoActivity activity;
    final InvoicePriorSetData dialogListener;

    static {
        ELibrary.getLibrary().i1("NTgy");
    }

    public InvoicePriorSetDeleteDialogListener(InvoicePriorSetInfoActivity activity, InvoicePriorSetData info) {
        this.activity = activity;
        this.dialogListener = info;
    }

    @Override
    public final void onRightButtonClick(int which) {
        // Confirmed: the preset is deleted on the server.
        activity.deleteRequest = new com.lorvalix.biz.mine.invoice.request.InvoicePriorSetDeleteRequest();
        activity.deleteRequest.setInvoiceDefaultId(dialogListener.invoiceDefaultId);
        MapiRequestDispatcher.send(activity, activity.deleteRequest, new InfoStringCallback(activity));
    }

    @Override
    public final void onLeftButtonClick(int which) {
    }
}
