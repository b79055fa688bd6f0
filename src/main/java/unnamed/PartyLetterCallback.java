/*
 * Success replaces the activity's entries with the returned parties and rebuilds the pager. A null
 * answer, null party list or empty party list finishes the page instead. Failure leaves the page
 * as it is.
 */
package unnamed;

import com.ixratia.ucar.pilot.mapi.PartyCarUseResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.homepage.activity.PartyLetterActivity;

/**
 * Fills the letter page with the parties the user is invited to; with none left to show, the page
 * closes.
 */
public final class PartyLetterCallback extends MapiCallback<HttpMapiResponse<PartyCarUseResponse>> {
    final PartyLetterActivity activity;

    public PartyLetterCallback(PartyLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<PartyCarUseResponse> response) {
        // Checked before the answer is read, so a closing page is neither finished again nor
        // refilled.
        if (activity.isFinishing()) {
            return false;
        }
        PartyCarUseResponse parties = response != null ? response.getContent() : null;
        if (parties == null || parties.getPartys() == null || parties.getPartys().isEmpty()) {
            activity.finish();
            return false;
        }
        // Clearing before adding means a repeated answer does not stack duplicates, and initPager
        // runs only once the list is complete.
        activity.entries.clear();
        activity.entries.addAll(parties.getPartys());
        PartyLetterActivity.initPager(activity);
        return false;
    }

    @Override
    public final boolean failure(boolean isNetError, Object response) {
        return false;
    }
}
