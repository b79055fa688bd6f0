/*
 * Handles the party-car request sent when the icon is tapped. If parties are left,
 * PartyLetterActivity opens; if none are left, the icon is hidden and the party tip is shown.
 * Loading is hidden and toasts are allowed.
 */
package unnamed;

import android.content.Intent;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.mapi.PartyCarUseResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.homepage.activity.PartyLetterActivity;

public final class PartyCarUseToastCallback extends MapiCallback<HttpMapiResponse<PartyCarUseResponse>> {
    final MeetingCarInvitePresenter presenter;

    static {
        ELibrary.getLibrary().i1("OTM1");
    }

    public PartyCarUseToastCallback(MeetingCarInvitePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<PartyCarUseResponse> response) {
        // A tap on the icon: the party letters open; when there is no party left the icon goes
        // and the tip says so.
        PartyCarUseResponse content = response.getContent();
        // Same test as the icon check: there must be content, a list and at least one party.
        if (content != null && content.getPartys() != null && !content.getPartys().isEmpty()) {
            // No extras are added here, unlike the invitation letters.
            presenter.mContext.startActivity(new Intent(presenter.mContext, PartyLetterActivity.class));
        } else {
            // Cleared so that onPageShow keeps the icon hidden.
            presenter.partyInviteShown = false;
            if (presenter.isViewAttached()) {
                ((ToggleView) presenter.getView()).setSecondToggle(false);
            }
            // Type 2 picks the party-car tip text.
            MeetingCarInvitePresenter.showInviteTipDialog(presenter, 2);
        }
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object response) {
        return false;
    }
}
