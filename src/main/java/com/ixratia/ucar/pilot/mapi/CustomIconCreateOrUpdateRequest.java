/*
 * Holds every input for creating or updating one custom icon in the speedy-order area: its title,
 * image file, jump address, display flags and a full preset ride (pick-up, destination, passenger
 * and account). Callers either set fields one at a time or copy them all at once from a
 * CustomIconParams through setParams. apiPath supplies the endpoint path. Most values are kept as
 * plain strings, including ids, coordinates and yes/no flags. Only acceptCooperation (Boolean) and
 * accountType (Integer) are typed. No field is checked or given a default, so anything not set
 * stays null.
 */
package com.ixratia.ucar.pilot.mapi;

import com.lorvalix.base.mapi.HttpMultiMapiRequest;

import java.io.File;

import unnamed.CustomIconParams;

/**
 * 新建或更新定制功能区图标Request
 */
public class CustomIconCreateOrUpdateRequest extends HttpMultiMapiRequest {
	
	/**
	 * Returns a constant, so every instance names the same endpoint whether it is creating or
	 * updating, and whether or not speedyId is set.
	 */
	@Override
	public String apiPath() {
		return "/resource/m/ucar/crmsupport/speedyOrder/createOrUpdate";
	}

	/**
	 * Stays null unless setSpeedyId or setParams assigns it, because the class never fills it in
	 * on its own.
	 */
	private String speedyId;
	private String name;// 标题
	/**
	 * The only file-typed field; the File reference is stored as given, without checking that it
	 * exists or can be read.
	 */
	private File imageUploadFile;// 上传的图片文件
	private String url;// 跳转地址
	private String type;// 类型
	private String marketingId;// 活动id
	/**
	 * This flag, like isPre, isGps, isPassengerSms and isSelf, is a plain string, so whatever text
	 * the caller passes is kept unchanged; nothing maps it to a boolean.
	 */
	private String isDisplay;// 是否显示在首页
	private String isPre;// 是否是约车页面
	private String sortId;// 排列顺序
	private String isGps;// 是否GPS
	private String isPassengerSms;// 是否短信通知乘车人
	private String driverMessage;// 约车留言
	private String estimateCarType;// 预估车型
	/**
	 * Start and end points each carry a city id, a name, a detail address and a longitude/latitude
	 * pair, and each part is set separately.
	 */
	private String startCityId;// 上车城市id
	private String estimateBoardPosition;// 上车点名称
	private String estimateBoardPositionDetail;// 上车点详细地址
	/**
	 * Coordinates are held as strings and never parsed, so their format and range are whatever the
	 * caller supplies.
	 */
	private String estimateBoardLon;// 上车点经度
	private String estimateBoardLat;// 上车点纬度
	private String endCityId;// 目的地城市id
	private String endPosition;// 目的地名称
	private String endPositionDetail;// 目的地详细地址
	private String estimateOffLon;// 目的地经度
	private String estimateOffLat;// 目的地纬度
	private String isSelf;// 是否自己乘车
	private String passengerName;// 乘车人姓名
	private String passengerMobile;// 乘车人手机号
	/**
	 * Kept apart from passengerMobile, so the code and the number can be set and read
	 * independently.
	 */
	private String passengerCountryCode;// 乘车人手机号区号
	private String cityId;// 城市id
	/**
	 * Boolean wrapper rather than boolean, so an unset value (null) stays distinct from false.
	 */
	private Boolean acceptCooperation;// 乘客是否同意合作
	private String accountId;// 乘车人账号ID
	/**
	 * Integer wrapper, so it can stay null when no account type is given.
	 */
	private Integer accountType;// 乘车人账号类型

	/*
	 * 快车自定义id
	 */
	public String getSpeedyId() {
		return speedyId;
	}

	/**
	 * Like the other setters, it stores the value as is, null included, with no checks.
	 */
	public void setSpeedyId(String speedyId) {
		this.speedyId = speedyId;
	}

	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public File getImageUploadFile() {
		return imageUploadFile;
	}

	/**
	 * Only the reference is kept, so later changes to that File object are seen here.
	 */
	public void setImageUploadFile(File imageUploadFile) {
		this.imageUploadFile = imageUploadFile;
	}

