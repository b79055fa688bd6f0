/*
 * Turns a pull-to-refresh on the party list into holder.loadPartyInvitations. That call reloads
 * page one, or closes the indicator at once if a load is running.
 */
package unnamed;

import android.widget.ListView;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshBase;

public final class PartyListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
   final PartyInvitationListHolder holder;

   static {
      ELibrary.getLibrary().i1("ODI5");
   }

   public PartyListRefreshListener(final PartyInvitationListHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onRefresh() {
      holder.loadPartyInvitations();
   }
}
