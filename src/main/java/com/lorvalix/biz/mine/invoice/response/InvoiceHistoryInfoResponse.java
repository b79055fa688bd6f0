/*
 * Receives an invoice detail response whose sections are key-value rows and turns it into an
 * InvoiceInfoItem through onParser. onParser returns null when the invoice section is absent.
 * Otherwise it copies every row of the invoice, logistics, recipient and journey sections into new
 * InvoiceInfoItemKV objects and skips any other section that is absent. Each copy step has its own
 * try block, so a row that fails is logged and dropped while the rest go through. onParser should
 * run once per response, because infoItem is created once and a second call appends every row
 * again to the same lists.
 */
package com.lorvalix.biz.mine.invoice.response;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.mode.InvoiceInfoItem;
import com.lorvalix.biz.mine.invoice.mode.InvoiceInfoItemKV;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryInfoResponse extends HttpMapiResponse {
    private String invoiceInfoDesc;
    /**
     * Null when the response carries no invoice section, which makes onParser return null.
     */
    private ArrayList<InvoiceInfoItemKV> invoiceInfo;
    private String logisticsInfoDesc;
    private ArrayList<InvoiceInfoItemKV> logisticsInfo;
    private String receiveInfoDesc;
    private ArrayList<InvoiceInfoItemKV> receiveInfo;
    /**
     * The outer list has one entry per journey item, and each inner list holds that item's rows.
     */
    private ArrayList<ArrayList<InvoiceInfoItemKV>> journeyInfo;
    private String journeyInfoDesc;
    private String remarkDesc;// 备注
    private InvoiceInfoItemKV remarkInfo;
    /**
     * Created together with the response and reused by every onParser call.
     */
    private InvoiceInfoItem infoItem = new InvoiceInfoItem();

    public ArrayList<ArrayList<InvoiceInfoItemKV>> getJourneyInfo() {
        return journeyInfo;
    }

    public void setJourneyInfo(ArrayList<ArrayList<InvoiceInfoItemKV>> journeyInfo) {
        this.journeyInfo = journeyInfo;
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
    public ArrayList<InvoiceInfoItemKV> getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(ArrayList<InvoiceInfoItemKV> invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    /**
     * 获取物流信息描述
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
    public ArrayList<InvoiceInfoItemKV> getLogisticsInfo() {
        return logisticsInfo;
    }

    public void setLogisticsInfo(ArrayList<InvoiceInfoItemKV> logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    /**
     * 获取收件人信息描述
     *
     * @return:收件人信息描述
     */
    public String getReceiveInfoDesc() {
        return receiveInfoDesc;
    }

    public void setReceiveInfoDesc(String receiveInfoDesc) {
        this.receiveInfoDesc = receiveInfoDesc;
    }

    /**
     * 获取收件人信息
     *
     * @return:收件人信息
     */
    public ArrayList<InvoiceInfoItemKV> getReceiveInfo() {
        return receiveInfo;
    }

    public void setReceiveInfo(ArrayList<InvoiceInfoItemKV> receiveInfo) {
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

    /**
     * Returns null only when invoiceInfo is null; an empty invoiceInfo still yields a non-null
     * item, with the other sections copied as usual.
     */
    public InvoiceInfoItem onParser() {
        if (invoiceInfo == null) {
            return null;
        }

        // 发票信息
        infoItem.invoiceInfoDesc = getInvoiceInfoDesc();
        // Needs no null check, because the guard above has already returned when invoiceInfo is
        // null.
        for (int i = 0; i < invoiceInfo.size(); i++) {
            try {
                // A null row makes the read of .k throw NullPointerException, which the catch
                // logs, so that row is left out; for example, rows [a, null, c] give two entries.
                InvoiceInfoItemKV item = new InvoiceInfoItemKV(invoiceInfo.get(i).k, invoiceInfo.get(i).v);
                infoItem.invoiceInfo.add(item);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // 物流信息
        infoItem.logisticsInfoDesc = getLogisticsInfoDesc();
        // The null check sits in the loop condition, so a missing logistics section leaves the
        // item's list empty while its description is still copied.
        for (int i = 0; logisticsInfo != null && i < logisticsInfo.size(); i++) {
            try {
                InvoiceInfoItemKV item = new InvoiceInfoItemKV(logisticsInfo.get(i).k, logisticsInfo.get(i).v);
                infoItem.logisticsInfo.add(item);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // 收件人信息
        infoItem.receiveInfDesc = getReceiveInfoDesc();
        // Follows the same pattern: absent recipient rows leave an empty list and a description
        // that may be null.
        for (int i = 0; receiveInfo != null && i < receiveInfo.size(); i++) {
            try {
                InvoiceInfoItemKV item = new InvoiceInfoItemKV(receiveInfo.get(i).k, receiveInfo.get(i).v);
                infoItem.receiveInfo.add(item);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // 行程单信息
        infoItem.journeyInfoDesc = getJourneyInfoDesc();
        // Each journey entry becomes a new inner list. If any row in an entry throws, the add
        // below is never reached, so the whole entry is dropped; an entry [x, null] gives no inner
        // list at all.
        for (int i = 0; journeyInfo != null && i < journeyInfo.size(); i++) {
            try {
                List<InvoiceInfoItemKV> invoiceInfoItemKVList = journeyInfo.get(i);
                List<InvoiceInfoItemKV> orderFeeInfoItemKVList = new ArrayList<>();
                // An inner list that is null throws on size(), and the catch skips that entry.
                for (int j = 0; j < invoiceInfoItemKVList.size(); j++) {
                    orderFeeInfoItemKVList.add(new InvoiceInfoItemKV(invoiceInfoItemKVList.get(j).k, invoiceInfoItemKVList.get(j).v));
                }

                infoItem.journeyInfo.add(orderFeeInfoItemKVList);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // 备注信息
        infoItem.remarkDesc = getRemarkDesc();
        // Passes on the same InvoiceInfoItemKV object instead of building a new one as the row
        // copies above do.
        infoItem.remarkInfo = getRemarkInfo();

        return infoItem;
    }
}
