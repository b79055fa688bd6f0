/*
 * Parameterless request for the serving-order path. It also defines int constants 1 and 2, named
 * as forward targets to the normal and party trip lists.
 */
package com.lorvalix.homepage.mapi.checkorder;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class CheckOrderRequest extends HttpMapiRequest {
    public static final int FORWARD_TO_NORMAL_TRIPLIST = 1;
    public static final int FORWARD_TO_PATRY_TRIPLIST = 2;
    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/servingOrder";
    }

}
