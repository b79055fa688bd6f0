/*
 * Carries one pay call for a finished order; all five values, the sums included, are strings that
 * stay null until set.
 */
package com.cytavia.trip.mapi.tcartrippay;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Pays a finished taxi order; money is the payable sum, amount the total fee.
 */
public class TCarTripPayRequest extends HttpMapiRequest {
    /**
     * Kept as text, so nothing is parsed or rounded here; money and amount go out exactly as the
     * caller formatted them.
     */
    private String money;
    private String orderId;
    private String orderNo;
    private String amount;
    private String driverId;

    @Override
    public String apiPath() {
        return "/resource/m/tcar/cdms/order/pay";
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
