/*
 * Handles the to-pay answer for a RechargeHandler. A success opens the recharge result page
 * through MessageHelper.showMessage. A failure that carries a server message is posted on the
 * EventBus as RechargeInfo for the recharge page.
 */
package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.pay.mapi.topay.ToPayResponse;

import de.greenrobot.event.EventBus;

public final class RechargeToPayPublicCallback extends MapiCallback<HttpMapiResponse<ToPayResponse>> {
    final RechargeHandler owner;

    public RechargeToPayPublicCallback(RechargeHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean success(HttpMapiResponse<ToPayResponse> response) {
        // Reported as a paid recharge of pay type 6 with an empty money text and isEnough false.
        MessageHelper.showMessage(owner.context, owner.rechargeType, 6, "", false);
        return true;
    }

    /** The server's refusal (a used card, say) shows in the recharge page's dialog. */
    @Override
    public final boolean failure(boolean networkError, Object exception) {
        // Only an HttpMapiResponse with a non-empty message is posted, and the method then returns
        // true; any other failure returns false.
        if (exception instanceof HttpMapiResponse && !TextUtils.isEmpty(((HttpMapiResponse<?>) exception).getMsg())) {
            RechargeInfo info = new RechargeInfo();
            info.rechargeType = owner.rechargeType;
            info.msg = ((HttpMapiResponse<?>) exception).getMsg();
            EventBus.getDefault().post(info);
            return true;
        }
        return false;
    }

    static {
        ELibrary.getLibrary().i1("MjQw");
    }

}
