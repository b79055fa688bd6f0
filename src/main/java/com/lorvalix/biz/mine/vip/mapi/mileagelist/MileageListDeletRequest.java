/*
 * A request to delete one mileage record. The record is identified by mileageId, which must be set
 * before sending, and the request goes to the delete path from apiPath.
 */
package com.lorvalix.biz.mine.vip.mapi.mileagelist;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class MileageListDeletRequest extends HttpMapiRequest {

	private String mileageId;

	public String getMileageId() {
		return mileageId;
	}

	public void setMileageId(String mileageId) {
		this.mileageId = mileageId;
	}

	@Override
	public String apiPath() {
		return "/resource/m/ucar/crmsupport/mileage/delete";
	}
}
