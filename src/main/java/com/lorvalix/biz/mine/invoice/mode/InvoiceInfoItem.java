/*
 * Serializable holder for an invoice detail view with invoice, logistics, recipient and journey
 * sections, each a description string plus key-value rows, and a remark kept as a single pair.
 * InvoiceHistoryInfoResponse.onParser fills one of these by appending copied rows to the lists
 * that are already created here, so those lists must not be null at that point. The journey
 * section nests one inner row list per journey entry.
 */
package com.lorvalix.biz.mine.invoice.mode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InvoiceInfoItem implements Serializable {
    /**
     * Fixed at -1; changing it makes instances serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = -1;
    public String invoiceInfoDesc;
    public List<InvoiceInfoItemKV> invoiceInfo = new ArrayList<>();
    public String logisticsInfoDesc;
    public List<InvoiceInfoItemKV> logisticsInfo = new ArrayList<>();
    public String receiveInfDesc;
    public List<InvoiceInfoItemKV> receiveInfo = new ArrayList<>();
    public String journeyInfoDesc;
    /**
     * Has no initializer, so it stays null unless assigned; onParser fills journeyInfo, not this
     * field.
     */
    public List<List<InvoiceInfoItemKV>> jInfo;
    /**
     * Each inner list holds the key-value rows of one journey entry.
     */
    public List<List<InvoiceInfoItemKV>> journeyInfo = new ArrayList<>();
    public String remarkDesc;// 备注
    /**
     * Null unless set; onParser stores the response's own pair object here rather than a new copy.
     */
    public InvoiceInfoItemKV remarkInfo;

    public InvoiceInfoItem() {
    }

    /**
     * 获取发票信息
     *
     * @return:发票信息描述
     */
    public String getInvoiceInfoDesc() {
        return invoiceInfoDesc;
    }

    public void setInvoiceInfoDesc(String invoiceInfoDesc) {
        this.invoiceInfoDesc = invoiceInfoDesc;
    }

    /**
     * 获取发票信息
     *
     * @return:发票信息
     */
    public List getInvoiceInfo() {
        return invoiceInfo;
    }

    /**
     * Takes a raw List, so element types are not checked; passing null replaces the empty default,
     * and a later append by onParser would then throw.
     */
    public void setInvoiceInfo(List invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    /**
     * 获取物流信息
     *
     * @return:物流信息描述
     */
    public String getLogisticsInfoDesc() {
        return logisticsInfoDesc;
    }

    public void setLogisticsInfoDesc(String logisticsInfoDesc) {
        this.logisticsInfoDesc = logisticsInfoDesc;
    }

    /**
     * 获取物流信息
     *
     * @return:物流信息
     */
    public List getLogisticsInfo() {
        return logisticsInfo;
    }

    public void setLogisticsInfo(List logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    /**
     * 获取收件人信息描述
     *
     * @return:收件人信息描述
     */
    public String getReceiveInfDesc() {
        return receiveInfDesc;
    }

    public void setReceiveInfDesc(String receiveInfDesc) {
        this.receiveInfDesc = receiveInfDesc;
    }

    /**
     * 获取收件人信息
     *
     * @return:收件人信息
     */
    public List getReceiveInfo() {
        return receiveInfo;
    }

    public void setReceiveInfo(List receiveInfo) {
        this.receiveInfo = receiveInfo;
    }

    /**
     * 获取行程单信息描述
     *
     * @return:行程单信息描述
     */
    public String getJourneyInfoDesc() {
        return journeyInfoDesc;
    }

    public void setJourneyInfoDesc(String journeyInfoDesc) {
        this.journeyInfoDesc = journeyInfoDesc;
    }

    /**
     * 获取行程单信息
     *
     * @return:行程单信息
     */
    public List getJourneyInfo() {
        return journeyInfo;
    }

    public void setJourneyInfo(List journeyInfo) {
        this.journeyInfo = journeyInfo;
    }

    /**
     * 获取备注信息
     *
     * @return:备注信息描述
     */
    public String getRemarkDesc() {
        return remarkDesc;
    }

    public void setRemarkDesc(String remarkDesc) {
        this.remarkDesc = remarkDesc;
    }

    /***
     * 获取备注信息
     *
     * @return:备注信息
     */
    public InvoiceInfoItemKV getRemarkInfo() {
        return remarkInfo;
    }

    public void setRemarkInfo(InvoiceInfoItemKV remarkInfo) {
        this.remarkInfo = remarkInfo;
    }
}
