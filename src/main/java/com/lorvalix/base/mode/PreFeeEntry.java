/*
 * Holds a fee estimate: top-level flags and texts plus one Content per car type, each carrying fee
 * item lists, coupon and float factor data, discount texts in ActivityDisountItem and key-value
 * remarks in FloatFactorRemarkSpecialItem. All lists start empty.
 */
package com.lorvalix.base.mode;

import java.util.ArrayList;

public class PreFeeEntry extends BaseEntry {
	public boolean isRealFee = false;
	public String title = "";
	public boolean acceptCooperation;
	public String decone = "";
	public String dectwo = "";
	public int position = 0;
	public ArrayList<Content> listContent = new ArrayList<Content>();
	public String carTypeId = "";
	public String tip = "";
	/**
	 * rateLevel and cooperationEditMsg start null, unlike the empty-string fields.
	 */
	public String rateLevel;
	public boolean cooperationDisplay;
	public String cooperationEditMsg;
	public String estimateResult="";
	/**
	 * cooperationEdit defaults to true, while acceptCooperation and cooperationDisplay default to
	 * false.
	 */
	public boolean cooperationEdit=true;
	public static class ActivityDisountItem extends BaseEntry {
		public String color = "";
		public String text = "";
		/**
		 * Font size is an int, 0 until set.
		 */
		public int androidFontSize;
		public boolean isItalic;
	}
	public static class FloatFactorRemarkSpecialItem extends BaseEntry {
		public String k="";
		public String v="";
	}
	
	public static class Content extends BaseEntry {
		public String carTypeId = "";
		public String estimateTitle = "";
		public String estimateValue = "";
		public String carTypeName = "";
		public String imageUrl = "";
		public boolean isFloatPrice;
		/**
		 * list and pricelist are separate lists of the same item type.
		 */
		public ArrayList<FeeItemEntry> list = new ArrayList<FeeItemEntry>();
		public ArrayList<FeeItemEntry> pricelist = new ArrayList<FeeItemEntry>();
		public String feeDesc = "";
		public String estimateCouponId = "";
		public String estimateCouponAmount = "";
		public String estimateOriginValue = "";
		public int estimateCouponkind;
		public String estimateCouponTitle = "";
		public String floatFactor = "";
		public boolean isAmountLimit;
		public String amountLimitRemark = "";
		public int dayType;
		public String carTypeDesc = "";
		public String floatFactorRemark = "";
		public ArrayList<FloatFactorRemarkSpecialItem> floatFactorRemarkSpecial=new ArrayList<FloatFactorRemarkSpecialItem>();
		public ArrayList<ActivityDisountItem> activityDiscount = new ArrayList<ActivityDisountItem>();
		/**
		 * maybeOutCityDesc starts null while the two flags start false.
		 */
		public boolean isShowOutCity;
        public boolean isShowMaybeOutCity;
        public String maybeOutCityDesc;
	}
}
