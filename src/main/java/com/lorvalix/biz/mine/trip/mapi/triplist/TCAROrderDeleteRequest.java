/*
 * Same shape as OrderDeleteRequest, but apiPath names the tcar delete endpoint; orderId stays null
 * until setOrderId is called.
 */
package com.lorvalix.biz.mine.trip.mapi.triplist;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * tcar 订单删除接口请求实体
 */
public class TCAROrderDeleteRequest extends HttpMapiRequest {

	/**
	 * 订单id
	 */
	private String orderId;

	/**
	 * 接口地址
	 * 
	 * @return 接口地址
	 */
	@Override
	public String apiPath() {
		return "/resource/m/tcar/cdms/order/delete";
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
