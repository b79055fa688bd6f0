/*
 * Request for the shared base-data path that carries only cityTs; its setter names the parameter
 * ts.
 */
package com.lorvalix.base.biz.basedata.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class BaseCitysServiceRequest extends HttpMapiRequest {

	private String cityTs;

	@Override
	public String apiPath() {
		return "/resource/m/ucar/base/data";
	}

	public String getCityTs() {
		return cityTs;
	}

	public void setCityTs(String ts) {
		this.cityTs = ts;
	}

}
