/*
 * Parameterless request whose only content is the path of the endpoint that clears all
 * cancelled-order red dots.
 */
package com.lorvalix.biz.mine.trip.mapi.triplist;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * 行程列表删除所有取消订单的红点接口请求实体
 */
public class TripListAllReadRequest extends HttpMapiRequest {

	/**
	 * 接口地址
	 * 
	 * @return 接口地址
	 */
	@Override
	public String apiPath() {
		return "/resource/m/ucar/cdms/order/allCancelRedPoint";
	}
}
