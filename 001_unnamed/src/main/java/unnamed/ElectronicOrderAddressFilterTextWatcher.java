package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.activity.ElectronicOrderAddressFilterActivity;

/**
 * Text watcher for the address filter screen. It holds its activity and keeps no text state of its
 * own.
 */
public final class ElectronicOrderAddressFilterTextWatcher implements TextWatcher {
   static {
      // Executes once at class load, before any instance is created.
      ELibrary.getLibrary().i1("NTU0");
   }

   final ElectronicOrderAddressFilterActivity activity;

   public ElectronicOrderAddressFilterTextWatcher(ElectronicOrderAddressFilterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

   @Override
   public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

   @Override
   public final void afterTextChanged(Editable editable) {}
}
