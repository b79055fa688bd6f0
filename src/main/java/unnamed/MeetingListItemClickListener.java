/*
 * Opens the letter screen for a tapped meeting row. The row's InvitationEntry is wrapped in a
 * one-element list and passed under "invitationList" to InvitationLetterActivity, which is started
 * from the controller's activity. The holder and list view are kept but are not read here.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.lorvalix.base.mode.InvitationEntry;
import com.lorvalix.biz.mine.trip.activity.InvitationLetterActivity;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshSwapeListView;

import java.util.ArrayList;

/**
 * Holds the same three collaborators as MeetingListScrollListener; a tapped invitation opens as its
 * letter.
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
      ArrayList<InvitationEntry> invitation = new ArrayList<InvitationEntry>();
      // The item is read through the AdapterView at the position it reports. The cast throws
      // ClassCastException if that row holds some other type.
      invitation.add((InvitationEntry) parent.getItemAtPosition(position));
      Intent intent = new Intent(controller.activity, InvitationLetterActivity.class);
      // An ArrayList matches the Serializable overload of putExtra, so the entry must be
      // serializable when the intent is sent.
      intent.putExtra("invitationList", invitation);
      controller.activity.startActivity(intent);
   }
}
