package com.lorvalix.biz.mine.wallet.mapi.unpaidorder;

import java.io.Serializable;

public class UnpaidOrderResponse implements Serializable {
    /** How many orders are still unpaid; a card is unbound only when none is. */
    public int count;
}