	public String getUrl() {
		return url;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public String getMarketingId() {
		return marketingId;
	}
	
	public void setMarketingId(String marketingId) {
		this.marketingId = marketingId;
	}
	
	public String getIsDisplay() {
		return isDisplay;
	}

	public void setIsDisplay(String isDisplay) {
		this.isDisplay = isDisplay;
	}

	public String getIsPre() {
		return isPre;
	}

	public void setIsPre(String isPre) {
		this.isPre = isPre;
	}

	public String getSortId() {
		return sortId;
	}

	public void setSortId(String sortId) {
		this.sortId = sortId;
	}

	public String getIsGps() {
		return isGps;
	}

	public void setIsGps(String isGps) {
		this.isGps = isGps;
	}

	public String getIsPassengerSms() {
		return isPassengerSms;
	}

	public void setIsPassengerSms(String isPassengerSms) {
		this.isPassengerSms = isPassengerSms;
	}

	public String getDriverMessage() {
		return driverMessage;
	}

	public void setDriverMessage(String driverMessage) {
		this.driverMessage = driverMessage;
	}

	public String getEstimateCarType() {
		return estimateCarType;
	}

	public void setEstimateCarType(String estimateCarType) {
		this.estimateCarType = estimateCarType;
	}
	
	public String getStartCityId() {
		return startCityId;
	}
	
	public void setStartCityId(String startCityId) {
		this.startCityId = startCityId;
	}
	
	public String getEstimateBoardPosition() {
		return estimateBoardPosition;
	}
	
	public void setEstimateBoardPosition(String estimateBoardPosition) {
		this.estimateBoardPosition = estimateBoardPosition;
	}
	
	public String getEstimateBoardPositionDetail() {
		return estimateBoardPositionDetail;
	}
	
	public void setEstimateBoardPositionDetail(String estimateBoardPositionDetail) {
		this.estimateBoardPositionDetail = estimateBoardPositionDetail;
	}
	
	public String getEstimateBoardLon() {
		return estimateBoardLon;
	}
	
	public void setEstimateBoardLon(String estimateBoardLon) {
		this.estimateBoardLon = estimateBoardLon;
	}
	
	public String getEstimateBoardLat() {
		return estimateBoardLat;
	}

	public void setEstimateBoardLat(String estimateBoardLat) {
		this.estimateBoardLat = estimateBoardLat;
	}

	public String getEndCityId() {
		return endCityId;
	}

	public void setEndCityId(String endCityId) {
		this.endCityId = endCityId;
	}

	public String getEndPosition() {
		return endPosition;
	}

	public void setEndPosition(String endPosition) {
		this.endPosition = endPosition;
	}

	public String getEndPositionDetail() {
		return endPositionDetail;
	}

	public void setEndPositionDetail(String endPositionDetail) {
		this.endPositionDetail = endPositionDetail;
	}

	public String getEstimateOffLon() {
		return estimateOffLon;
	}

	public void setEstimateOffLon(String estimateOffLon) {
		this.estimateOffLon = estimateOffLon;
	}

	public String getEstimateOffLat() {
		return estimateOffLat;
	}

	public void setEstimateOffLat(String estimateOffLat) {
		this.estimateOffLat = estimateOffLat;
	}

	public String getIsSelf() {
		return isSelf;
	}

	public void setIsSelf(String isSelf) {
		this.isSelf = isSelf;
	}

	public String getPassengerName() {
		return passengerName;
	}

	public void setPassengerName(String passengerName) {
		this.passengerName = passengerName;
	}

	public String getPassengerMobile() {
		return passengerMobile;
	}

	public void setPassengerMobile(String passengerMobile) {
		this.passengerMobile = passengerMobile;
	}

	public String getPassengerCountryCode() {
		return passengerCountryCode;
	}

	public void setPassengerCountryCode(String passengerCountryCode) {
		this.passengerCountryCode = passengerCountryCode;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public Boolean getAcceptCooperation() {
		return acceptCooperation;
	}

	public void setAcceptCooperation(Boolean acceptCooperation) {
		this.acceptCooperation = acceptCooperation;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public Integer getAccountType() {
		return accountType;
	}

	public void setAccountType(Integer accountType) {
		this.accountType = accountType;
	}

	/**
	 * 给参数赋值
	 */
	public void setParams(CustomIconParams params){
		// Copies all 31 fields from params, in declaration order. Each setter runs
		// unconditionally, so a null in params overwrites any value set earlier by an individual
		// setter. A null params throws NullPointerException on this first line, before anything is
		// assigned.
		setSpeedyId(params.speedyId);
		setName(params.name);
		// Reference assignment: this request and params end up pointing at the same File object.
		setImageUploadFile(params.imageUploadFile);
		setUrl(params.url);
		setType(params.type);
		setMarketingId(params.marketingId);
		setIsDisplay(params.isDisplay);
		setIsPre(params.isPre);
		setSortId(params.sortId);
		setIsGps(params.isGps);
		setIsPassengerSms(params.isPassengerSms);
		setDriverMessage(params.driverMessage);
		setEstimateCarType(params.estimateCarType);
		setStartCityId(params.startCityId);
		setEstimateBoardPosition(params.estimateBoardPosition);
		setEstimateBoardPositionDetail(params.estimateBoardPositionDetail);
		setEstimateBoardLon(params.estimateBoardLon);
		setEstimateBoardLat(params.estimateBoardLat);
		setEndCityId(params.endCityId);
		setEndPosition(params.endPosition);
		setEndPositionDetail(params.endPositionDetail);
		setEstimateOffLon(params.estimateOffLon);
		setEstimateOffLat(params.estimateOffLat);
		setIsSelf(params.isSelf);
		setPassengerName(params.passengerName);
		setPassengerMobile(params.passengerMobile);
		setPassengerCountryCode(params.passengerCountryCode);
		// cityId is copied alongside startCityId and endCityId; the three are separate fields and
		// none is derived from another.
		setCityId(params.cityId);
		setAcceptCooperation(params.acceptCooperation);
		setAccountId(params.accountId);
		setAccountType(params.accountType);
	}
}
