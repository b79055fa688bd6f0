package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshListView;

/**
 * Scroll listener for the party list; both callbacks are empty.
 */
public final class PartyListScrollListener implements AbsListView.OnScrollListener {
   final PartyInvitationListHolder holder;
   final PullToRefreshListView listView;
   final PartyListController controller;

   static {
      ELibrary.getLibrary().i1("ODI4");
   }

   public PartyListScrollListener(final PartyInvitationListHolder holder, final PullToRefreshListView listView, final PartyListController controller) {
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
         holder.loadMoreParties();
      }
   }
}
