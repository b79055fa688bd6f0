package unnamed;

import android.text.TextUtils;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.homepage.activity.PartyCarActivity;
import com.lorvalix.homepage.mapi.addparty.PartyAddResponse;

import de.greenrobot.event.EventBus;

/**
 * Answer to starting a party. A party the balance does not cover asks for a recharge; one with a
 * note shows it before sharing; otherwise the party is shared at once.
 */
public final class PartyCarAddCallback extends MapiCallback<HttpMapiResponse<PartyAddResponse>> {
    final PartyCarActivity activity;

    public PartyCarAddCallback(PartyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<PartyAddResponse> response) {
        PartyCarActivity.getStartButton(activity).setEnabled(true);
        PartyAddResponse party = response != null ? response.getContent() : null;
        if (party == null || activity.isFinishing()) {
            return false;
        }
        // A new party: the home map checks its party car offers again.
        EventBus.getDefault().post(new MeetingCarRecheckEvent());
        if (party.isNeedRecharge()) {
            PartyCarActivity.showRechargeDialog(activity, party.getTip());
        } else if (!TextUtils.isEmpty(party.getTip())) {
            PartyCarActivity.showPayDialog(activity, party.getPartyId(), party.getTip());
        } else {
            PartyCarActivity.requestShare(activity, party.getPartyId());
        }
        return false;
    }

    @Override
    public final boolean failure(boolean isNetError, Object response) {
        // The user may correct the form and try again.
        PartyCarActivity.getStartButton(activity).setEnabled(true);
        return false;
    }
}
