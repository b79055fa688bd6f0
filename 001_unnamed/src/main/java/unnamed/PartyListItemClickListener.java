package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

/**
 * Item click listener for the party list; onItemClick is empty, so taps have no effect.
 */
public final class PartyListItemClickListener implements AdapterView.OnItemClickListener {
   final PartyInvitationListHolder holder;
   final PartyListController controller;

   static {
      ELibrary.getLibrary().i1("ODMw");
   }

   public PartyListItemClickListener(final PartyInvitationListHolder holder, final PartyListController controller) {
      this.holder = holder;
      this.controller = controller;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
   }
}
