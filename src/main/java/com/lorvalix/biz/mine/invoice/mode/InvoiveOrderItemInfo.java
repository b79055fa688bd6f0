/*
 * One selectable order row in the list of journeys for invoicing. For each row,
 * InvoiceJourneyListResponse.onParser sets isChecked to false and copies mayOrderAmount into
 * firstOrderAmountNumebr2.
 */
package com.lorvalix.biz.mine.invoice.mode;

import com.lorvalix.base.mode.BaseEntry;

public class InvoiveOrderItemInfo extends BaseEntry {
    public String passengerName = "";
    public String passengerTel = "";
    public String statusDesc = "";

    public String orderTime = "";
    public String startAddress = "";
    public String endAddress = "";

    public String orderId = "";//内部的订单id(系统)
    public int orderCount = 0;
    /**
     * Defaults to -10 when no value is assigned.
     */
    public int payState = -10;//支付状态
    public String orderAmountDesc = "";
    public String orderAmount = "";
    public String mayOrderAmountDesc = "";
    public String mayOrderAmount = "";

    public String firstOrderAmountNumebr2 = "";//订单开票金额
    public boolean isChecked = false;
    public int moneyOrJourne = 0;//开票方式
    /**
     * Defaults to false here.
     */
    public boolean isShowEndPoint = false;
}
