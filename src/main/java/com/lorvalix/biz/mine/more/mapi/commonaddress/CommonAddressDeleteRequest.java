/*
 * Request to delete one of the member's saved addresses; apiPath names the endpoint and addressId
 * names the address to remove.
 */
package com.lorvalix.biz.mine.more.mapi.commonaddress;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class CommonAddressDeleteRequest extends HttpMapiRequest {
	@Override
	public String apiPath() {
		return "/resource/m/ucar/crm/member/deleteMemberAddress";
	}
	
	private String addressId;

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}
}
