/*
 * Listens to edits of one amount field on the money screen. After each change it recomputes the
 * total through InvoiceMoneyTextWatcher's static showTotal, so the total is worked out in one
 * place.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.activity.InvoiceMoneyActivity;

/**
 * Text watcher of the per-invoice amount on the money screen: the total follows it.
 */
public final class InvoiceEachMoneyTextWatcher implements TextWatcher {
    final InvoiceMoneyActivity activity;

    static {
        ELibrary.getLibrary().i1("NTc0");
    }

    public InvoiceEachMoneyTextWatcher(InvoiceMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only this after-change hook acts. The Editable is not passed on, so showTotal reads the
        // fields itself.
        InvoiceMoneyTextWatcher.showTotal(activity);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
