/*
 * Answer handler of the delete-confirmation dialog for one invoice preset. The right button sends
 * a delete request for that preset's invoiceDefaultId, with InfoStringCallback reloading the list
 * on success; the left button does nothing.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetInfoActivity;

public final class InvoicePriorSetDeleteDialogListener extends DialogCallback {
    final InvoicePriorSetInfoActivity activity;
    final InvoicePriorSetData preset;

    static {
        ELibrary.getLibrary().i1("NTgy");
    }

    public InvoicePriorSetDeleteDialogListener(InvoicePriorSetInfoActivity activity2, InvoicePriorSetData preset) {
        this.activity = activity2;
        this.preset = preset;
    }

    @Override
    public final void onRightButtonClick(int which) {
        // Confirmed: the preset is deleted on the server.
        activity.deleteRequest = new com.lorvalix.biz.mine.invoice.request.InvoicePriorSetDeleteRequest();
        activity.deleteRequest.setInvoiceDefaultId(preset.invoiceDefaultId);
        MapiRequestDispatcher.send(activity, activity.deleteRequest, new InfoStringCallback(activity));
    }

    /**
     * Nothing is sent when the left button is chosen.
     */
    @Override
    public final void onLeftButtonClick(int which) {
    }
}
