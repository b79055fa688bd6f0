/*
 * Carries one discount plan; each value is a public field with a plain getter and setter, so
 * callers may use either.
 */
package com.lorvalix.base.mode;

public class DiscountPlan extends BaseEntry {
	/**
	 *  返回参数 
	 *  ID， priceName 优惠名称，priceOffline 优惠后窄市代金券，priceOnline 优惠后市场代金券，原相应字段，
	 *  pricePercent 打折折扣，  priceAmount 满减金额，如，满100减10，则为10，
	 *  priceType优惠类型 0为无优惠，1为无券兜底特惠，2为固定立减优惠，3为阶梯降价优惠， 4为折扣优惠，5为满立减优惠
	 **/
	
	private static final long serialVersionUID = 1L;
	/**
	 * id and priceName start empty, never null, unless a setter is given null.
	 */
	public String id = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPriceName() {
		return priceName;
	}

	public void setPriceName(String priceName) {
		this.priceName = priceName;
	}



	public int getPriceOffline() {
		return priceOffline;
	}

	public void setPriceOffline(int priceOffline) {
		this.priceOffline = priceOffline;
	}

	public int getPriceOnline() {
		return priceOnline;
	}

	public void setPriceOnline(int priceOnline) {
		this.priceOnline = priceOnline;
	}

	public double getPricePercent() {
		return pricePercent;
	}

	public void setPricePercent(double pricePercent) {
		this.pricePercent = pricePercent;
	}

	public int getPriceAmount() {
		return priceAmount;
	}

	public void setPriceAmount(int priceAmount) {
		this.priceAmount = priceAmount;
	}

	public int getPriceType() {
		return priceType;
	}

	public void setPriceType(int priceType) {
		this.priceType = priceType;
	}

	public String priceName = "";


	/**
	 * The numeric fields start at 0, so an unfilled plan has priceType 0, which the list above
	 * reads as no discount.
	 */
	public int priceOffline ;
	public int priceOnline ;
	/**
	 * pricePercent is the only floating value; the amounts stay ints.
	 */
	public double pricePercent ;
	public int priceAmount ;
	public int priceType ;

	
	
	
}
