/*
 * Request for the shared base-data path that carries a single countryCodeTs string, left null
 * unless setCountryCodeTs is called.
 */
package com.lorvalix.base.biz.basedata.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class BaseCountryCodeRequest extends HttpMapiRequest {

	private String countryCodeTs;

	@Override
	public String apiPath() {
		return "/resource/m/ucar/base/data";
	}

	public String getCountryCodeTs() {
		return countryCodeTs;
	}

	public void setCountryCodeTs(String countryCodeTs) {
		this.countryCodeTs = countryCodeTs;
	}

}
