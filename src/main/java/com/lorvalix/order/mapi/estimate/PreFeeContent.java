/*
 * Holds a fare estimate for one car type as plain state: identity and image, estimated and
 * pre-coupon amounts as strings, coupon details, float-factor notes, flags for a fee limit and
 * out-of-town trips, and lists of fee, price, float-factor and discount entries. There is no logic
 * here. Each getter returns its field as is, and each setter replaces it. List getters therefore
 * hand out the live list, and list setters keep the caller's list. Most fields start as empty
 * strings or empty lists, so unset values read as "" or empty rather than null.
 */
package com.lorvalix.order.mapi.estimate;

import java.io.Serializable;
import java.util.ArrayList;

public class PreFeeContent implements Serializable
{
	/**
	 * 
	 * 预计费用明细
	 */
	private String carTypeId = "";// 车型ID
	private String estimateTitle = "";// 费用提示标题
	/**
	 * Amounts are kept as text, and nothing here parses estimateValue or compares it with
	 * estimateOriginValue, so any formatting comes from the caller that sets them.
	 */
	private String estimateValue = "";// 预计费用
	private String carTypeName = "";// 车型名称
	private String imageUrl = "";// 车型图片Url
	/**
	 * feeList has two accessor pairs, getFeeList/setFeeList and getPricelist/setPricelist
	 * (lower-case l). Both read and replace this same list.
	 */
	private ArrayList<FeeDesc> feeList = new ArrayList<FeeDesc>();// 费用与说明
	/**
	 * Only getPriceList/setPriceList (capital L) reach this list of strings, so getting the letter
	 * case wrong selects a list of a different element type.
	 */
	private ArrayList<String> priceList = new ArrayList<String>();// 费用列表

	private String feeDesc = "";// 费用说明
	/**
	 * Stays at the int default 0, the "no" value of the listed pair, until set.
	 */
	private int dayType;// 是否使用过车(0:否 1:是)
	private String estimateCouponId = "";// 优惠券1ID
	private String estimateCouponAmount = "";// 优惠券金额
	/**
	 * Stays at the int default 0 until set, and 0 matches neither of the two listed kinds.
	 */
	private int estimateCouponkind;// 优惠券种类(1:代金券，2：打折)
	private String estimateOriginValue = "";// 使用优惠券前的预计费用
	private String estimateCouponTitle = "";// 币种符号,包含没有优惠券
	private String floatFactor = "";// 浮动因子
	/**
	 * Booleans use getIsX/setIsX accessors, so under JavaBeans naming the property is
	 * isAmountLimit, not amountLimit.
	 */
	private boolean isAmountLimit;// 预估费用上限(true:是 false:否)
	private String amountLimitRemark = "";// 预估费用上限使用说明
	private String carTypeDesc = ""; //车型的描述
	private boolean isFloatPrice; //是否所有车型都是动态调价
	private ArrayList<String> floatFactorRemark = new ArrayList<String>();//特殊车型的特殊浮动因子说明
	/**
	 * Independent of floatFactorRemark: that list holds plain strings, while this one holds
	 * FloatFactorDesc entries.
	 */
	private ArrayList<FloatFactorDesc> floatFactorRemarkSpecial = new ArrayList<FloatFactorDesc>();//特殊车型的特殊浮动因子说明
	
	private ArrayList<DisaccountDesc> activityDiscount = new ArrayList<DisaccountDesc>();// 活动折扣说明,0为空
	
	private boolean isShowOutCity;// 是否为外地
	
	private boolean isShowMaybeOutCity;// 出发地或者终点是否有一个为外地
	
	/**
	 * Unlike the other strings, this field has no initializer, so it reads as null until
	 * setMaybeOutCityDesc is called.
	 */
	private String maybeOutCityDesc;// 证明出发地或终点有一个为外地时的描述
	
	
	/**
	 * Returns the live list, not a copy, so adding to it changes this object.
	 */
	public ArrayList<DisaccountDesc> getActivityDiscount()
	{
		return activityDiscount;
	}

	/**
	 * Stores the given reference as is, so a null argument is kept and later reads return null
	 * instead of an empty list.
	 */
	public void setActivityDiscount(ArrayList<DisaccountDesc> activityDiscount)
	{
		this.activityDiscount = activityDiscount;
	}

	public String getAmountLimitRemark()
	{
		return amountLimitRemark;
	}

	public void setAmountLimitRemark(String amountLimitRemark)
	{
		this.amountLimitRemark = amountLimitRemark;
	}

	public String getCarTypeDesc() {
		return carTypeDesc;
	}

	public void setCarTypeDesc(String carTypeDesc) {
		this.carTypeDesc = carTypeDesc;
	}

	public String getCarTypeId()
	{
		return carTypeId;
	}

	public void setCarTypeId(String carTypeId)
	{
		this.carTypeId = carTypeId;
	}

