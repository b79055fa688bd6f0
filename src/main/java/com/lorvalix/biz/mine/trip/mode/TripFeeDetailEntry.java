/*
 * Fee-detail model with the same scalar fields as TripFeeDetailResponse. Its lists are named
 * topDesc and bottomDesc, and it holds fee rows as ActualFeeInfoEntry objects in aFeeInfo and
 * otherFeeInfo rather than as strings.
 */
package com.lorvalix.biz.mine.trip.mode;

import com.lorvalix.base.mode.BaseEntry;

import java.util.ArrayList;

/**
 * 订单费用信息实体
 */
public class TripFeeDetailEntry extends BaseEntry {

	/**
	 * 车型
	 */
	public String carType;

	/**
	 * 费用结构描述
	 */
	public String feeStrucDesc;

	/**
	 * 优惠券ID
	 */
	public String cashCouponId;

	public String tips;

	/**
	 * 状态码
	 */
	public int status;

	/**
	 * 金额
	 */
	public int price;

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

	public ArrayList<String> topDesc;

	public ArrayList<String> bottomDesc;

	public ArrayList<ActualFeeInfoEntry> aFeeInfo;
	public ArrayList<ActualFeeInfoEntry> otherFeeInfo;

	public boolean isCompany;

	public int partyPayType;
	public boolean isParty;
	public boolean isPassenger;
	public int payMode;
	public boolean isPayer;
	public String companyId;

	/**
	 * Every list starts empty and non-null. tips and companyId are left unset and start null,
	 * while status, price, partyPayType and payMode start at 0.
	 */
	public TripFeeDetailEntry() {
		carType = "";
		feeStrucDesc = "";
		cashCouponId = "";
		abnormalable = false;
		abnormalDispName = "";
		abnormalDesc = "";
		topDesc = new ArrayList<String>();
		bottomDesc = new ArrayList<String>();
		aFeeInfo = new ArrayList<ActualFeeInfoEntry>();
		otherFeeInfo = new ArrayList<ActualFeeInfoEntry>();
	}
}
