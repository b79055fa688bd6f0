package com.lorvalix.biz.mine.wallet.response;

import java.io.Serializable;

public class CouponAllListResponse implements Serializable {
}
