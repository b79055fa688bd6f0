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

    public final void setRefreshing(final boolean refreshing) {
    }

    public final void loadMeetingInvitations() {
    }

    public final void loadMoreMeetings() {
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
