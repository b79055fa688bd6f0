/*
 * Request that deletes one order from the trip list: apiPath names the ucar delete endpoint, and
 * orderId, null until setOrderId, is its single parameter.
 */
package com.lorvalix.biz.mine.trip.mapi.triplist;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * 行程列表删除行程接口请求实体
 */
public class OrderDeleteRequest extends HttpMapiRequest {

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
		return "/resource/m/ucar/cdms/order/delete";
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
