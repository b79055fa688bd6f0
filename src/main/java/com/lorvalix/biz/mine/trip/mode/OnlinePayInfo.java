/*
 * Payment panel data for the fee detail: payable amount, credit status and its text, a button
 * label, and a list of pay types behind a getter and setter.
 */
package com.lorvalix.biz.mine.trip.mode;

import com.lorvalix.base.biz.basedata.UCarPayType;
import com.lorvalix.base.mode.BaseEntry;

import java.util.ArrayList;

import unnamed.PromotionHelper;

/**
 * 费用详情中支付操作的相关信息
 */
public class OnlinePayInfo extends BaseEntry {

	/**
	 * 当前应付款
	 */
	public String payableAmount;

	/**
	 * 信用状态
	 */
	public int creditStatus;

	/**
	 * 信用状态描述
	 */
	public String creditStatusDesc;

	/**
	 * 按钮描述
	 */
	public String buttonDesc;

	private ArrayList<UCarPayType> methodList = new ArrayList<UCarPayType>();

	public OnlinePayInfo() {
		payableAmount = "";
		creditStatusDesc = "";
		buttonDesc = "";

		// The field initializer runs first, and this line discards its empty list in favour of
		// whatever PromotionHelper().getPayTypes() returns, so methodList is only as non-null as
		// that call's result.
		methodList = new PromotionHelper().getPayTypes();
	}

	public ArrayList<UCarPayType> getMethodList() {
		return methodList;
	}

	public void setMethodList(ArrayList<UCarPayType> methodList) {
		this.methodList = methodList;
	}
}
