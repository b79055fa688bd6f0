package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.activity.InvoiceMoneyActivity;

/**
 * Text watcher for the money screen. Loading the class triggers the library call below once.
 */
public final class InvoiceMoneyTextWatcher implements TextWatcher {
   static {
      ELibrary.getLibrary().i1("NTcx");
   }

   final InvoiceMoneyActivity activity;

   public InvoiceMoneyTextWatcher(InvoiceMoneyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable editable) {}

   @Override
   public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

   @Override
   public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
}
