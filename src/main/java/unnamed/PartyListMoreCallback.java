/*
 * Handles the answer to a next-page request for party invitations. Success and failure both clear
 * the holder's refreshing flag first, so loadMoreParties may send again.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.mapi.invitationparty.InvitationPartyResponse;

final class PartyListMoreCallback extends MapiCallback<HttpMapiResponse<InvitationPartyResponse>> {
   final PartyInvitationListHolder holder;
   final PartyListController controller;

   static {
      ELibrary.getLibrary().i1("ODMy");
   }

   PartyListMoreCallback(final PartyInvitationListHolder holder, final PartyListController controller) {
      this.holder = holder;
      this.controller = controller;
   }

   @Override
   public final boolean success(HttpMapiResponse<InvitationPartyResponse> response) {
      holder.refreshing = false;
      // A non-empty page is appended. An empty page steps pageNo back, so if page 3 comes back
      // empty, pageNo returns to 2 and the next loadMoreParties asks for 3 again.
      if (response.getContent() != null && response.getContent().getInvitations() != null && !response.getContent().getInvitations().isEmpty()) {
         controller.items.addAll(response.getContent().getInvitations());
      } else {
         // An empty page: the next try asks for the same page again.
         holder.partyRequest.setPageNo(holder.partyRequest.getPageNo() - 1);
      }
      // Runs in both branches, so the list redraws even when nothing was added.
      controller.notifyDataSetChanged();
      return false;
   }

   @Override
   public final boolean failure(boolean networkError, Object error) {
      // The page was not read, so the next try asks for it again.
      holder.refreshing = false;
      // Failure only rewinds the page number and does not notify the adapter.
      holder.partyRequest.setPageNo(holder.partyRequest.getPageNo() - 1);
      return false;
   }
}
