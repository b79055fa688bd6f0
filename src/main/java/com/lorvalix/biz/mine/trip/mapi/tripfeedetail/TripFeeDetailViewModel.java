/*
 * Bundles a Context, an empty fee-detail entry and the request object for the fee-structure
 * endpoint, with a no-argument callback type that signals a result arrived. The request carries an
 * order ID and a coupon ID, both null until set.
 */
package com.lorvalix.biz.mine.trip.mapi.tripfeedetail;

import android.content.Context;

import com.lorvalix.base.mapi.HttpMapiRequest;
import com.lorvalix.biz.mine.trip.mode.TripFeeDetailEntry;

/**
 * 行程费用详情请求数据
 */
public final class TripFeeDetailViewModel {

	/**
	 * 上下文
	 */
	public Context context;

	/**
	 * 行程费用详情实体
	 */
	public TripFeeDetailEntry feeDetail = new TripFeeDetailEntry();

	/**
	 * 行程费用详情请求实体
	 */
	public TripFeeDetailRequest feeRequest = new TripFeeDetailRequest();

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 */
	public TripFeeDetailViewModel(Context context) {
		this.context = context;
		// Replaces the request that the field initializer built, so each model holds a fresh
		// request whose orderId and cashCouponId are null.
		this.feeRequest = new TripFeeDetailRequest();
	}

	/**
	 * 行程费用详情接口
	 */
	public static class TripFeeDetailRequest extends HttpMapiRequest {

		/**
		 * 请求地址
		 * 
		 * @return mapi地址
		 */
		@Override
		public String apiPath() {
			return "/resource/m/ucar/cdms/order/feeStructure";
		}

		/**
		 * 订单ID
		 */
		private String orderId;

		/**
		 * 优惠卷ID
		 */
		private String cashCouponId;

		public String getOrderId() {
			return orderId;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public String getCashCouponId() {
			return cashCouponId;
		}

		public void setCashCouponId(String cashCouponId) {
			this.cashCouponId = cashCouponId;
		}
	}

	/**
	 * 数据请求成功后，数据返回处理方法
	 */
	public interface ResultCallback {

		/**
		 * 结果回调方法
		 */
		void onResult();
	}

}
