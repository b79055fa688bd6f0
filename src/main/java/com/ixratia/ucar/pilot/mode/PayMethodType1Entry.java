/*
 * Holds payment details: account balance and its description, car type fee, distance,
 * per-kilometre and per-hour fees, free time, payment hint, prepayment amount and description,
 * plus the payment options and coupons offered.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;

import java.util.ArrayList;

public class PayMethodType1Entry extends BaseEntry {

    /**
     * The int fields start at -1, while the string fields start empty.
     */
    public int type = -1;

    // 折合余额说明
    public String accounBalanceDesc = "";
    // 帐户余额
    public String accounBalance = "";

    public String csh = "";

    public String carTypeFee = "";
    // 距离
    public int distance = -1;

    public String carType = "";

    public int feePerKilometer = -1;

    public String feePerHour = "";

    public int freeTimeLength = -1;

    public String payHint = "";

    public String prePayAmount = "";

    public String prepayDesc = "";

    public ArrayList<PayMethod> payItemList = new ArrayList<>();

    public ArrayList<Coupons> couponList = new ArrayList<Coupons>();

}
