/*
 * Holds the details of the last successful invoice submission.
 * InvoiceLastSuccessSubmitResponse.getInvoiceLastSuccessSubmitInfo fills it field by field. The
 * copy overwrites the empty-string defaults with the response values, which may be null.
 */
package com.lorvalix.biz.mine.invoice.mode;

import com.lorvalix.base.mode.BaseEntry;

import java.util.ArrayList;

public class InvoiceLastSuccessSubmitInfo extends BaseEntry {

    public String invoiceDefaultId = "";// 默认id
    public String invoiceDefaultName = "";// 默认名称
    public String receivePerson = "";// 收件人
    public String receivePhone = "";// 收件人电话
    public String invoiceHead = "";// 发票抬头
    public String invoiceAddress = "";//发票地址
    public String invoiceCity = "";//发票所在市/区
    /**
     * A double, unlike the string amounts used in the other invoice models.
     */
    public double invoiceAmount = 0; //发票金额
    public String invoiceContent = ""; //发票内容
    public String taxpayerIdentiNumber = "";  //纳税人识别号
    public String registereAddress = "";    //注册地址
    public String registereMobile = "";  //注册电话
    public String openBank = "";  //开户银行
    public String bankAccount = "";//银行账号
    public String remark = ""; // 备注

    /**
     * The copy replaces this with the response's list reference, so it can become null.
     */
    public ArrayList<String> invoiceAmtDescList = new ArrayList<>();
}
