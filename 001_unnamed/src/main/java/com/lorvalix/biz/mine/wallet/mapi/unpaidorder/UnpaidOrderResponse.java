package com.lorvalix.biz.mine.wallet.mapi.unpaidorder;

import java.io.Serializable;

public class UnpaidOrderResponse implements Serializable {
}
