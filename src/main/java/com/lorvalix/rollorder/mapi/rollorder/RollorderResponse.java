/*
 * Exposes each field of one roll-order model as a bean-style property, so callers work through
 * getters and setters instead of the model's fields. Almost every accessor is a single read or
 * assignment on the shared model, with no copying, conversion or validation, so the model is the
 * only state and no call order is required. Two setters differ: setDriverInfo skips null, and
 * setPriceDesc copies into the model's array instead of storing the argument. Default Java
 * serialization of this class also writes the model, which fails at runtime unless RollOrderModel
 * is serializable.
 */
package com.lorvalix.rollorder.mapi.rollorder;

import com.lorvalix.rollorder.model.RollOrderDriverInfoModel;
import com.lorvalix.rollorder.model.RollOrderModel;

import java.io.Serializable;

/**
 * Flat accessor view over one RollOrderModel. Every getter and setter below reads or writes a
 * field of that single model, so values set here appear through getRollOrder() and the reverse.
 */
public class RollorderResponse implements Serializable {

    /**
     * Created eagerly and no setter replaces it, so the accessors below never need a null check on
     * the holder.
     */
    private RollOrderModel rollOrder = new RollOrderModel();

    /**
     * Returns the live model, not a copy; callers that change it change what every getter here
     * returns.
     */
    public RollOrderModel getRollOrder() {
        return rollOrder;
    }

    public String getOrderNo() {
        return rollOrder.orderNo;
    }

    /**
     * Stores the argument as given, null included, unlike setDriverInfo, which ignores null.
     */
    public void setOrderNo(String orderNo) {
        rollOrder.orderNo = orderNo;
    }

    public int getServiceType() {
        return rollOrder.serviceType;
    }

    public void setServiceType(int serviceType) {
        rollOrder.serviceType = serviceType;
    }

    /**
     * The result codes are plain ints with no range check, so any value, negative ones included,
     * is stored and read back unchanged; the same holds for allotSubResult, payResult and the
     * other int codes.
     */
    public int getAllotResult() {
        return rollOrder.allotResult;
    }

    public void setAllotResult(int allotResult) {
        rollOrder.allotResult = allotResult;
    }

    public int getPayResult() {
        return rollOrder.payResult;
    }

    public void setPayResult(int payResult) {
        rollOrder.payResult = payResult;
    }

    public String getAllotDesc() {
        return rollOrder.allotDesc;
    }

    public void setAllotDesc(String allotDesc) {
        rollOrder.allotDesc = allotDesc;
    }

    public String getTips() {
        return rollOrder.tips;
    }

    public void setTips(String tips) {
        rollOrder.tips = tips;
    }

    /**
     * Returns the stored driver object itself, so changes made through it show up in the model.
     */
    public RollOrderDriverInfoModel getDriverInfo() {
        return rollOrder.driverInfo;
    }

    /**
     * A null argument is ignored and the previous driver info stays in place, so this setter
     * cannot clear it back to null.
     */
    public void setDriverInfo(RollOrderDriverInfoModel driverInfo) {
        if (driverInfo != null) {
            // Keeps the caller's object by reference rather than a copy, so later changes the
            // caller makes to it appear through getDriverInfo.
            rollOrder.driverInfo = driverInfo;
        }

    }

    /**
     * The getter and setter both keep the doubled d, so the bean property is ddriverNum; renaming
     * only one of them splits it into two properties.
     */
    public int getDdriverNum() {
        return rollOrder.ddriverNum;
    }

    public void setDdriverNum(int ddriverNum) {
        rollOrder.ddriverNum = ddriverNum;
    }

    public int getDispatchFlag() {
        return rollOrder.dispatchFlag;
    }

    public void setDispatchFlag(int dispatchFlag) {
        rollOrder.dispatchFlag = dispatchFlag;
    }

    /**
     * Coordinates are held as Strings, so nothing here parses or range-checks them; an empty or
     * malformed value passes through unchanged to whoever reads it.
     */
    public String getStartLat() {
        return rollOrder.startLat;
    }

    public void setStartLat(String startLat) {
        rollOrder.startLat = startLat;
    }

    public String getStartLon() {
        return rollOrder.startLon;
    }

    public void setStartLon(String startLon) {
        rollOrder.startLon = startLon;
    }

    public String getEndLat() {
        return rollOrder.endLat;
    }

    public void setEndLat(String endLat) {
        rollOrder.endLat = endLat;
    }

    public String getEndLon() {
        return rollOrder.endLon;
    }

    public void setEndLon(String endLon) {
        rollOrder.endLon = endLon;
    }

    /**
     * The getter isDisplayPayInfo and the setter setIsDisplayPayInfo give bean introspection two
     * different property names, displayPayInfo and isDisplayPayInfo; the other is-flags below
     * follow the same pattern.
     */
    public boolean isDisplayPayInfo() {
        return rollOrder.isDisplayPayInfo;
    }

