/*
 * Request for the shared base-data path that carries one airportTs string, which stays null until
 * setAirportTs is called.
 */
package com.lorvalix.base.biz.basedata.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class BaseAirportsRequest extends HttpMapiRequest {

	private String airportTs;

	@Override
	public String apiPath() {
		return "/resource/m/ucar/base/data";
	}

	public String getAirportTs() {
		return airportTs;
	}

	public void setAirportTs(String airportTs) {
		this.airportTs = airportTs;
	}

}
