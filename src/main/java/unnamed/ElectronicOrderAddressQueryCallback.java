/*
 * Receives the address query answer for ElectronicOrderAddressFilterActivity, stores the addresses
 * and displays them through ElectronicOrderAddressFilterTextWatcher.show, which applies the text
 * already in the search box. The same show path serves typing and a fresh answer alike.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.ElectronicOrderAddressFilterActivity;
import com.lorvalix.biz.mine.invoice.mode.ElectronicAddressEntry;

import java.util.ArrayList;

public final class ElectronicOrderAddressQueryCallback extends MapiCallback<HttpMapiResponse<ArrayList<ElectronicAddressEntry>>> {
   static {
      ELibrary.getLibrary().i1("NTUz");
   }

   final ElectronicOrderAddressFilterActivity activity;

   public ElectronicOrderAddressQueryCallback(ElectronicOrderAddressFilterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean success(HttpMapiResponse<ArrayList<ElectronicAddressEntry>> response) {
      // The addresses are kept and shown through the search text typed so far.
      ElectronicOrderAddressFilterActivity.setAddresses(activity, response.getContent() == null
            ? new ArrayList<ElectronicAddressEntry>() : response.getContent());
      // A null content was stored as an empty list just above, so show always gets a list and
      // falls to the empty view when nothing matches.
      ElectronicOrderAddressFilterTextWatcher.show(activity,
            ElectronicOrderAddressFilterActivity.getSearchEdit(activity).getText().toString());
      return false;
   }

   @Override
   public final boolean failure(boolean networkError, Object data) {
      // A failed query leaves the stored addresses and the visible list as they were.
      return false;
   }
}
