/*
 * Handles the answer to the first-page meeting request that InvitationListHolder.setRefreshing
 * sends. Success replaces the controller's rows with the returned invitations, while failure keeps
 * whatever rows were already shown. Both paths clear the holder's refreshing flag and close the
 * pull indicator when the load came from a pull. Both then use the row count to decide whether the
 * holder shows or hides the empty notice, and both return false.
 */
package unnamed;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshSwapeListView;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.mapi.invitationmeeting.InvitationMeetingResponse;

/**
 * Callback for the first page of meeting invitations; it keeps the list view and controller.
 */
final class MeetingListFirstCallback extends MapiCallback<HttpMapiResponse<InvitationMeetingResponse>> {
   final InvitationListHolder holder;
   /**
    * Fixed at construction, so each instance serves either a refresh or an initial load, never
    * both.
    */
   final boolean isRefresh;
   final PullToRefreshSwapeListView listView;
   final MeetingListController controller;

   static {
      ELibrary.getLibrary().i1("ODIz");
   }

   MeetingListFirstCallback(final InvitationListHolder holder, final boolean isRefresh, final PullToRefreshSwapeListView listView, final MeetingListController controller) {
      this.holder = holder;
      this.isRefresh = isRefresh;
      this.listView = listView;
      this.controller = controller;
   }

   @Override
   public final boolean success(HttpMapiResponse<InvitationMeetingResponse> response) {
      // Cleared before anything else, so setRefreshing and loadMoreMeetings accept new requests
      // again even if a later step throws.
      holder.refreshing = false;
      if (isRefresh) listView.onRefreshComplete();
      // Cleared before the null checks, so a response with no content or no invitation list leaves
      // the items empty and leads to onNoData.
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
      // A failed reload keeps the earlier rows, so the empty notice appears only when there was
      // nothing to show before.
      if (controller.getCount() == 0) holder.onNoData();
      return false;
   }
}
