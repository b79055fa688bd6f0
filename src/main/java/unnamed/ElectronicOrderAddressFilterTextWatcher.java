package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.mode.ElectronicAddressEntry;

import java.util.ArrayList;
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
   /** The list shows the addresses that contain the typed text (all of them for none). */
   public final void afterTextChanged(Editable editable) {
      show(activity, editable.toString());
   }

   /** Shows the loaded addresses filtered by the text, or the empty view when none is left. */
   static void show(ElectronicOrderAddressFilterActivity activity, String text) {
      ArrayList<ElectronicAddressEntry> shown = ElectronicOrderAddressFilterActivity.filterAddresses(activity, text);
      ElectronicOrderAddressFilterActivity.getAddressAdapter(activity).setAddressList(shown);
      if (shown == null || shown.isEmpty()) {
         ElectronicOrderAddressFilterActivity.showEmptyView(activity);
      } else {
         ElectronicOrderAddressFilterActivity.showListView(activity);
      }
   }
}
