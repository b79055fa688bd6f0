package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshSwapeListView;

/**
 * Holds the same three collaborators as MeetingListScrollListener; onItemClick is empty, so taps
 * have no effect.
 */
public final class MeetingListItemClickListener implements AdapterView.OnItemClickListener {
   final InvitationListHolder holder;
   final PullToRefreshSwapeListView listView;
   final MeetingListController controller;

   static {
      ELibrary.getLibrary().i1("ODIy");
   }

   public MeetingListItemClickListener(final InvitationListHolder holder, final PullToRefreshSwapeListView listView, final MeetingListController controller) {
      this.holder = holder;
      this.listView = listView;
      this.controller = controller;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
   }
}
