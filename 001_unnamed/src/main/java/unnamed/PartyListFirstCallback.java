package unnamed;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshListView;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.mapi.invitationparty.InvitationPartyResponse;

/**
 * Callback for the first page of party invitations; it keeps the list view and controller.
 */
final class PartyListFirstCallback extends MapiCallback<HttpMapiResponse<InvitationPartyResponse>> {
   final PartyInvitationListHolder holder;
   /**
    * Fixed at construction, so each instance serves either a refresh or an initial load.
    */
   final boolean isRefresh;
   final PullToRefreshListView listView;
   final PartyListController controller;

   static {
      ELibrary.getLibrary().i1("ODMx");
   }

   PartyListFirstCallback(final PartyInvitationListHolder holder, final boolean isRefresh, final PullToRefreshListView listView, final PartyListController controller) {
      this.holder = holder;
      this.isRefresh = isRefresh;
      this.listView = listView;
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
