/*
 * Serializable row of the invoice history list carried by InvoiceHistoryListResponse; with no
 * serialVersionUID declared, the default computed one applies.
 */
package com.lorvalix.biz.mine.invoice.mode;

import java.io.Serializable;

public class InvoiceItemInfo implements Serializable {

    /**
     * 发票id
     */
    public String invoiceId; // 发票ID
    public String invoiceAmount;//开票金额
    public String invoiceStatusDesc;// 发票状态描述
    public String invoiceTime;
    /**
     * Boxed Integer, so it can be null when no type was given.
     */
    public Integer invoiceType;
    //自定义id
    public long id;
}
