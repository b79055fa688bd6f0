/*
 * Request for the shared base-data path that carries a single carGroupTs string, which stays null
 * unless its setter is called.
 */
package com.lorvalix.base.biz.basedata.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class BaseCarGroupRequest extends HttpMapiRequest {
	private String carGroupTs;

	public String getCarGroupTs() {
		return carGroupTs;
	}

	public void setCarGroupTs(String carGroupTs) {
		this.carGroupTs = carGroupTs;
	}
	@Override
	public String apiPath() {
		return "/resource/m/ucar/base/data";
	}
}
