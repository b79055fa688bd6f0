/*
 * Request whose only behavior is returning a fixed party-car configuration path.
 */
package com.lorvalix.homepage.mapi.partycarparam;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class PartyCarParamRequest extends HttpMapiRequest {

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crmsupport/party/config?";
    }
}
