/*
 * Given content and a live activity, success starts the share activity through PartyCarActivity
 * and then finishes this activity. An empty answer changes nothing. Failure only returns false,
 * and isShowToast turns toasts on.
 */
package unnamed;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.homepage.activity.PartyCarActivity;
import com.lorvalix.homepage.mapi.partyshare.PartyShareResponse;

/**
 * Opens the share page of the party just started and closes the form behind it.
 */
public final class PartyCarShareCallback extends MapiCallback<HttpMapiResponse<PartyShareResponse>> {
    final PartyCarActivity activity;

    public PartyCarShareCallback(PartyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<PartyShareResponse> response) {
        PartyShareResponse share = response != null ? response.getContent() : null;
        // An activity that is already finishing is skipped, so no share page is opened from a
        // closing form.
        if (share == null || activity.isFinishing()) {
            return false;
        }
        PartyCarActivity.startShareActivity(activity, share);
        activity.finish();
        return false;
    }

    @Override
    public final boolean failure(boolean isNetError, Object response) {
        return false;
    }
}
