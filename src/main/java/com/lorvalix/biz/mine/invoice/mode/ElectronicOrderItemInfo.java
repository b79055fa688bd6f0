/*
 * Carries one order row of an electronic invoice list: its string fields default to empty, and two
 * flags control whether the row is selected and whether its end point is shown.
 */
package com.lorvalix.biz.mine.invoice.mode;

import com.lorvalix.base.mode.BaseEntry;

public class ElectronicOrderItemInfo extends BaseEntry {
    public String orderAmount = "";
    public String orderAmountDesc = "";
    public String orderNo = "";
    public String orderNoDesc = "";
    public String orderTime = "";
    public String startAddress = "";
    public String endAddress = "";
    public String passengerName = "";
    public String orderId = "";//内部的订单id(系统)
    public String passengerTel = "";
    public boolean isChecked = false;
    /**
     * Defaults to true here, while the flag of the same name in InvoiveOrderItemInfo defaults to
     * false.
     */
    public boolean isShowEndPoint = true;
}
