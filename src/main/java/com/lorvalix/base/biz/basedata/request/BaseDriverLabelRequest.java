/*
 * Request for the shared base-data path that carries a single driverLabelTs string, left null
 * unless setDriverLabelTs is called.
 */
package com.lorvalix.base.biz.basedata.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class BaseDriverLabelRequest extends HttpMapiRequest {

	private String driverLabelTs;
	
	@Override
	public String apiPath() {
		return "/resource/m/ucar/base/data";
	}
	
	public String getDriverLabelTs() {
		return driverLabelTs;
	}

	public void setDriverLabelTs(String driverLabelTs) {
		this.driverLabelTs = driverLabelTs;
	}

}
