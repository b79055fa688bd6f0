package unnamed;

import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.pay.activity.BankCardListActivity;
import com.lorvalix.basecommon.pay.mode.BankcardInfoEntry;

import java.util.ArrayList;

/**
 * Bank card list callback of a quick pay (channels 5 and 8). It keeps the payment's order id, the
 * phone credited, pay mode and company for the card list page it opens. The order id is a boxed
 * Long, null for a plain recharge.
 */
final class BankcardQueryCallback extends MapiCallback<HttpMapiResponse<ArrayList<BankcardInfoEntry>>> {
    final RechargeHandler owner;
    final Long orderId;
    final String mobile;
    final int payMode;
    final String companyId;

    BankcardQueryCallback(RechargeHandler owner, Long orderId, String mobile, int payMode, String companyId) {
        this.owner = owner;
        this.orderId = orderId;
        this.mobile = mobile;
        this.payMode = payMode;
        this.companyId = companyId;
    }

    /** The bound cards go to the card list page, which pays with the one chosen (or adds one). */
    @Override
    public final boolean success(HttpMapiResponse<ArrayList<BankcardInfoEntry>> response) {
        Intent intent = new Intent(owner.context, BankCardListActivity.class);
        intent.putExtra("rechargeType", owner.rechargeType);
        intent.putExtra("orderId", orderId == null ? "" : String.valueOf(orderId));
        intent.putExtra("payAmount", String.valueOf(owner.rechargeAmount));
        intent.putExtra("mobile", mobile);
        intent.putExtra("list", response.getContent() == null ? new ArrayList<BankcardInfoEntry>() : response.getContent());
        intent.putExtra("payMode", payMode);
        intent.putExtra("companyId", companyId);
        owner.context.startActivity(intent);
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object exception) {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("MjM5");
    }

}
