/*
 * Request with no fields of its own whose only override returns the path for fetching the member's
 * payment method.
 */
package com.lorvalix.biz.mine.more.mapi.paymethod;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class GetPaymentMethodHttpRequest extends HttpMapiRequest {
    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/bankcard/getPaymentMethod";
    }
}
