/*
 * Request for one page of coupons; MyUserCoupons sets pageNo and pageSize as strings such as "1"
 * and "15" before sending.
 */
package com.lorvalix.biz.mine.wallet.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * One page of the user's coupons (all states), for MyUserCoupons.
 */
public class CouponAllListRequest extends HttpMapiRequest {

	/**
	 * Null until its setter runs; both page values are held as strings, not numbers.
	 */
	private String pageNo;

	private String pageSize;

	@Override
	public String apiPath() {
		return "/resource/m/ucar/crm/coupon/list";
	}

	public String getPageNo() {
		return pageNo;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

}
