/*
 * Holds a fee result as plain fields with getters and setters: strings for car type, fee
 * structure, coupon and payment texts, and ints for status, coupon amount, deduction amount and
 * price. No method computes or checks anything, so each getter returns exactly what was last set
 * or the field's initial value.
 */
package com.lorvalix.biz.mine.trip.mapi.tripdetail;

import java.io.Serializable;

public class CalcOrderFeeResponse implements Serializable
{
    /**
     * These first three strings start as empty text, while the later String fields start null, so
     * a caller reading an untouched response gets "" here but null for the coupon description,
     * money sign, pay state, coupon title and promotion text.
     */
    private String carType = "";
    private String feeStrucDesc = "";
    private String cashCouponId = "";
    /**
     * The ints default to 0 when never set, which cannot be told apart from a 0 that was set on
     * purpose.
     */
    private int status;
    private int cashCouponAmount;
    private int cashDeductionAmount;
    private String cashCouponDesc;
    private String moneySign;
    /**
     * Held apart from moneySign; nothing here joins the number with its sign.
     */
    private int price;
    private String payStateDesc;
    private String cashCouponTitle;
    private String promotionDesc;

    public String getCarType()
    {
        return carType;
    }

    public void setCarType(String carType)
    {
        this.carType = carType;
    }

    public String getFeeStrucDesc()
    {
        return feeStrucDesc;
    }

    public void setFeeStrucDesc(String feeStrucDesc)
    {
        this.feeStrucDesc = feeStrucDesc;
    }

    public String getCashCouponId()
    {
        return cashCouponId;
    }

    public void setCashCouponId(String cashCouponId)
    {
        this.cashCouponId = cashCouponId;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public int getCashCouponAmount()
    {
        return cashCouponAmount;
    }

    public void setCashCouponAmount(int cashCouponAmount)
    {
        this.cashCouponAmount = cashCouponAmount;
    }

    public int getCashDeductionAmount()
    {
        return cashDeductionAmount;
    }

    public void setCashDeductionAmount(int cashDeductionAmount)
    {
        this.cashDeductionAmount = cashDeductionAmount;
    }

    public String getCashCouponDesc()
    {
        return cashCouponDesc;
    }

    public void setCashCouponDesc(String cashCouponDesc)
    {
        this.cashCouponDesc = cashCouponDesc;
    }

    public String getMoneySign()
    {
        return moneySign;
    }

    public void setMoneySign(String moneySign)
    {
        this.moneySign = moneySign;
    }

    public int getPrice()
    {
        return price;
    }

    public void setPrice(int price)
    {
        this.price = price;
    }

    public String getPayStateDesc()
    {
        return payStateDesc;
    }

    public void setPayStateDesc(String payStateDesc)
    {
        this.payStateDesc = payStateDesc;
    }

    public String getCashCouponTitle()
    {
        return cashCouponTitle;
    }

    public void setCashCouponTitle(String cashCouponTitle)
    {
        this.cashCouponTitle = cashCouponTitle;
    }

    public String getPromotionDesc()
    {
        return promotionDesc;
    }

    public void setPromotionDesc(String promotionDesc)
    {
        this.promotionDesc = promotionDesc;
    }

}
