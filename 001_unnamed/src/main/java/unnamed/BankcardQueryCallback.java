package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.pay.mode.BankcardInfoEntry;

import java.util.ArrayList;

/**
 * Bank card list callback. It keeps the request's card type, user id, order number, page index and
 * token for when the response arrives. The user id is a boxed Long, so it can be null.
 */
final class BankcardQueryCallback extends MapiCallback<HttpMapiResponse<ArrayList<BankcardInfoEntry>>> {
    final RechargeHandler owner;
    final int cardType;
    final Long userId;
    final String orderNo;
    final int pageIndex;
    final String token;

    BankcardQueryCallback(RechargeHandler owner, int cardType, Long userId, String orderNo, int pageIndex, String token) {
        this.owner = owner;
        this.cardType = cardType;
        this.userId = userId;
        this.orderNo = orderNo;
        this.pageIndex = pageIndex;
        this.token = token;
    }

    @Override
    public final boolean success(HttpMapiResponse<ArrayList<BankcardInfoEntry>> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean retriable, Object exception) {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("MjM5");
    }

}
