/*
 * Request for the member's saved address list; apiPath names the endpoint and cityId is the one
 * filter it carries.
 */
package com.lorvalix.biz.mine.more.mapi.commonaddress;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class CommonAddressListRequest extends HttpMapiRequest {
	@Override
	public String apiPath() {
		return "/resource/m/ucar/crm/member/memberAddressList";
	}
	private String cityId;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
}
