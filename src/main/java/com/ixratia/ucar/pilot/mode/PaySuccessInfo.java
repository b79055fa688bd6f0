/*
 * Holds details shown after payment: order id, car type description and fee, payment hint and
 * status, prepayment amount and note, and hourly and per-kilometre fees.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;

public class PaySuccessInfo extends BaseEntry {


    /**
     * orderId and payStatus start at -1; feePerKilometer here is a string, unlike the int field in
     * PayMethodType1Entry.
     */
    public int orderId = -1;

    public String carTypeDesc = "";

    public String payHint = "";

    public int payStatus = -1;

    /**
     * 预计预付金额
     */
    public String prePayAmount = "";

    /**
     * 预计预付说明
     */
    public String prepayDesc = "";

    public String carTypeFee = "";

    /**
     * 车型时长费描述
     */
    public String feePerHour = "";

    /**
     * 里程单价
     */
    public String feePerKilometer = "";


}
