/*
 * Serializable holder of a payment method result: a flag for whether a credit card is bound and an
 * int pay type id, each public and also reachable through a getter and setter.
 */
package com.lorvalix.biz.mine.more.mapi.paymethod;

import java.io.Serializable;

public class GetPaymentMethodHttpResponse implements Serializable {
    public boolean isBindCreditCard() {
        return isBindCreditCard;
    }

    public int getPayTypeId() {
        return payTypeId;
    }

    /**
     * Named as a bean setter for a boolean property bindCreditCard, while the field it writes is
     * named isBindCreditCard.
     */
    public void setBindCreditCard(boolean isBindCreditCard) {
        this.isBindCreditCard = isBindCreditCard;
    }

    public void setPayTypeId(int payTypeId) {
        this.payTypeId = payTypeId;
    }

    public boolean isBindCreditCard;
    public int payTypeId;
}
