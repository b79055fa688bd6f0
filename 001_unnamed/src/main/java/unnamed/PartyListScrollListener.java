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

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // The last row came into view: the next page is asked for.
      if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
         holder.loadMoreParties();
      }
   }
}
