/*
 * Request carrying one public int pay type id and returning the path for setting the payment
 * method; the id is 0 until setPayTypeId is called.
 */
package com.lorvalix.biz.mine.more.mapi.paymethod;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class SetPaymentMethodHttpRequest extends HttpMapiRequest {
    public int getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(int payTypeId) {
        this.payTypeId = payTypeId;
    }

    public int payTypeId;
    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/bankcard/setPaymentMethod";
    }

}
