/*
 * Records from the party-car check whether the party icon should show and, if a view is attached,
 * sets the second toggle to match; loading is not shown.
 */
package unnamed;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.mapi.PartyCarUseResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

public final class PartyCarUseCallback extends MapiCallback<HttpMapiResponse<PartyCarUseResponse>> {
    final MeetingCarInvitePresenter presenter;

    static {
        ELibrary.getLibrary().i1("OTMz");
    }

    public PartyCarUseCallback(MeetingCarInvitePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }

    @Override
    public final boolean success(HttpMapiResponse<PartyCarUseResponse> response) {
        // The party-car icon shows while the member has parties to ride to.
        PartyCarUseResponse content = response.getContent();
        // Null content, a null list and an empty list all mean no icon.
        presenter.partyInviteShown = content != null && content.getPartys() != null && !content.getPartys().isEmpty();
        // The flag is kept even when no view is attached, so onPageShow restores the icon later.
        if (presenter.isViewAttached()) {
            ((ToggleView) presenter.getView()).setSecondToggle(presenter.partyInviteShown);
        }
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object response) {
        return false;
    }
}
