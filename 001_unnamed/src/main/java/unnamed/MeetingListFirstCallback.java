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
      return false;
   }

   @Override
   public final boolean failure(boolean var1, Object var2) {
      return false;
   }
}