    public void setIsDisplayPayInfo(boolean isDisplayPayInfo) {
        rollOrder.isDisplayPayInfo = isDisplayPayInfo;
    }

    public boolean isShowOffPayButton() {
        return rollOrder.isShowOffPayButton;
    }

    public void setIsShowOffPayButton(boolean isShowOffPayButton) {
        rollOrder.isShowOffPayButton = isShowOffPayButton;
    }

    public String getRemainFee() {
        return rollOrder.remainFee;
    }

    public void setRemainFee(String remainFee) {
        rollOrder.remainFee = remainFee;
    }

    public String getRemainFeeDesc() {
        return rollOrder.remainFeeDesc;
    }

    public void setRemainFeeDesc(String remainFeeDesc) {
        rollOrder.remainFeeDesc = remainFeeDesc;
    }

    public String getRemainSec() {
        return rollOrder.remainSec;
    }

    public void setRemainSec(String remainSec) {
        rollOrder.remainSec = remainSec;
    }

    public String getRemainSecDesc() {
        return rollOrder.remainSecDesc;
    }

    public void setRemainSecDesc(String remainSecDesc) {
        rollOrder.remainSecDesc = remainSecDesc;
    }

    public int getAllotSubResult() {
        return rollOrder.allotSubResult;
    }

    public void setAllotSubResult(int allotSubResult) {
        rollOrder.allotSubResult = allotSubResult;
    }

    /**
     * The status description and the status tips are separate fields; setting one leaves the other
     * as it was.
     */
    public String getOrderStatusDesc() {
        return rollOrder.orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        rollOrder.orderStatusDesc = orderStatusDesc;
    }

    public String getOrderStatusTips() {
        return rollOrder.orderStatusTips;
    }

    public void setOrderStatusTips(String orderStatusTips) {
        rollOrder.orderStatusTips = orderStatusTips;
    }

    public int getOrderFlag() {
        return rollOrder.orderFlag;
    }

    public void setOrderFlag(int orderFlag) {
        rollOrder.orderFlag = orderFlag;
    }

    /**
     * Held as a long, while remainSec is a String and dialogRemainSec an int; moving a value
     * between them needs a conversion.
     */
    public long getCountDownSec() {
        return rollOrder.countDownSec;
    }

    public void setCountDownSec(long countDownSec) {
        rollOrder.countDownSec = countDownSec;
    }

    public int getOrderType() {
        return rollOrder.orderType;
    }

    public void setOrderType(int orderType) {
        rollOrder.orderType = orderType;
    }

    /**
     * Here the Is prefix belongs to a String property, so the getter and setter agree on the name
     * isCollectDesc, unlike the boolean is-flags.
     */
    public String getIsCollectDesc() {
        return rollOrder.isCollectDesc;
    }

    public void setIsCollectDesc(String isCollectDesc) {
        rollOrder.isCollectDesc = isCollectDesc;
    }

    public String getOrderTypeDesc() {
        return rollOrder.orderTypeDesc;
    }

    public void setOrderTypeDesc(String orderTypeDesc) {
        rollOrder.orderTypeDesc = orderTypeDesc;
    }

    /**
     * Returns the model's array itself, so writes into it change the stored descriptions.
     */
    public String[] getPriceDesc() {
        return rollOrder.priceDesc;
    }

    /**
     * Copies into the model's priceDesc array, which grows to fit a longer input; the caller's
     * array is not kept. Entries past the input keep the model's empty ones, so a reader still finds
     * its slots. A null argument throws NullPointerException.
     */
    public void setPriceDesc(String[] priceDesc) {
        // Throws NullPointerException if the model's own array is null. Example: with a stored
        // array of length 3, an input of length 2 skips this branch and overwrites slots 0 and 1
        // only, while an input of length 5 first swaps in a new array of 5.
        if (priceDesc.length > rollOrder.priceDesc.length) {
            // After this replacement the old array is dropped with all its values, and any array a
            // caller got earlier from getPriceDesc no longer tracks the model.
            rollOrder.priceDesc = new String[priceDesc.length];
        }
        // Copies element by element; the Strings themselves are shared, which is harmless because
        // String is immutable.
        for (int i = 0; i < priceDesc.length; i++) {
            rollOrder.priceDesc[i] = priceDesc[i];
        }
    }

    public String getPrice() {
        return rollOrder.price;
    }

    public void setPrice(String price) {
        rollOrder.price = price;
    }

    public String getStartPoint() {
        return rollOrder.startPoint;
    }

    public void setStartPoint(String startPoint) {
        rollOrder.startPoint = startPoint;
    }

    public String getEndPoint() {
        return rollOrder.endPoint;
    }

    public void setEndPoint(String endPoint) {
        rollOrder.endPoint = endPoint;
    }

