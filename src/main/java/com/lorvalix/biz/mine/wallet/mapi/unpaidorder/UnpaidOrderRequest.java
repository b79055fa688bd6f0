/*
 * Request for unpaid orders at a fixed API path, carrying a company id and an optional pay mode.
 */
package com.lorvalix.biz.mine.wallet.mapi.unpaidorder;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class UnpaidOrderRequest extends HttpMapiRequest{
	
	private String companyId;
	/**
	 * Boxed so it can stay null when no pay mode is chosen.
	 */
	private Integer payMode; 

	@Override
	public String apiPath() {
		return "/resource/m/ucar/cdms/order/unpaid";
	}
	
	public String getCompanyId() {
		return companyId;
	}
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
	public Integer getPayMode() {
		return payMode;
	}
	public void setPayMode(Integer payMode) {
		this.payMode = payMode;
	}
	
}
