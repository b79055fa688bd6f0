package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.mapi.invitationparty.InvitationPartyResponse;

/**
 * Callback for further party pages; it has no list view or refresh flag.
 */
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
      return false;
   }

   @Override
   public final boolean failure(boolean var1, Object var2) {
      return false;
   }
}
