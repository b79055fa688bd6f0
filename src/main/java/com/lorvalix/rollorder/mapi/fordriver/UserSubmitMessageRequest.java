/*
 * Request carrying an order id and an isNewOrModify value; its apiPath returns the driver message
 * verify path under the order message resource.
 */
package com.lorvalix.rollorder.mapi.fordriver;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class UserSubmitMessageRequest extends HttpMapiRequest {
	
	private String orderId;
	/**
	 * Boxed Integer, so it stays null until set.
	 */
	private Integer isNewOrModify;
	
	/**
	 * @return the orderId
	 */
	public String getOrderId() {
		return orderId;
	}
	/**
	 * @param orderId the orderId to set
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
	public Integer getIsNewOrModify() {
		return isNewOrModify;
	}
	public void setIsNewOrModify(Integer isNewOrModify) {
		this.isNewOrModify = isNewOrModify;
	}
	
	@Override
	public String apiPath() {
		return "/resource/m/ucar/cdms/order/message/driver/verify";
	}

}
