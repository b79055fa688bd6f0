/*
 * Request that submits an invoice. It is a flat holder of twenty fields with a fixed path; nothing
 * in it derives one field from another or checks any of them. Numeric and boolean fields start at
 * 0 and false, and string and array fields at null, so anything the caller leaves unset is sent
 * with those values. The receiver and taxpayer fields repeat those of InvoicePriorSetAddRequest
 * but are declared here separately, so a change to one class does not reach the other.
 */
package com.lorvalix.biz.mine.invoice.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Asks for an invoice: amount, pieces, type, the orders it covers, and receiver and taxpayer data; saveFlag also keeps them as a default.
 */
public class InvoicingRequest extends HttpMapiRequest {
    /**
     * Money is held as double. The amount, the per-piece money and the piece count are set
     * independently: nothing here turns 300.0 over 3 pieces into a moneyPerPiece of 100.0, so the
     * caller sets each one.
     */
    private double invoiceAmount;
    private double moneyPerPiece;
    private int invoicePiece;
    /**
     * invoiceType is a plain int, so an unset type is sent as 0.
     */
    private int invoiceType;
    /**
     * The accessors for this flag are getIsOnePiece and setIsOnePiece rather than isOnePiece();
     * saveFlag follows the same pattern with getSaveFlag.
     */
    private boolean isOnePiece;
    /**
     * The setter keeps the caller's array rather than a copy; the field is null when no orders
     * have been set.
     */
    private String[] orderId;
    private String invoiceContent;
    /**
     * defaultInvoiceId is a plain id string and stays null unless it is set; saveFlag starts as
     * false.
     */
    private String defaultInvoiceId;
    private boolean saveFlag;
    private String receivePerson;
    private String receivePhone;
    private String invoiceHead;
    private String invoiceCity;
    private String invoiceAddress;
    /**
     * The taxpayer and bank strings are passed through unchecked, as the receiver fields above
     * are.
     */
    private String taxpayerIdentiNumber;
    private String registereAddress;
    private String registereMobile;
    private String openBank;
    private String bankAccount;
    private String remark;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/invoice/submit";
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public double getMoneyPerPiece() {
        return moneyPerPiece;
    }

    public void setMoneyPerPiece(double moneyPerPiece) {
        this.moneyPerPiece = moneyPerPiece;
    }

    public int getInvoicePiece() {
        return invoicePiece;
    }

    public void setInvoicePiece(int invoicePiece) {
        this.invoicePiece = invoicePiece;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public boolean getIsOnePiece() {
        return isOnePiece;
    }

    public void setIsOnePiece(boolean isOnePiece) {
        this.isOnePiece = isOnePiece;
    }

    public String[] getOrderId() {
        return orderId;
    }

    public void setOrderId(String[] orderId) {
        this.orderId = orderId;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getDefaultInvoiceId() {
        return defaultInvoiceId;
    }

    public void setDefaultInvoiceId(String defaultInvoiceId) {
        this.defaultInvoiceId = defaultInvoiceId;
    }

    public boolean getSaveFlag() {
        return saveFlag;
    }

    public void setSaveFlag(boolean saveFlag) {
        this.saveFlag = saveFlag;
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
