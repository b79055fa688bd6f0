/*
 * Serializable bean holding one trip order's detail: identifiers, score, status, payment text, a
 * list of fee lines and a nested driver record, each read and written through a plain getter and
 * setter pair. Most string fields and both object fields start non-null, so a freshly built
 * instance can be read without null checks. payType is the exception and stays null until it is
 * set. Setters store the passed reference as is, so a caller that keeps the list or driver object
 * it passed in shares that object with this response.
 */
package com.cytavia.trip.mapi.detail;

import com.cytavia.trip.model.TCarActualFeeInfoEntry;
import com.cytavia.trip.model.TCarTripDriverInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class TCarTripDetailResponse implements Serializable {

    /**
     * Strings default to "" rather than null, but a setter given null replaces that default, so
     * the non-null guarantee holds only until then.
     */
    private String orderNo = "";
    private int orderScore;
    private String payableMoney = "";
    /**
     * No initializer, unlike its neighbours, so getPayType returns null on a new instance;
     * TCarTripFeeDetailResponse holds payType as an int instead.
     */
    private String payType;
    private int status;

    private String orderId = "";// 订单id


    private String payStatusDesc = "";
    private String nonePay = "";
    private String payableMoneyUnSingle = "";
    private String totalFeeUnSigle = "";

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Bean introspection derives the property name isShowPhone from getIsShowPhone, which matches
     * this field's name; renaming either the field or the accessor pair breaks that match.
     */
    private boolean isShowPhone;
    private boolean isOutTimePay;

    public String getNonePay() {
        return nonePay;
    }

    public void setNonePay(String nonePay) {
        this.nonePay = nonePay;
    }

    public String getPayableMoneyUnSingle() {
        return payableMoneyUnSingle;
    }

    public void setPayableMoneyUnSingle(String payableMoneyUnSingle) {
        this.payableMoneyUnSingle = payableMoneyUnSingle;
    }

    public String getPayStatusDesc() {
        return payStatusDesc;
    }

    public void setPayStatusDesc(String payStatusDesc) {
        this.payStatusDesc = payStatusDesc;
    }

    public String getTotalFeeUnSigle() {
        return totalFeeUnSigle;
    }

    public void setTotalFeeUnSigle(String totalFeeUnSigle) {
        this.totalFeeUnSigle = totalFeeUnSigle;
    }

    /**
     * Starts as an empty list, so callers can iterate it without a null check; getDetailFeeList
     * hands out this same list, so changes made through it alter the response.
     */
    private ArrayList<TCarActualFeeInfoEntry> detailFeeList = new ArrayList<>();


    private String totalFee = "";


    public ArrayList<TCarActualFeeInfoEntry> getDetailFeeList() {
        return detailFeeList;
    }

    public void setDetailFeeList(ArrayList<TCarActualFeeInfoEntry> detailFeeList) {
        this.detailFeeList = detailFeeList;
    }


    /**
     * Begins as an empty TCarTripDriverInfo, so getDriverInfo is non-null by default;
     * setDriverInfo(null) removes that guarantee.
     */
    private TCarTripDriverInfo driverInfo = new TCarTripDriverInfo();

    public TCarTripDriverInfo getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(TCarTripDriverInfo driverInfo) {
        this.driverInfo = driverInfo;
    }

    public boolean getIsShowPhone() {
        return isShowPhone;
    }

    public void setIsShowPhone(boolean isShowPhone) {
        this.isShowPhone = isShowPhone;
    }

    public boolean getIsOutTimePay() {
        return isOutTimePay;
    }

    public void setIsOutTimePay(boolean isOutTimePay) {
        this.isOutTimePay = isOutTimePay;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderScore() {
        return orderScore;
    }

    public void setOrderScore(int orderScore) {
        this.orderScore = orderScore;
    }

    public String getPayableMoney() {
        return payableMoney;
    }

    public void setPayableMoney(String payableMoney) {
        this.payableMoney = payableMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }


}