    public String getEstimateTime() {
        return rollOrder.estimateTime;
    }

    public void setEstimateTime(String estimateTime) {
        rollOrder.estimateTime = estimateTime;
    }

    /**
     * Held as a String here, while ModifyDestinationRequest holds estimateDistance as a Double;
     * moving a value across needs parsing, and Double.parseDouble throws NumberFormatException on
     * non-numeric text.
     */
    public String getEstimateDistance() {
        return rollOrder.estimateDistance;
    }

    public void setEstimateDistance(String estimateDistance) {
        rollOrder.estimateDistance = estimateDistance;
    }

    /**
     * Same String type as startCityId in ModifyDestinationRequest, so the value can be passed
     * across without conversion; endCityId matches in the same way.
     */
    public String getStartCityId() {
        return rollOrder.startCityId;
    }

    public void setStartCityId(String startCityId) {
        rollOrder.startCityId = startCityId;
    }

    public String getEndCityId() {
        return rollOrder.endCityId;
    }

    public void setEndCityId(String endCityId) {
        rollOrder.endCityId = endCityId;
    }

    public boolean isShowEndPoint() {
        return rollOrder.isShowEndPoint;
    }

    public void setIsShowEndPoint(boolean isShowEndPoint) {
        rollOrder.isShowEndPoint = isShowEndPoint;
    }

    /**
     * Unlike the is-flags, the getter and setter here name the same property, canBeReOrder; the
     * same holds for the two canModify flags below.
     */
    public boolean isCanBeReOrder() {
        return rollOrder.canBeReOrder;
    }

    public void setCanBeReOrder(boolean canBeReOrder) {
        rollOrder.canBeReOrder = canBeReOrder;
    }

    public boolean isCanModifyEndPoint() {
        return rollOrder.canModifyEndPoint;
    }

    public void setCanModifyEndPoint(boolean canModifyEndPoint) {
        rollOrder.canModifyEndPoint = canModifyEndPoint;
    }

    public boolean isCanModifyStartPoint() {
        return rollOrder.canModifyStartPoint;
    }

    public void setCanModifyStartPoint(boolean canModifyStartPoint) {
        rollOrder.canModifyStartPoint = canModifyStartPoint;
    }

    /**
     * Pay type and pay mode are stored as raw ints with no check that they agree with each other
     * or with the isPayer flag.
     */
    public int getPartyPayType() {
        return rollOrder.partyPayType;
    }

    public void setPartyPayType(int partyPayType) {
        rollOrder.partyPayType = partyPayType;
    }

    public boolean isParty() {
        return rollOrder.isParty;
    }

    public void setIsParty(boolean isParty) {
        rollOrder.isParty = isParty;
    }

    public boolean isPassenger() {
        return rollOrder.isPassenger;
    }

    public void setIsPassenger(boolean isPassenger) {
        rollOrder.isPassenger = isPassenger;
    }

    public String getUpdateDesc() {
        return rollOrder.updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        rollOrder.updateDesc = updateDesc;
    }

    public boolean isHaveMessage() {
        return rollOrder.isHaveMessage;
    }

    public void setIsHaveMessage(boolean isHaveMessage) {
        rollOrder.isHaveMessage = isHaveMessage;
    }

    public boolean isShowPoint() {
        return rollOrder.isShowPoint;
    }

    public void setIsShowPoint(boolean isShowPoint) {
        rollOrder.isShowPoint = isShowPoint;
    }

    public String getCompanyId() {
        return rollOrder.companyId;
    }

    public void setCompanyId(String companyId) {
        rollOrder.companyId = companyId;
    }

    public int getPayMode() {
        return rollOrder.payMode;
    }

    public void setPayMode(int payMode) {
        rollOrder.payMode = payMode;
    }

    public boolean isPayer() {
        return rollOrder.isPayer;
    }

    public void setIsPayer(boolean isPayer) {
        rollOrder.isPayer = isPayer;
    }

    public boolean isReDispatch() {
        return rollOrder.isReDispatch;
    }

    public void setIsReDispatch(boolean isReDispatch) {
        rollOrder.isReDispatch = isReDispatch;
    }

    /**
     * The description and the isReDispatch flag are independent fields; setting one never updates
     * the other, so callers keep them consistent.
     */
    public String getReDispatchDesc() {
        return rollOrder.reDispatchDesc;
    }

    public void setReDispatchDesc(String reDispatchDesc) {
        rollOrder.reDispatchDesc = reDispatchDesc;
    }

    public int getDialogRemainSec() {
        return rollOrder.dialogRemainSec;
    }

    /**
     * Taking this value from countDownSec needs a narrowing cast, which wraps values above
     * Integer.MAX_VALUE: (int) 3000000000L gives -1294967296.
     */
    public void setDialogRemainSec(int dialogRemainSec) {
        rollOrder.dialogRemainSec = dialogRemainSec;
    }
}
