package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.InvitationListActivity;
import com.lorvalix.biz.mine.wallet.mapi.invitationparty.InvitationPartyRequest;

import java.lang.ref.WeakReference;

public final class PartyInvitationListHolder {

    public InvitationPartyRequest partyRequest;
    /**
     * Weak, so the holder does not keep the activity alive; it stays null for a null activity, so
     * check both it and get().
     */
    public WeakReference<InvitationListActivity> activityRef;

    boolean refreshing = false;

    static {
        ELibrary.getLibrary().i1("ODI3");
    }

    public PartyInvitationListHolder(InvitationListActivity activity) {
        if (activity != null) {
            activityRef = new WeakReference<InvitationListActivity>(activity);
        }
    }

    /**
     * Loads the first page; the answer replaces the list. refreshing says whether the pull
     * indicator is showing, so the answer can close it.
     */
    public final void setRefreshing(final boolean refreshing) {
        InvitationListActivity activity = activityRef == null ? null : activityRef.get();
        if (activity == null) return;
        // While a page loads, a pull sends no second request: its indicator closes at once.
        if (this.refreshing) {
            if (refreshing) activity.partyListView.onRefreshComplete();
            return;
        }
        this.refreshing = true;
        partyRequest = new InvitationPartyRequest();
        partyRequest.setPageParams(1);
        MapiRequestDispatcher.send(activity, partyRequest, new PartyListFirstCallback(this, refreshing, activity.partyListView, activity.partyAdapter));
    }

    /** The list reached its end: the page after the last one loaded is appended. */
    public final void loadMoreParties() {
        InvitationListActivity activity = activityRef == null ? null : activityRef.get();
        if (activity == null || refreshing || partyRequest == null) return;
        refreshing = true;
        partyRequest.setPageParams(partyRequest.getPageNo() + 1);
        MapiRequestDispatcher.send(activity, partyRequest, new PartyListMoreCallback(this, activity.partyAdapter));
    }

    /** A pull on the list: the first page again. */
    public final void loadPartyInvitations() {
        setRefreshing(true);
    }

    /** The list has rows, so the empty notice goes away. */
    public final void onHasData() {
        if (activityRef != null && activityRef.get() != null) activityRef.get().hideNoMessage();
    }

    /** The list is empty, so the empty notice shows. */
    public final void onNoData() {
        if (activityRef != null && activityRef.get() != null) activityRef.get().showNoMessage();
    }
}
