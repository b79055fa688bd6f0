/*
 * Watches InvoiceInfoActivity's text fields and restyles the next button after every change from
 * the activity's isRequiredFilled check; the before-change and on-change hooks do nothing. Only
 * the background drawable is switched, between the enabled-looking yellow selector and the
 * disabled-looking one, so each edit reevaluates all required fields, not just the edited one.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.activity.InvoiceInfoActivity;

public final class InvoiceInfoTextWatcher implements TextWatcher {
   static {
      ELibrary.getLibrary().i1("NTU3");
   }

   final InvoiceInfoActivity activity;

   public InvoiceInfoTextWatcher(InvoiceInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

   @Override
   public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

   @Override
   public final void afterTextChanged(Editable editable) {
      // The next button looks enabled once the five required fields are filled, as on resume.
      this.activity.nextButton.setBackgroundResource(InvoiceInfoActivity.isRequiredFilled(this.activity)
         ? com.ixratia.ucar.pilot.R.drawable.yellow_button_selector : com.ixratia.ucar.pilot.R.drawable.myuser_button_disabled);
   }
}
