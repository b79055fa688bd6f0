/*
 * Result of creating an order: integer result codes plus public fields that each have a plain
 * getter and setter, so code may use either the field or its accessor and see the same value.
 * Fields start as zero, false, empty strings or an empty list, so a fresh object reads without
 * null checks until a setter stores null.
 */
package com.lorvalix.rollorder.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreateOrderResponseModel implements Serializable {

    /**
     * Result codes: zero is success and each failure case has its own negative value, running from
     * -1 down to -9.
     */
    public static final int CREATE_ORDER_SUCCESS = 0;         // 创建成功
    public static final int NEED_PAY = -1;                    // 需要支付
    public static final int MEETING_INVITATION_USED = -2;     // 会议码失效
    public static final int PARTY_INVITATION_USED = -3;       // 派对码失效
    public static final int PARTY_OVER_BUDGET = -4;           // 派对剩余预算不足
    public static final int PARTY_NOT_ENOUGH_MONEY = -5;      // 派对账户余额不足
    public static final int PARTY_OVER_TIME = -6;             // 派对过了结束时间
    public static final int PARTY_CANCELED = -7;              // 派对被销毁了，创建人取消了订单
    public static final int LIMIT_INVALIDATE_FAILED = -8;     // 限行判断失败
    public static final int FAMILY_NOT_ENOUGH_MONEY = -9;     // 亲情账户余额不够


    public int orderFlag = 0;           // 订单状态
    /**
     * Held as text, so any countdown needs it parsed first.
     */
    public String countDownSec = "";    // 界面倒计时时间
    public String orderFlagDesc = "";   // 说明
    //费用描述列表
    public List<String> descList = new ArrayList<>();
    /**
     * Defaults to 0, the same value as CREATE_ORDER_SUCCESS, so an object whose status was never
     * set reads as that code.
     */
    public int createStatus = 0;        // 订单创建结果
    public boolean onlinePay = false;   // 是否支持在线支付
    // 订单id
    public String orderId = "";

    public String orderNo = "";

    public boolean bindCreditCard = false;

    public boolean isDuplicate = false;

    public String duplicateDesc = "";

    // 接口返回信息
    public String message = "";

    public boolean isSuccessCustomService = false;

    public String getFailMessage() {
        return failMessage;
    }

    public void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
    }

    /**
     * Declared after its accessors, which Java allows; its empty-string initializer still runs
     * when the object is built.
     */
    public String failMessage = "";


    public int getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(int orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getCountDownSec() {
        return countDownSec;
    }

    public void setCountDownSec(String countDownSec) {
        this.countDownSec = countDownSec;
    }

    public String getOrderFlagDesc() {
        return orderFlagDesc;
    }

    public void setOrderFlagDesc(String orderFlagDesc) {
        this.orderFlagDesc = orderFlagDesc;
    }

    public List<String> getDescList() {
        return descList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here, and null replaces
     * the empty default.
     */
    public void setDescList(List<String> descList) {
        this.descList = descList;
    }

    public int getCreateStatus() {
        return createStatus;
    }

    public void setCreateStatus(int createStatus) {
        this.createStatus = createStatus;
    }

    public boolean isOnlinePay() {
        return onlinePay;
    }

    public void setOnlinePay(boolean onlinePay) {
        this.onlinePay = onlinePay;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isBindCreditCard() {
        return bindCreditCard;
    }

    public void setBindCreditCard(boolean flag) {
        this.bindCreditCard = flag;
    }

    /**
     * Uses the get prefix although the value is boolean, unlike isOnlinePay and isBindCreditCard.
     */
    public boolean getIsDuplicate() {
        return isDuplicate;
    }

    public void setIsDuplicate(boolean isDuplicate) {
        this.isDuplicate = isDuplicate;
    }

    public String getDuplicateDesc() {
        return duplicateDesc;
    }

    public void setDuplicateDesc(String duplicateDesc) {
        this.duplicateDesc = duplicateDesc;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccessCustomService() {
        return isSuccessCustomService;
    }

    /**
     * Paired with the getter isSuccessCustomService, which shares its name with the field it
     * reads.
     */
    public void setIsSuccessCustomService(boolean isSuccessCustomService) {
        this.isSuccessCustomService = isSuccessCustomService;
    }
}
