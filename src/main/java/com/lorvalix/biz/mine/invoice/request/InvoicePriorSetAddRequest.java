/*
 * Request that saves a default invoice. It holds eleven string fields, each null until its setter
 * runs, and adds no checks, so empty or missing values go through as given.
 * InvoicePriorSetEditRequset extends it and reuses every field with its own path. A field added,
 * removed or renamed here therefore changes the edit request too.
 */
package com.lorvalix.biz.mine.invoice.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Saves a new default invoice: receiver, title, address and the taxpayer's bank data.
 */
public class InvoicePriorSetAddRequest extends HttpMapiRequest {
    private String receivePerson;
    private String receivePhone;
    private String invoiceHead;
    private String invoiceCity;
    private String invoiceAddress;
    /**
     * The taxpayer and bank strings from here to bankAccount are stored exactly as passed in; no
     * format of a number or account is checked.
     */
    private String taxpayerIdentiNumber;
    private String registereAddress;
    private String registereMobile;
    private String openBank;
    private String bankAccount;
    /**
     * remark is free text and may stay null when the caller sets nothing.
     */
    private String remark;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/invoice/default/add";
    }

    public String getReceivePerson() {
        return receivePerson;
    }

    public void setReceivePerson(String receivePerson) {
        this.receivePerson = receivePerson;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getInvoiceHead() {
        return invoiceHead;
    }

    public void setInvoiceHead(String invoiceHead) {
        this.invoiceHead = invoiceHead;
    }

    public String getInvoiceCity() {
        return invoiceCity;
    }

    public void setInvoiceCity(String invoiceCity) {
        this.invoiceCity = invoiceCity;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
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
}
