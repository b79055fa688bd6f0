/*
 * Full detail of one trip order, held as public fields: IDs, status and type codes, pricing,
 * coupon, meeting and party flags, board and drop-off points, passenger data and a nested
 * DriverInfoEntry. The constructor fills most strings with "" and most Boolean flags with false.
 * Many later fields keep their Java defaults, so strings such as payerId, tips, passangerName and
 * countryCode start null.
 */
package com.lorvalix.biz.mine.trip.mode;

import com.lorvalix.base.mode.BaseEntry;

import java.util.ArrayList;

/**
 * 行程详情请求数据实体
 */
public class OrderDetailEntry extends BaseEntry {

	/**
	 * 订单Id
	 */
	public String orderId;

	public String orderNo;

	/**
	 * 订单所在城市id
	 */
	public String cityId;

	/**
	 * 行程状态
	 */
	public int status;

	/**
	 * 状态描述
	 */
	public String statusDesc;

	/**
	 * 消费方式
	 */
	public int type;

	/**
	 * 消费方式描述
	 */
	public String typeDesc;

	/**
	 * 是否可以申诉
	 */
	public boolean abnormalable;

	/**
	 * 异常订单显示信息
	 */
	public String abnormalDispName;

	/**
	 * 异常订单描述
	 */
	public String abnormalDesc;

	/**
	 * 是否允许取消
	 */
	public boolean cancelable;

	/**
	 * 优惠券ID
	 */
	public String cashCouponId;

	/**
	 * 优惠券金额
	 */
	public String cashCouponAmount;

	/**
	 * 城市名称
	 */
	public String cityName;

	/**
	 * 司机信息
	 */
	public DriverInfoEntry driverInfo;

	/**
	 * 是否返回了司机信息
	 */
	public boolean isHaveDriverInfo;

	/**
	 * 是否会议订单
	 */
	public Boolean isMeetingOrder;

	/**
	 * 会议编号
	 */
	public String meetingId;

	/**
	 * 会议优惠标题
	 */
	public String meetingCouponTitle;

	/**
	 * 会议优惠描述
	 */
	public String meetingCouponDesc;

	/**
	 * 是否企业单
	 */
	public Boolean isCompany = false;

	/**
	 * 剩余费用
	 */
	public String remainFee = "";
	/**
	 * 剩余费用描述
	 */
	public String remainFeeDesc = "";

	/**
	 * 剩余时间
	 */
	public String remainSec = "";

	/**
	 * 剩余时间描述
	 */
	public String remainSecDesc = "";

	/**
	 * 是否展示支付信息
	 */
	public Boolean isDisplayPayInfo = false;

	/**
	 * The Boolean wrapper flags must be non-null before they are unboxed into boolean, because
	 * unboxing null throws NullPointerException; isMeetingOrder has no starting value and is null
	 * in a new instance.
	 */
	public Boolean isShowShare = false;
	/**
	 * isShowRedPoint is set only by this initializer; the constructor never touches it.
	 */
	public Boolean isShowRedPoint = false;

	public Boolean isShowBack = false;

	public Boolean isShowAddIcon = false;
	/**
	 * 是否展示终点
	 */
	public Boolean isShowEndPoint;

	/**
	 * price is an int while originalPrice is a double, and nothing here converts one into the
	 * other.
	 */
	public int price;
	public int payMode;
	/**
	 * time, actualBoardTime and actualOffTime are unparsed strings; of the three, only time is set
	 * to "" by the constructor.
	 */
	public String time;
	public String actualBoardTime;
	public String actualOffTime;

	public String startpoint;
	public String endPoint;

	public double distance;

	public boolean hasReceipt;

	public String promotionDesc;

	public String orderTime;

	public ArrayList<String> orderDriverLabel;

	public String companyId;

	public boolean isParty;

	public boolean isPassenger;

	public boolean isPayer;
	public String payerId;
	public int partyPayType;
	public int car_type_id;

	public double originalPrice;

	public boolean acceptCooperation;

	public String moneySign;

	public String priceDesc;

	public String priceColor;

	public String payStateDesc;

	public String tips;

	public int boardAddressId;

	public String boardPositionDetail;

	public double boardLat;

	public double boardLon;

	public int offAddressId;

	public String offPositionDetail;

	public double offLat;

	public double offLon;

	public String passangerName;

	public int orderScore;

	public String passangerMobile;

	public String countryCode;

	public int startCityId;

	public int endCityId;

	public int cashDeductionAmount;

	public String cashCouponTitle;

	public String cashCouponDesc;

	public String fiveMsg;

	public String noFiveMsg;

	/**
	 * isShowPoint is a separate flag from isShowEndPoint, and both start false.
	 */
	public boolean isShowPoint;

	public OrderDetailEntry() {
		orderId = "";
		orderNo = "";
		status = 0;
		statusDesc = "";
		type = 0;
		typeDesc = "";
		abnormalable = false;
		abnormalDispName = "";
		abnormalDesc = "";
		cancelable = false;
		cashCouponId = "";
		cashCouponAmount = "";
		cityName = "";
		cityId = "";
		// An empty DriverInfoEntry rather than null, so driverInfo's fields can be read before any
		// driver data is assigned.
		driverInfo = new DriverInfoEntry();
		// Starts true even though driverInfo is still empty, so this flag alone does not prove
		// that real driver data is present.
		isHaveDriverInfo = true;
		isCompany = false;
		remainFeeDesc = "";
		remainFee = "";
		remainSec = "";
		remainSecDesc = "";
		isDisplayPayInfo = false;
		isShowShare = false;
		isShowBack = false;
		isShowPoint = false;
		isShowAddIcon = false;

		startpoint = "";
		endPoint = "";
		orderTime = "";
		time = "";
		payStateDesc = "";
		moneySign = "";
		orderDriverLabel = new ArrayList();

		// Replaces the null the declaration left, so isShowEndPoint unboxes without error on a new
		// instance.
		isShowEndPoint = false;
	}
}
