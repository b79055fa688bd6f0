/*
 * Answers a request whose result is an HttpMapiResponse of any content type. It is built with an
 * invitation holder, a meeting list controller, one meeting item and the swipe list view. Its
 * success and failure handlers both return false and change no state.
 */
package unnamed;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshSwapeListView;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.wallet.mode.InvitationListMeetingItemInfo;

public final class MeetingListCallback extends MapiCallback<HttpMapiResponse<?>> {
   final InvitationListHolder holder;
   final MeetingListController controller;
   final InvitationListMeetingItemInfo itemInfo;
   final PullToRefreshSwapeListView listView;

   static {
      ELibrary.getLibrary().i1("ODI2");
   }

   /**
    * Keeps the four references exactly as given. None of them is checked for null.
    */
   public MeetingListCallback(final InvitationListHolder holder, final MeetingListController controller, final InvitationListMeetingItemInfo itemInfo, final PullToRefreshSwapeListView listView) {
      this.holder = holder;
      this.controller = controller;
      this.itemInfo = itemInfo;
      this.listView = listView;
   }

   @Override
   public final boolean success(HttpMapiResponse<?> response) {
      return false;
   }

   @Override
   public final boolean failure(boolean networkError, Object error) {
      return false;
   }
}
