/*
 * Request for the shared base-data path that carries one textTs string, left null until setTextTs
 * is called.
 */
package com.lorvalix.base.biz.basedata.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class BaseTextRequest extends HttpMapiRequest {

	private String textTs;

	public String getTextTs() {
		return textTs;
	}

	public void setTextTs(String textTs) {
		this.textTs = textTs;
	}

	@Override
	public String apiPath() {
		return "/resource/m/ucar/base/data";
	}

}
