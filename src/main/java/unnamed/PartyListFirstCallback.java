/*
 * Handles the answer to the first-page party request that PartyInvitationListHolder.setRefreshing
 * sends. Success replaces the PartyListController's rows with the returned invitations, while
 * failure keeps the rows already shown. Both paths clear the holder's refreshing flag and close
 * the pull indicator only for a pull. Both then pick the empty notice from the row count and
 * return false.
 */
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
      // Cleared first, so the holder takes new first-page or next-page requests again.
      holder.refreshing = false;
      if (isRefresh) listView.onRefreshComplete();
      // Emptied before the null checks, so a missing content or invitation list gives zero rows
      // and calls onNoData.
      controller.items.clear();
      if (response.getContent() != null && response.getContent().getInvitations() != null) {
         controller.items.addAll(response.getContent().getInvitations());
      }
      controller.notifyDataSetChanged();
      if (controller.getCount() > 0) holder.onHasData(); else holder.onNoData();
      return false;
   }

   @Override
   public final boolean failure(boolean networkError, Object error) {
      holder.refreshing = false;
      if (isRefresh) listView.onRefreshComplete();
      // After a failure, earlier rows stay on screen, so the empty notice shows only if the list
      // had none.
      if (controller.getCount() == 0) holder.onNoData();
      return false;
   }
}
