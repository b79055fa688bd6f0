/*
 * Recomputes the money screen's total on each change to the field it watches. It delegates to
 * InvoiceMoneyTextWatcher.showTotal, and its before and during-change callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.activity.InvoiceMoneyActivity;

/**
 * Second text watcher for the money screen, separate from InvoiceMoneyTextWatcher. It is tied to
 * one activity.
 */
public final class InvoiceMoneyAmountTextWatcher implements TextWatcher {
   static {
      ELibrary.getLibrary().i1("NTcy");
   }

   final InvoiceMoneyActivity activity;

   public InvoiceMoneyAmountTextWatcher(InvoiceMoneyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      // showTotal reads every input itself, so the edited text is not passed in. An input that is
      // not a whole number leaves the total empty.
      InvoiceMoneyTextWatcher.showTotal(this.activity);
   }

   @Override
   public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

   @Override
   public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
}
