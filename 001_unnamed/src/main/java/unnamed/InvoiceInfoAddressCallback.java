package unnamed;

import com.edog.ELibrary;

/**
 * Result callback for the area picker. A new one is created on every click.
 */
final class InvoiceInfoAddressCallback implements ResultCallback {
   static {
      ELibrary.getLibrary().i1("NTU2");
   }

   final InvoiceInfoAddressClickListener listener;

   InvoiceInfoAddressCallback(InvoiceInfoAddressClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onResult(Object object) {}
}