	public String getCarTypeName()
	{
		return carTypeName;
	}

	public void setCarTypeName(String carTypeName)
	{
		this.carTypeName = carTypeName;
	}

	public int getDayType()
	{
		return dayType;
	}

	public void setDayType(int dayType)
	{
		this.dayType = dayType;
	}

	public String getEstimateCouponAmount()
	{
		return estimateCouponAmount;
	}

	public void setEstimateCouponAmount(String estimateCouponAmount)
	{
		this.estimateCouponAmount = estimateCouponAmount;
	}

	public String getEstimateCouponId()
	{
		return estimateCouponId;
	}

	public void setEstimateCouponId(String estimateCouponId)
	{
		this.estimateCouponId = estimateCouponId;
	}

	public int getEstimateCouponkind()
	{
		return estimateCouponkind;
	}

	public void setEstimateCouponkind(int estimateCouponkind)
	{
		this.estimateCouponkind = estimateCouponkind;
	}

	public String getEstimateCouponTitle()
	{
		return estimateCouponTitle;
	}

	public void setEstimateCouponTitle(String estimateCouponTitle)
	{
		this.estimateCouponTitle = estimateCouponTitle;
	}

	public String getEstimateOriginValue()
	{
		return estimateOriginValue;
	}

	public void setEstimateOriginValue(String estimateOriginValue)
	{
		this.estimateOriginValue = estimateOriginValue;
	}

	public String getEstimateTitle()
	{
		return estimateTitle;
	}

	public void setEstimateTitle(String estimateTitle)
	{
		this.estimateTitle = estimateTitle;
	}

	public String getEstimateValue()
	{
		return estimateValue;
	}

	public void setEstimateValue(String estimateValue)
	{
		this.estimateValue = estimateValue;
	}

	public String getFeeDesc()
	{
		return feeDesc;
	}

	public void setFeeDesc(String feeDesc)
	{
		this.feeDesc = feeDesc;
	}

	public String getFloatFactor()
	{
		return floatFactor;
	}

	public void setFloatFactor(String floatFactor)
	{
		this.floatFactor = floatFactor;
	}

	public ArrayList<String> getFloatFactorRemark()
	{
		return floatFactorRemark;
	}

	public void setFloatFactorRemark(ArrayList<String> floatFactorRemark)
	{
		this.floatFactorRemark = floatFactorRemark;
	}

	public ArrayList<FloatFactorDesc> getFloatFactorRemarkSpecial()
	{
		return floatFactorRemarkSpecial;
	}

	public void setFloatFactorRemarkSpecial(
			ArrayList<FloatFactorDesc> floatFactorRemarkSpecial)
	{
		this.floatFactorRemarkSpecial = floatFactorRemarkSpecial;
	}

	public String getImageUrl()
	{
		return imageUrl;
	}

	public void setImageUrl(String imageUrl)
	{
		this.imageUrl = imageUrl;
	}

	public boolean getIsAmountLimit()
	{
		return isAmountLimit;
	}

	public void setIsAmountLimit(boolean isAmountLimit)
	{
		this.isAmountLimit = isAmountLimit;
	}

	public boolean getIsFloatPrice()
	{
		return isFloatPrice;
	}

	public void setIsFloatPrice(boolean isFloatPrice)
	{
		this.isFloatPrice = isFloatPrice;
	}

	public boolean getIsShowMaybeOutCity()
	{
		return isShowMaybeOutCity;
	}

	public void setIsShowMaybeOutCity(boolean isShowMaybeOutCity)
	{
		this.isShowMaybeOutCity = isShowMaybeOutCity;
	}

	public boolean getIsShowOutCity()
	{
		return isShowOutCity;
	}

	public void setIsShowOutCity(boolean isShowOutCity)
	{
		this.isShowOutCity = isShowOutCity;
	}

	public String getMaybeOutCityDesc()
	{
		return maybeOutCityDesc;
	}

	public void setMaybeOutCityDesc(String maybeOutCityDesc)
	{
		this.maybeOutCityDesc = maybeOutCityDesc;
	}

	/**
	 * Despite the name, this reads feeList, the same field as getFeeList, not priceList.
	 */
	public ArrayList<FeeDesc> getPricelist()
	{
		return feeList;
	}

	public void setPricelist(ArrayList<FeeDesc> feeList)
	{
		this.feeList = feeList;
	}

	public ArrayList<String> getPriceList() {
		return priceList;
	}

	public void setPriceList(ArrayList<String> priceList) {
		this.priceList = priceList;
	}

	public ArrayList<FeeDesc> getFeeList() {
		return feeList;
	}

	/**
	 * Writes the same field as setPricelist, so whichever of the two runs last wins.
	 */
	public void setFeeList(ArrayList<FeeDesc> feeList) {
		this.feeList = feeList;
	}

	
	
}
