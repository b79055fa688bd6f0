/*
 * Request for the shared base-data path that carries one faceValueTs string, left null until
 * setFaceValueTs is called.
 */
package com.lorvalix.base.biz.basedata.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class BaseFaceValueRequest extends HttpMapiRequest {
	
	private String faceValueTs;
	
	@Override
	public String apiPath() {
		return "/resource/m/ucar/base/data";
	}

	public String getFaceValueTs() {
		return faceValueTs;
	}

	public void setFaceValueTs(String faceValueTs) {
		this.faceValueTs = faceValueTs;
	}
	
}
