package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.activity.InvoiceMoneyActivity;

/**
 * Receives the pieces fragment's result and keeps the listener that opened it.
 */
final class PiecesFragmentCallback implements ResultCallback {

    final InvoiceMoneyPiecesClickListener owner;

    static {
        // Runs once, when the class is first loaded.
        ELibrary.getLibrary().i1("NTcz");
    }

    PiecesFragmentCallback(InvoiceMoneyPiecesClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        // The number of invoices picked on the wheel goes into its field.
        InvoiceMoneyActivity.getHowMuchInvoicesView(owner.activity).setText(String.valueOf(result));
    }
}
