/*
 * Receives the area chosen in the picker that InvoiceInfoAddressClickListener opens and writes it,
 * as String.valueOf text, into InvoiceInfoActivity's city name field. It reaches the activity
 * through the listener that created it; a null result would show the text "null".
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.activity.InvoiceInfoActivity;

final class InvoiceInfoAddressCallback implements ResultCallback {
   static {
      ELibrary.getLibrary().i1("NTU2");
   }

   final InvoiceInfoAddressClickListener listener;

   InvoiceInfoAddressCallback(InvoiceInfoAddressClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onResult(Object object) {
      // The picker answers the chosen area; it fills the city field.
      InvoiceInfoActivity.getCityNameText(this.listener.activity).setText(String.valueOf(object));
   }
}
