/*
 * Asks for the share page of one party: apiPath is fixed, and partyId, null until set, is the only
 * field.
 */
package com.lorvalix.homepage.mapi.partyshare;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class PartyShareRequest extends HttpMapiRequest {
    private String partyId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crmsupport/party/share";
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }
}
