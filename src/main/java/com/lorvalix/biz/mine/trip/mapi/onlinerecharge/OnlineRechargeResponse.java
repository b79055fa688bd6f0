/*
 * Carries four credit and payment values and turns them into an OnlinePayInfo through
 * getSuccessData, which reads the fields as they stand when it is called, so the setters need to
 * run before it.
 */
package com.lorvalix.biz.mine.trip.mapi.onlinerecharge;

import com.lorvalix.biz.mine.trip.mode.OnlinePayInfo;

import java.io.Serializable;

public class OnlineRechargeResponse implements Serializable
{
    private int creditStatus;

    private String creditStatusDesc;

    private String buttonDesc;

    /**
     * Kept as text, so no numeric parsing or rounding happens in this class.
     */
    private String payableAmount;

    /**
     * Builds a fresh OnlinePayInfo on each call and copies the four fields straight across; an
     * unset status comes through as 0 and unset strings as null.
     */
    public OnlinePayInfo getSuccessData()
    {
        OnlinePayInfo info = new OnlinePayInfo();
        info.creditStatus = this.creditStatus;
        info.creditStatusDesc = this.creditStatusDesc;
        info.buttonDesc = this.buttonDesc;
        info.payableAmount = this.payableAmount;
        return info;
    }

    public int getCreditStatus()
    {
        return creditStatus;
    }

    public void setCreditStatus(int creditStatus)
    {
        this.creditStatus = creditStatus;
    }

    public String getCreditStatusDesc()
    {
        return creditStatusDesc;
    }

    public void setCreditStatusDesc(String creditStatusDesc)
    {
        this.creditStatusDesc = creditStatusDesc;
    }

    public String getButtonDesc()
    {
        return buttonDesc;
    }

    public void setButtonDesc(String buttonDesc)
    {
        this.buttonDesc = buttonDesc;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }
}
