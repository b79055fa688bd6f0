/*
 * Holds the fee-structure reply for one order as plain mutable bean state: car type, fee text,
 * coupon, status, price, dispute flags, three string lists and payer and party flags. Each field
 * is read and written through a getter and setter pair with no checks or derived values. Every
 * string that has an initializer, and all three lists, start non-null, so a fresh instance reads
 * back "" or an empty list, while waitPayDesc and companyId start null.
 */
package com.lorvalix.biz.mine.trip.mapi.tripfeedetail;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单费用详情接口返回实体
 */
public class TripFeeDetailResponse implements Serializable {

	private String carType = "";

	private String feeStrucDesc = "";

	private String cashCouponId = "";

	private int status;

	/**
	 * Whole-number amount that starts at 0, so a price of 0 cannot be told apart from one never
	 * set.
	 */
	private int price;

	private boolean abnormalable = false;

	private String abnormalDispName = "";

	/**
	 * 异常订单描述
	 */
	private String abnormalDesc = "";

	/**
	 * The list getters return the stored list itself, so adding to the result of getTop changes
	 * this response; a setter given null makes the matching getter return null.
	 */
	private ArrayList<String> top = new ArrayList<String>();

	private ArrayList<String> bottom = new ArrayList<String>();

	private ArrayList<String> feeList = new ArrayList<String>();

	/**
	 * Has no initializer, unlike the strings above, so getWaitPayDesc returns null until it is
	 * set.
	 */
	private String waitPayDesc;

	/**
	 * These boolean flags pair an isX getter with a setIsX setter; by the JavaBeans naming rule
	 * that pair maps to two differently named properties, so renaming either side changes what
	 * reflection-based bean tools see.
	 */
	private boolean isCompany;

	/**
	 * partyPayType and payMode are bare ints with no named values here, and both start at 0.
	 */
	private int partyPayType;
	private boolean isParty;
	private boolean isPassenger;
	private int payMode;
	private boolean isPayer;
	private String companyId;

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getFeeStrucDesc() {
		return feeStrucDesc;
	}

	public void setFeeStrucDesc(String feeStrucDesc) {
		this.feeStrucDesc = feeStrucDesc;
	}

	public String getCashCouponId() {
		return cashCouponId;
	}

	public void setCashCouponId(String cashCouponId) {
		this.cashCouponId = cashCouponId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public boolean isAbnormalable() {
		return abnormalable;
	}

	public void setAbnormalable(boolean abnormalable) {
		this.abnormalable = abnormalable;
	}

	public String getAbnormalDispName() {
		return abnormalDispName;
	}

	public void setAbnormalDispName(String abnormalDispName) {
		this.abnormalDispName = abnormalDispName;
	}

	public String getAbnormalDesc() {
		return abnormalDesc;
	}

	public void setAbnormalDesc(String abnormalDesc) {
		this.abnormalDesc = abnormalDesc;
	}

	public ArrayList<String> getTop() {
		return top;
	}

	public void setTop(ArrayList<String> top) {
		this.top = top;
	}

	public ArrayList<String> getBottom() {
		return bottom;
	}

	public void setBottom(ArrayList<String> bottom) {
		this.bottom = bottom;
	}

	public String getWaitPayDesc() {
		return waitPayDesc;
	}

	public void setWaitPayDesc(String waitPayDesc) {
		this.waitPayDesc = waitPayDesc;
	}

	public ArrayList<String> getFeeList() {
		return feeList;
	}

	public void setFeeList(ArrayList<String> feeList) {
		this.feeList = feeList;
	}

	public boolean isCompany() {
		return isCompany;
	}

	public void setIsCompany(boolean isCompany) {
		this.isCompany = isCompany;
	}

	public int getPartyPayType() {
		return partyPayType;
	}

	public void setPartyPayType(int partyPayType) {
		this.partyPayType = partyPayType;
	}

	public boolean isParty() {
		return isParty;
	}

	public void setIsParty(boolean isParty) {
		this.isParty = isParty;
	}

	public boolean isPassenger() {
		return isPassenger;
	}

	public void setIsPassenger(boolean isPassenger) {
		this.isPassenger = isPassenger;
	}

	public int getPayMode() {
		return payMode;
	}

	public void setPayMode(int payMode) {
		this.payMode = payMode;
	}

	public boolean isPayer() {
		return isPayer;
	}

	public void setIsPayer(boolean isPayer) {
		this.isPayer = isPayer;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

}
