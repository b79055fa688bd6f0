/*
 * Request for the shared base-data path that carries a single serviceCityTs string, left null
 * unless setServiceCityTs is called.
 */
package com.lorvalix.base.biz.basedata.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class BaseServiceCityRequest extends HttpMapiRequest {
	private String serviceCityTs;

	@Override
	public String apiPath() {
		return "/resource/m/ucar/base/data";
	}

	public String getServiceCityTs() {
		return serviceCityTs;
	}

	public void setServiceCityTs(String serviceCityTs) {
		this.serviceCityTs = serviceCityTs;
	}
}
