/*
 * Reply for one coupon page, read by MyUserCoupons.showCoupons, which uses the promotion only for
 * the first page.
 */
package com.lorvalix.biz.mine.wallet.response;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

import java.io.Serializable;
import java.util.ArrayList;

public class CouponAllListResponse implements Serializable {
	/** One page of coupons. */
	public ArrayList<CouponsEntry> list = new ArrayList<CouponsEntry>();
	/** The promotion shown above the list, or null. */
	public PromotionContentDto promotion;

	public ArrayList<CouponsEntry> getList() {
		return list;
	}

	/**
	 * list starts as an empty ArrayList, but setList can replace it with null; showCoupons checks
	 * for null and then stops paging.
	 */
	public void setList(ArrayList<CouponsEntry> list) {
		this.list = list;
	}

	public PromotionContentDto getPromotion() {
		return promotion;
	}

	public void setPromotion(PromotionContentDto promotion) {
		this.promotion = promotion;
	}
}
