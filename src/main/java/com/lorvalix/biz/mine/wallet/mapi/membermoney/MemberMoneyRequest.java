/*
 * Parameterless request whose only content is the fixed member-available-money endpoint path.
 */
package com.lorvalix.biz.mine.wallet.mapi.membermoney;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class MemberMoneyRequest extends HttpMapiRequest {

    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/memberAvailableMoney";
    }
}
