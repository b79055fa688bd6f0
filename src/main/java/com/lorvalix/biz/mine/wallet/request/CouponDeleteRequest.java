/*
 * Request to delete one coupon, identified by id, at a fixed API path; id is null until set.
 */
package com.lorvalix.biz.mine.wallet.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class CouponDeleteRequest extends HttpMapiRequest{
	
	private String id;

	@Override
	public String apiPath() {
		return "/resource/m/ucar/crm/deleteCoupon";
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
