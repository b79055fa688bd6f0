package com.lorvalix.biz.mine.redeem.mapi.redeemcoupon;

import java.io.Serializable;

public class RedeemCouponResponse implements Serializable {
}
