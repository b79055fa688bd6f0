package unnamed;

import com.edog.ELibrary;

/**
 * Receives the pieces fragment's result and keeps the listener that opened it.
 */
final class PiecesFragmentCallback implements ResultCallback {

    final InvoiceMoneyPiecesClickListener owner;

    static {
        // Runs once, when the class is first loaded.
        ELibrary.getLibrary().i1("NTcz");
    }

    PiecesFragmentCallback(InvoiceMoneyPiecesClickListener activity2) {
        this.owner = activity2;
    }

    @Override
    public final void onResult(Object result) {
    }
}
