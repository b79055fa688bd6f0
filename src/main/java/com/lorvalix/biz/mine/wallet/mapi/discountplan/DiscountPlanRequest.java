/*
 * Parameterless request; only its fixed discount-plan endpoint path distinguishes it.
 */
package com.lorvalix.biz.mine.wallet.mapi.discountplan;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class DiscountPlanRequest extends HttpMapiRequest {

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/getDiscountPlan";
    }
}
