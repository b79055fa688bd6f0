package unnamed;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.mapi.PartyCarUseResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

/**
 * Same response type as PartyCarUseCallback. It differs by forcing toasts on, so the user sees
 * request messages.
 */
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
        return false;
    }

    @Override
    public final boolean failure(boolean isValid, Object response) {
        return false;
    }
}
