package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.InvitationListActivity;
import com.lorvalix.biz.mine.wallet.mapi.invitationmeeting.InvitationMeetingRequest;

import java.lang.ref.WeakReference;

public final class InvitationListHolder {

    public InvitationMeetingRequest meetingRequest;
    /**
     * Weak, so the holder does not keep the activity alive; it stays null for a null activity, so
     * check both it and get().
     */
    public WeakReference<InvitationListActivity> activityRef;

    boolean refreshing = false;

    static {
        ELibrary.getLibrary().i1("ODE5");
    }
    
    public InvitationListHolder(InvitationListActivity activity) {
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
            if (refreshing) activity.meetingListView.onRefreshComplete();
            return;
        }
        this.refreshing = true;
        meetingRequest = new InvitationMeetingRequest();
        meetingRequest.setPageParams(1);
        MapiRequestDispatcher.send(activity, meetingRequest, new MeetingListFirstCallback(this, refreshing, activity.meetingListView, activity.meetingAdapter));
    }

    /** A pull on the list: the first page again. */
    public final void loadMeetingInvitations() {
        setRefreshing(true);
    }

    /** The list reached its end: the page after the last one loaded is appended. */
    public final void loadMoreMeetings() {
        InvitationListActivity activity = activityRef == null ? null : activityRef.get();
        if (activity == null || refreshing || meetingRequest == null) return;
        refreshing = true;
        meetingRequest.setPageParams(meetingRequest.getPageNo() + 1);
        MapiRequestDispatcher.send(activity, meetingRequest, new MeetingListMoreCallback(this, activity.meetingAdapter));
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
