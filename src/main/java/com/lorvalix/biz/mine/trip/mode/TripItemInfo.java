/*
 * One trip-list row held as public fields: IDs, status and texts, start and end points,
 * coordinates, price and display flags.
 */
package com.lorvalix.biz.mine.trip.mode;

import com.lorvalix.base.mode.BaseEntry;

/**
 * 行程列表项数据实体
 */
public class TripItemInfo extends BaseEntry {

	/**
	 * 订单Id
	 */
	public String orderId;

	/**
	 * 订单编号
	 */
	public String orderNo;

	/**
	 * 订单状态
	 */
	public int status;

	/**
	 * 订单状态描述文案
	 */
	public String statusDesc;

	/**
	 * 副标题
	 */
	public String subTitle;

	/**
	 * 支付描述
	 */
	public String payStateDesc;
	/**
	 * 是否展示地图
	 */
	public Boolean isShowMap;

	/**
	 * 是否可报销
	 */
	public Boolean hasReceipt;
	/**
	 * 起点
	 */
	public String startPoint;
	public String endPoint;

	/**
	 * 经纬度
	 */
	public double boardLat;

	public double boardLon;

	public double offLat;

	public double offLon;

	public String passangerDesc;

	public int remainSec;

	public String companyId;

	/**
	 * 价格
	 */
	public String price;

	/**
	 * 时间描述
	 */
	public String time;

	/**
	 * 是否展示终点
	 */
	public Boolean isShowEndPoint;

	/**
	 * 是否显示红点
	 */
	public Boolean isShowRedPoint;

	public int payMode;

	/**
	 * hasReceipt and isShowEndPoint are not set here and stay null, so unboxing either of them
	 * throws until it is assigned.
	 */
	public TripItemInfo() {
		orderId = "";
		orderNo = "";
		// Starts at -1 rather than 0, so a row whose status was never assigned can be told from
		// one whose status is 0.
		status = -1;
		statusDesc = "";
		subTitle = "";
		payStateDesc = "";
		// Set to null, not "" like the other strings, so callers must check for null before using
		// the price.
		price = null;
		time = "";
		startPoint = "";
		endPoint = "";
		passangerDesc = "";
		isShowMap = false;
		isShowRedPoint = false;
	}
}
