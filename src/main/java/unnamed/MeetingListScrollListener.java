package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshSwapeListView;

/**
 * Scroll listener for the meeting list that holds the holder, list view and controller; both
 * callbacks are empty.
 */
public final class MeetingListScrollListener implements AbsListView.OnScrollListener {
   final InvitationListHolder holder;
   final PullToRefreshSwapeListView listView;
   final MeetingListController controller;

   static {
      ELibrary.getLibrary().i1("ODIw");
   }
   
   public MeetingListScrollListener(final InvitationListHolder holder, final PullToRefreshSwapeListView listView, final MeetingListController controller) {
      this.holder = holder;
      this.listView = listView;
      this.controller = controller;
   }

   /** The row count the next page was last asked at: an empty page asks no more until a new drag. */
   private int askedAt = -1;

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
      if (scrollState == SCROLL_STATE_TOUCH_SCROLL) askedAt = -1;
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // The last row came into view: the next page is asked for.
      if (totalItemCount > 0 && totalItemCount != askedAt && !holder.refreshing
            && firstVisibleItem + visibleItemCount >= totalItemCount) {
         askedAt = totalItemCount;
         holder.loadMoreMeetings();
      }
   }
}
