/*
 * Holds one configurable order entry, with most flags kept as "0" or "1" strings whose allowed
 * values are the constants at the top. Several constants share a value, such as ADD and
 * CAN_NOT_DELETE, MARKET and LUXURY, or COMMON and BOOK_CAR, so a value means something only
 * together with the field it is read from.
 */
package com.lorvalix.base.mode;

import java.io.File;

public class CustomIconInfo extends BaseEntry {
	public static final String NON_DISPLAY = "0";
	public static final String DISPLAY = "1";

	public static final String ADD = "0";
	public static final String CAN_DELETE = "1";
	public static final String CAN_NOT_DELETE = "0";
	
	public static final String CAN_EDIT = "1";
	public static final String CAN_NOT_EDIT = "0";
	
	/**
	 * Upper counts for displayed and hidden entries; nothing in this class enforces them.
	 */
	public static final int MAX_DISPLAY = 12;
	public static final int MAX_NON_DISPLAY = 20;
	
	// 直接下单
	public static final String DIRECT_ORDER = "0";
	// 预览下单
	public static final String PREVIEW_ORDER = "1";
	
	//  使用GPS
	public static final String USE_GPS = "1";
	// 不使用GPS
	public static final String NOT_USE_GPS = "0";
	
	// 发送短信
	public static final String SMS_NOTIFY = "1";
	
	// 不发送短信
	public static final String NOT_SMS_NOTIFY = "0";
	
	// 快车
	public static final String FAST_CAR= "1";
	// 帮他人叫车
	public static final String CAR_FOR_OTHER = "1";
	// 自己坐
	public static final String CAR_FOR_SELF = "0";

	// 普通快车
	public static final String COMMON = "2";
	// 商务车
	public static final String BUISNESS = "3";
	// 优享
	public static final String MARKET = "4";
	// 自定义入口
	public static final String CUSTOM = "5";
	// 豪华车
	public static final String LUXURY = "4";
	// 班车
	public static final String PARTY = "6";
	// 预约叫车
	public static final String BOOK_CAR = "2";
	
	// 飞机接送
	public static final String FLIGHT = "3";
	
	public static final String EDIT_DOWNCITY = "1";
	public static final String NOT_EDIT_DOWNCITY = "0";
	/**
	 * The string fields below all start non-null, mostly empty, so reading them needs no null
	 * guard unless one is reassigned to null.
	 */
	public String speedyId = "";
	public String memberId = "";
	public String name = "";
	public String url = "";
	public String disabledUrl = "";// 置灰图标
	/**
	 * Resource id, 0 until assigned.
	 */
	public int imgResId;
	public String type = "5";// 1:班车,2:专车,3:拼车,4:优享,5:自定义
	// 0为默认固定入口数据，无法删除和编辑
	// 1为FAQ页面添加的入口数据
	// 2为持续运营期间自定义的入口数据

	/**
	 * speedyId 策划定义,默认为0  1 = 专车以外的其他入口见下单页面都会出，例如出租车、附近车、五道口等等
	 * 2 = 专车入口 （基本不会有其他专车干预） 3 = 约会、附近车入口 4 = 五道口入口 （五道口相关的入口都放这） 188 =
	 * 东城、西城入口 （区域性的入口都放这）
	 */
	public String marketingId = "";// 推荐值为1

	public String isDisplay = "";// 0不显示在“预约界面”，1显示在“预约界面”
	/**
	 * isPre, isGps and isPassengerSms default to DIRECT_ORDER, USE_GPS and NOT_SMS_NOTIFY
	 * respectively.
	 */
	public String isPre = "0"; // 0 直接下单，1预览界面
	public String sortId = "";// 排序id
	public String isGps = "1";// 0 不启动gps 1，启动gps
	public String isPassengerSms = "0";// 0不发送，1短信
	public String driverMessage = "";// 司机短信
	public String estimateCarType = "2";// 1快车 2,经济型 3商务 4优享 5豪华车 6班车
	public String startCityId = "";// 编辑下发的预览订单并选着的城市Id为空
	public String estimateBoardPosition = "";// 上车地址名称如：网易大厦
	public String estimateBoardPositionDetail = "";// 上车地址详细如：四道口路
	public String estimateBoardLon = "";// 上车地址经度
	public String estimateBoardLat = "";// 上车地址纬度
	public String endCityId = "";// 目的城市id
	public String endPosition = "";// 目的地地址名称如：百度
	public String endPositionDetail = "";// 目的地地址详细如：百度大厦
	public String estimateOffLon = "";// 目的地地址经度
	public String estimateOffLat = "";// 目的地地址纬度

	/**
	 * Defaults match CAR_FOR_SELF, CAN_EDIT and CAN_DELETE, so a new entry is for the user and is
	 * both editable and deletable.
	 */
	public String isSelf = "0";// 自己下单，不是代叫1，自己0
	public String passengerName = "";// 乘车人姓名
	public String passengerMobile = "";// 乘车人手机号码；
	public String passengerCountryCode = "";// 乘车人国家码
	public String isEdit = "1";// 是否可以编辑，1为可以编辑,0为不可以编辑
	public String isDelete = "1";// 1为可以删除,0为不可以删除

	public int accountType = 1;// 支付方式
	public String accountId = "";
	public String accountName = "";

	public String distance = "0";// 距离

	public boolean acceptCooperation;// 是不展示，是不是可以设置拼单
	
	/**
	 * Null until a file is set; java.io.File is Serializable, so it travels with the entry.
	 */
	public File imageUploadFile;
	public String isServiceEdit = "1";// 添加、编辑按钮，状态值控制，默认是为1可以点击
	@Override
	public String toString() {
		// Prints only the id, name, sort, display, type and marketing fields, leaving out
		// addresses and passenger data.
		return "CustomIconInfo: speedId= " + speedyId + " name= " + name
				+ " sortId= " + sortId + " isDisplay= " + isDisplay+ 
				" type= " + type+ " smarketingid= " + marketingId;
	}
}
