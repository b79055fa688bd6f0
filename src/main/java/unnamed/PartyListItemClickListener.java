/*
 * Opens the party letter screen for a tapped party row. Only the row's partyId is passed, together
 * with isFromInvitation set to true. The holder is kept but is not read here.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.mode.InvitationListPartyItemInfo;
import com.lorvalix.homepage.activity.PartyLetterActivity;

/**
 * Item click listener for the party list: a tapped invitation opens its party's letter.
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
      // The cast throws ClassCastException if the row at this position is not an
      // InvitationListPartyItemInfo.
      InvitationListPartyItemInfo invitation = (InvitationListPartyItemInfo) parent.getItemAtPosition(position);
      Intent intent = new Intent(controller.activity, PartyLetterActivity.class);
      // These extra names must match what PartyLetterActivity reads, so rename both sides
      // together.
      intent.putExtra("isFromInvitation", true);
      intent.putExtra("partyInvitationId", invitation.partyId);
      controller.activity.startActivity(intent);
   }
}
