/*
 * Recomputes the invoice total after each text change in InvoiceMoneyActivity and shares that
 * logic through the static showTotal, which InvoiceMoneyCheckedListener also calls. The mode is
 * read from the switch check box at each call. BigInteger keeps large inputs from overflowing.
 */
package unnamed;

import java.math.BigInteger;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.activity.InvoiceMoneyActivity;

public final class InvoiceMoneyTextWatcher implements TextWatcher {
   static {
      ELibrary.getLibrary().i1("NTcx");
   }

   final InvoiceMoneyActivity activity;

   public InvoiceMoneyTextWatcher(InvoiceMoneyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      showTotal(this.activity);
   }

   /**
    * Shows the total of the active mode ("¥" and whole yuan: one amount, or pieces times each) and
    * styles the next button; an empty or non-whole-number input leaves the total empty.
    */
   static void showTotal(InvoiceMoneyActivity activity) {
      String total = "";
      try {
      if (InvoiceMoneyActivity.getSwitchCheckBox(activity).isChecked()) {
         String pieces = InvoiceMoneyActivity.getHowMuchInvoicesView(activity).getText().toString().trim();
         String each = InvoiceMoneyActivity.getEachInvoiceMoneyInput(activity).getText().toString().trim();
         // Either field empty gives an empty total; e.g. 3 pieces of 200 each show "¥600".
         if (pieces.length() > 0 && each.length() > 0) {
            // A decimal such as "12.5" or any non-digit text throws NumberFormatException, caught
            // below; BigInteger also accepts a leading sign, so "-5" gives "¥-5".
            total = "¥" + new BigInteger(pieces).multiply(new BigInteger(each));
         }
      } else {
         String money = InvoiceMoneyActivity.getInvoiceMoneyInput(activity).getText().toString().trim();
         if (money.length() > 0) {
            total = "¥" + new BigInteger(money);
         }
      }
      } catch (NumberFormatException e) {
         // Any partial result is dropped, so bad input always leaves an empty total.
         total = "";
      }
      InvoiceMoneyActivity.getTotalMoneyView(activity).setText(total);
      // The button looks disabled exactly when the total is empty, that is for missing or
      // non-whole-number input.
      InvoiceMoneyActivity.getNext(activity).setBackgroundResource(total.length() == 0
         ? com.ixratia.ucar.pilot.R.drawable.myuser_button_disabled : com.ixratia.ucar.pilot.R.drawable.yellow_button_selector);
   }

   @Override
   public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

   @Override
   public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
}
