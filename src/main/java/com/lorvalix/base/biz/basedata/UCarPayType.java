/*
 * Payment-type entry with an int constant for each payment method, a JSON parser for name, desc
 * and type, and static lookups from a type to its logo drawable and its display name.
 */
package com.lorvalix.base.biz.basedata;

import java.io.Serializable;

import org.json.JSONObject;

import com.ixratia.ucar.pilot.R;

/**
 * 支付类型列表
 */
public class UCarPayType implements Serializable {
	/**
	 * 支付类型列表
	 */
	public static final String KEY = "payTypeList";
	private static final long serialVersionUID = 1L;
	public static final int PAY_TYPE_WEIXIN = 2;// 支付类型 微信支付
	public static final int PAY_TYPE_ALIPAY = 1;// 支付宝（旧版）
	public static final int PAY_TYPE_ALIPAY_NEW = 3;// 支付宝（新版）
	public static final int PAY_TYPE_JINGDONG = 4;// 支付类型 京东支付
	public static final int PAY_TYPE_BANKCARD = 5;// 支付类型 银行卡支付
	public static final int PAY_TYPE_VALUECARD = 6;// 支付类型 储值卡支付
	public static final int PAY_TYPE_APPLEPAY = 7;// 支付类型 苹果支付
	public static final int PAY_TYPE_CREDITCARD = 8;// 支付类型 信用卡支付
	public static final int PAY_TYPE_UNION = 9;// 支付类型 银联支付
	public String name;
	public String desc;
	public int type;
	public boolean isRecommend;

	/**
	 * isRecommend is not read from JSON and keeps its default of false. A null object leaves the
	 * fields unchanged, and missing keys give empty strings and 0.
	 */
	public void onParser(JSONObject object) {
		if (object != null) {
			name = object.optString("name");
			desc = object.optString("desc");
			type = object.optInt("type");
		}
	}

	/**
	 * Both alipay types share one logo, as do the bank card and credit card types. Types without a
	 * case, such as value card (6) or Apple Pay (7), return -1, meaning no logo.
	 */
	public static int getLogoId(int type) {
		int id = -1;
		switch (type) {
		case PAY_TYPE_WEIXIN:
			id = R.drawable.paylogo_weixin;
			break;
		case PAY_TYPE_ALIPAY_NEW:
			id = R.drawable.paylogo_alipay;
			break;
		case PAY_TYPE_ALIPAY:
			id = R.drawable.paylogo_alipay;
			break;
		case PAY_TYPE_JINGDONG:
			id = R.drawable.paylogo_jd;
			break;
		case PAY_TYPE_BANKCARD:
		case PAY_TYPE_CREDITCARD:
			id = R.drawable.paylogo_bankcard;
			break;
		case PAY_TYPE_UNION:
			id = R.drawable.paylogo_union;
			break;

		default:
			break;
		}
		return id;
	}

	/**
	 * Uses the same grouping of types as getLogoId and returns the empty string for any type
	 * without a case.
	 */
	public static String getName(int type) {
		String name = "";
		switch (type) {
		case PAY_TYPE_WEIXIN:
			name = "\u5fae\u4fe1";
			break;
		case PAY_TYPE_ALIPAY_NEW:
			name = "\u652f\u4ed8\u5b9d";
			break;
		case PAY_TYPE_ALIPAY:
			name = "\u652f\u4ed8\u5b9d";
			break;
		case PAY_TYPE_JINGDONG:
			name = "\u4eac\u4e1c";
			break;
		case PAY_TYPE_BANKCARD:
		case PAY_TYPE_CREDITCARD:
			name = "\u94f6\u884c\u5361";
			break;
		case PAY_TYPE_UNION:
			name = "\u94f6\u8054\u4e91\u95ea\u4ed8";
			break;

		default:
			break;
		}
		return name;
	}
}
