package com.lorvalix.order.mapi.changepassenger;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * The member's passenger history (people this account has ordered cars for); the answer's
 * content is a list of ObtailPassengerResponse.
 */
public class ObtainPassengerRequest extends HttpMapiRequest {

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/getPassengers";
    }
}
