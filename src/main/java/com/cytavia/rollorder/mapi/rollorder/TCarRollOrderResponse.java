/*
 * Order-detail payload for a roll order, a BaseEntry whose public fields are mirrored by plain
 * getters and setters. It carries order identity, payment type, status texts, driver info, start
 * and end points, predicted destination and driver cancel-dialog data. Most strings, the driver
 * info and the counters start with non-null defaults, so a reader gets empty values rather than
 * null until a setter replaces them. The predicted-destination coordinates, the message and the
 * cancel-dialog texts have no default and stay null until set.
 */
package com.cytavia.rollorder.mapi.rollorder;

import com.cytavia.rollorder.model.TCarRollOrderDriverInfo;
import com.lorvalix.base.mode.BaseEntry;

/**
 * Description: 订单详情
 */
public class TCarRollOrderResponse extends BaseEntry {
    public String orderNo;//订单id
    public int payType; //支付类型
    public String preEndPoint;//预测目的地
    /**
     * Boxed Double with no default, so it is null until set, unlike the start and end coordinates
     * below, which are strings defaulting to an empty string.
     */
    public Double preOrderEndLon; //预测目的地lon
    public Double preOrderEndLat; //预测目的地lat
    /**
     * No default, so this is null until setMessage is called, unlike the status strings that start
     * empty.
     */
    public String message;
    public int notifyDriverNum; //已通知司机（个）
    public String driverCanleTitle;//司机取消弹窗-标题
    public String driverCanleReason;//司机取消弹窗-原因
    /**
     * The getter is isDriverCanceled() and the setter setIsDriverCanceled(). Rename the field and
     * both accessors together so any code using either name keeps matching; the same pattern holds
     * for isDriverServingOrder and isUcarServing.
     */
    public boolean isDriverCanceled;//司机是否已取消
    public boolean isDriverServingOrder;//司机是否正在服务中订单
    public boolean isUcarServing;//是否使用ucar服务
    /**
     * Defaults to 0 until setAllotResult is called.
     */
    public int allotResult = 0;
    /**
     * Status and point strings default to an empty string, so callers can use them without a null
     * check unless a setter explicitly passes null.
     */
    public String orderStatusDesc = "";
    public String orderStatusTips = "";
    /**
     * Starts as a fresh object, so getDriverInfo() returns non-null until setDriverInfo(null) is
     * called.
     */
    public TCarRollOrderDriverInfo driverInfo = new TCarRollOrderDriverInfo();
    public String startLat = "";
    public String startLon = "";
    public String endLat = "";
    public String endLon = "";
    public int orderType = 0;
    public String orderTypeDesc = "";
    /**
     * Boxed Integer defaulting to 0. The setter accepts null, so code that unboxes
     * getCountDownSec() into an int must handle a null value.
     */
    public Integer countDownSec = 0;
    public String startPoint = "";
    public String endPoint = "";
    /**
     * Primitive int, so it reads 0 when never set.
     */
    public int dialogRemainSec;//对话框剩余出现时间

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getAllotResult() {
        return allotResult;
    }

    public void setAllotResult(int allotResult) {
        this.allotResult = allotResult;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public String getOrderStatusTips() {
        return orderStatusTips;
    }

    public void setOrderStatusTips(String orderStatusTips) {
        this.orderStatusTips = orderStatusTips;
    }

    public TCarRollOrderDriverInfo getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(TCarRollOrderDriverInfo driverInfo) {
        this.driverInfo = driverInfo;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLon() {
        return startLon;
    }

    public void setStartLon(String startLon) {
        this.startLon = startLon;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLon() {
        return endLon;
    }

    public void setEndLon(String endLon) {
        this.endLon = endLon;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeDesc() {
        return orderTypeDesc;
    }

    public void setOrderTypeDesc(String orderTypeDesc) {
        this.orderTypeDesc = orderTypeDesc;
    }

    public Integer getCountDownSec() {
        return countDownSec;
    }

    public void setCountDownSec(Integer countDownSec) {
        this.countDownSec = countDownSec;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPreEndPoint() {
        return preEndPoint;
    }

    public void setPreEndPoint(String preEndPoint) {
        this.preEndPoint = preEndPoint;
    }

    public boolean isDriverServingOrder() {
        return isDriverServingOrder;
    }

    /**
     * Setter carries the is prefix while the getter is isDriverServingOrder(); both touch the same
     * field.
     */
    public void setIsDriverServingOrder(boolean isDriverServingOrder) {
        this.isDriverServingOrder = isDriverServingOrder;
    }

    public Double getPreOrderEndLon() {
        return preOrderEndLon;
    }

    public void setPreOrderEndLon(Double preOrderEndLon) {
        this.preOrderEndLon = preOrderEndLon;
    }

    public Double getPreOrderEndLat() {
        return preOrderEndLat;
    }

    public void setPreOrderEndLat(Double preOrderEndLat) {
        this.preOrderEndLat = preOrderEndLat;
    }

    public boolean isUcarServing() {
        return isUcarServing;
    }

    public void setIsUcarServing(boolean isUcarServing) {
        this.isUcarServing = isUcarServing;
    }

    public int getNotifyDriverNum() {
        return notifyDriverNum;
    }

    public void setNotifyDriverNum(int notifyDriverNum) {
        this.notifyDriverNum = notifyDriverNum;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDriverCanleTitle() {
        return driverCanleTitle;
    }

    public void setDriverCanleTitle(String driverCanleTitle) {
        this.driverCanleTitle = driverCanleTitle;
    }

    public String getDriverCanleReason() {
        return driverCanleReason;
    }

    public void setDriverCanleReason(String driverCanleReason) {
        this.driverCanleReason = driverCanleReason;
    }

    public boolean isDriverCanceled() {
        return isDriverCanceled;
    }

    public void setIsDriverCanceled(boolean isDriverCanceled) {
        this.isDriverCanceled = isDriverCanceled;
    }

    public int getDialogRemainSec() {
        return dialogRemainSec;
    }

    public void setDialogRemainSec(int dialogRemainSec) {
        this.dialogRemainSec = dialogRemainSec;
    }
}
