/*
 * Holds the invoice details of the last successful submission, including recipient, header,
 * address, amount, content, tax and bank fields and amount descriptions, and repackages them as an
 * InvoiceLastSuccessSubmitInfo. The values are stored through the setters.
 * getInvoiceLastSuccessSubmitInfo then copies every one of them into a single info object that is
 * created with the response. Because that object is reused, each call overwrites it with the
 * current values and returns the same instance, so a caller holding an earlier result also sees
 * later changes. Unset string fields copy over as null and replace the info object's empty-string
 * defaults.
 */
package com.lorvalix.biz.mine.invoice.response;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.mode.InvoiceLastSuccessSubmitInfo;

import java.util.ArrayList;

public class InvoiceLastSuccessSubmitResponse extends HttpMapiResponse {

    private String invoiceDefaultId;// 默认id

    private String invoiceDefaultName;// 默认名称

    private String receivePerson;// 收件人

    private String receivePhone;// 收件人电话

    private String invoiceHead;// 发票抬头

    private String invoiceAddress;//发票地址

    private String invoiceCity;//发票所在市/区

    /**
     * A primitive double, so it reads 0.0 when never set rather than null.
     */
    private double invoiceAmount;//发票金额

    private String invoiceContent;//发票内容

    private String taxpayerIdentiNumber;//纳税人识别号
    private String registereAddress;//注册地址 ;
    private String registereMobile;//注册电话
    private String openBank;   //开户银行名称
    private String bankAccount;//开户银行账号
    private String remark;//备注
    /**
     * Handed to the info object by reference, not copied, so edits to one list show up in the
     * other.
     */
    private ArrayList<String> invoiceAmtDescList;//开票金额描述

    /**
     * Created once per response; the getter below refills this same instance and returns it.
     */
    private InvoiceLastSuccessSubmitInfo invoiceLastSuccessSubmitInfo = new InvoiceLastSuccessSubmitInfo();

    public String getInvoiceDefaultId() {
        return invoiceDefaultId;
    }

    public void setInvoiceDefaultId(String invoiceDefaultId) {
        this.invoiceDefaultId = invoiceDefaultId;
    }

    public String getInvoiceDefaultName() {
        return invoiceDefaultName;
    }

    public void setInvoiceDefaultName(String invoiceDefaultName) {
        this.invoiceDefaultName = invoiceDefaultName;
    }

    public String getReceivePerson() {
        return receivePerson;
    }

    public void setReceivePerson(String receivePerson) {
        this.receivePerson = receivePerson;
    }

    public String getInvoiceHead() {
        return invoiceHead;
    }

    public void setInvoiceHead(String invoiceHead) {
        this.invoiceHead = invoiceHead;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getInvoiceCity() {
        return invoiceCity;
    }

    public void setInvoiceCity(String invoiceCity) {
        this.invoiceCity = invoiceCity;
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    /**
     * Takes a primitive, so a missing amount cannot be stored as null and stays 0.0 unless set.
     */
    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getTaxpayerIdentiNumber() {
        return taxpayerIdentiNumber;
    }

    public void setTaxpayerIdentiNumber(String taxpayerIdentiNumber) {
        this.taxpayerIdentiNumber = taxpayerIdentiNumber;
    }

    public String getRegistereAddress() {
        return registereAddress;
    }

    public void setRegistereAddress(String registereAddress) {
        this.registereAddress = registereAddress;
    }

    public String getRegistereMobile() {
        return registereMobile;
    }

    public void setRegistereMobile(String registereMobile) {
        this.registereMobile = registereMobile;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ArrayList<String> getInvoiceAmtDescList() {
        return invoiceAmtDescList;
    }

    /**
     * Stores the given reference; a later getInvoiceLastSuccessSubmitInfo passes that same
     * reference on.
     */
    public void setInvoiceAmtDescList(ArrayList<String> invoiceAmtDescList) {
        this.invoiceAmtDescList = invoiceAmtDescList;
    }

    /**
     * The field starts non-null and no method here reassigns it, so the copy block runs on every
     * call.
     */
    public InvoiceLastSuccessSubmitInfo getInvoiceLastSuccessSubmitInfo() {
        if (invoiceLastSuccessSubmitInfo != null) {
            // Each assignment replaces whatever the info object held, so a null field here becomes
            // null there.
            invoiceLastSuccessSubmitInfo.remark = this.remark;
            invoiceLastSuccessSubmitInfo.taxpayerIdentiNumber = this.taxpayerIdentiNumber;
            invoiceLastSuccessSubmitInfo.bankAccount = this.bankAccount;
            invoiceLastSuccessSubmitInfo.openBank = this.openBank;
            invoiceLastSuccessSubmitInfo.invoiceAddress = this.invoiceAddress;
            // Copies the double as it is, for example 0.0 when no amount was ever set.
            invoiceLastSuccessSubmitInfo.invoiceAmount = this.invoiceAmount;
            invoiceLastSuccessSubmitInfo.invoiceCity = this.invoiceCity;
            invoiceLastSuccessSubmitInfo.invoiceAmtDescList = this.invoiceAmtDescList;
            invoiceLastSuccessSubmitInfo.invoiceContent = this.invoiceContent;
            invoiceLastSuccessSubmitInfo.invoiceDefaultId = this.invoiceDefaultId;
            invoiceLastSuccessSubmitInfo.invoiceDefaultName = this.invoiceDefaultName;
            invoiceLastSuccessSubmitInfo.invoiceHead = this.invoiceHead;
            invoiceLastSuccessSubmitInfo.receivePerson = this.receivePerson;
            invoiceLastSuccessSubmitInfo.receivePhone = this.receivePhone;
            invoiceLastSuccessSubmitInfo.registereAddress = this.registereAddress;
            invoiceLastSuccessSubmitInfo.registereMobile = this.registereMobile;
        }

        // Always returns the shared instance rather than a new object.
        return invoiceLastSuccessSubmitInfo;
    }
}
