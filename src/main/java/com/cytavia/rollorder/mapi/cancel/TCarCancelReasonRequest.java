/*
 * Request for the cancel-reason list; its only behavior is supplying the fixed API path that
 * HttpMapiRequest sends to.
 */
package com.cytavia.rollorder.mapi.cancel;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Description: 撤单原因
 */
public class TCarCancelReasonRequest extends HttpMapiRequest {

    @Override
    public String apiPath() {
        return "/resource/m/tcar/misc/order/cancelReasonList/get";
    }
}
