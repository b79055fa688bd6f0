/*
 * Request that returns the same base-data path as the other request classes here and carries only
 * the carGroupServiceTs string.
 */
package com.lorvalix.base.biz.basedata.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class BaseCarGroupServiceRequest extends HttpMapiRequest {
	
	private String carGroupServiceTs;
	
	public String getCarGroupServiceTs() {
		return carGroupServiceTs;
	}

	public void setCarGroupServiceTs(String carGroupServiceTs) {
		this.carGroupServiceTs = carGroupServiceTs;
	}

	@Override
	public String apiPath() {
		return "/resource/m/ucar/base/data";
	}
}
