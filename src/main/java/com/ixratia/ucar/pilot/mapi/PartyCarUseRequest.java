/*
 * Requests the car-use list for one party; partyId is the only field, null until setPartyId runs,
 * and apiPath returns a fixed path.
 */
package com.ixratia.ucar.pilot.mapi;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class PartyCarUseRequest extends HttpMapiRequest {
	
	@Override
	public String apiPath() {
		return "/resource/m/ucar/crmsupport/party/list";
	}
	
	private String partyId;
	
	public PartyCarUseRequest() {
		super();
	}

	public String getPartyId() {
		return partyId;
	}

	public void setPartyId(String partyId) {
		this.partyId = partyId;
	}

}
