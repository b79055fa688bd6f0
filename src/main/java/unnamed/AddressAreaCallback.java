package unnamed;

import com.edog.ELibrary;

/**
 * Receives the area picker's result and keeps the listener that opened it.
 */
final class AddressAreaCallback implements ResultCallback {
    final AddressAreaClickListener owner;

    static {
        ELibrary.getLibrary().i1("NTc3");
    }

    AddressAreaCallback(AddressAreaClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        // The picked area shows in the area row, where the form reads it on submit.
        com.lorvalix.biz.mine.invoice.activity.InvoicePriorSetEditOrAddActivity.getCityText(owner.activity).setText((String) result);
    }

}
