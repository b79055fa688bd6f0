/*
 * Collects the fields of one invoice submission; every string starts empty, so none of them is
 * null until something assigns null.
 */
package com.lorvalix.biz.mine.invoice.mode;

import com.lorvalix.base.mode.BaseEntry;

import java.util.ArrayList;

public class InvoiceEntry extends BaseEntry {

    /**
     * 发票抬头
     */
    public String invoiceHead = "";
    /**
     * 邮寄地址
     */
    public String invoiceAddress = "";
    /**
     * 收件人电话
     */
    public String receivePhone = "";
    /**
     * 收件人姓名
     */
    public String receivePerson = "";
    /**
     * 发票内容
     */
    public String invoiceContent = "";

    public String orderId = ""; //订单ID
    public String invoiceAmount = ""; //开票金额

    /**
     * Starts as an empty mutable list, so order ids can be appended without a null check; it is
     * kept apart from the single orderId string.
     */
    public ArrayList<String> orderIdArr = new ArrayList<String>();
}
