/*
 * Turns a pull-to-refresh on the meeting list into holder.loadMeetingInvitations. That call asks
 * for the first page again, unless a page is already loading.
 */
package unnamed;

import android.widget.ListView;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshBase;

public final class MeetingListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
   final InvitationListHolder holder;

   static {
      ELibrary.getLibrary().i1("ODIx");
   }

   public MeetingListRefreshListener(final InvitationListHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onRefresh() {
      holder.loadMeetingInvitations();
   }
}
