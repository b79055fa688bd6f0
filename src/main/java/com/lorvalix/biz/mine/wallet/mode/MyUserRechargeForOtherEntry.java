/*
 * Holds one recharge-for-another record: id, time, recharge and gift values, telephone and a money
 * description, all as strings that start empty so getters return empty rather than null until set.
 */
package com.lorvalix.biz.mine.wallet.mode;

import com.lorvalix.base.mode.BaseEntry;

/**
 * 交易记录里的为他人充值
 */
public class MyUserRechargeForOtherEntry extends BaseEntry {
	/**
	 * Fixed at 1 so the serialized form keeps the same version id when the class changes.
	 */
	private static final long serialVersionUID = 1L;
	public String rechargeId = "";
	public String time = "";
	public String recharge = "";
	public String gift = "";
	public String telephone = "";
	public String moneyDesc = "";

	public String getRechargeId() {
		return rechargeId;
	}

	public void setRechargeId(String rechargeId) {
		this.rechargeId = rechargeId;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getRecharge() {
		return recharge;
	}

	public void setRecharge(String recharge) {
		this.recharge = recharge;
	}

	public String getGift() {
		return gift;
	}

	public void setGift(String gift) {
		this.gift = gift;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getMoneyDesc() {
		return moneyDesc;
	}

	public void setMoneyDesc(String moneyDesc) {
		this.moneyDesc = moneyDesc;
	}

}
