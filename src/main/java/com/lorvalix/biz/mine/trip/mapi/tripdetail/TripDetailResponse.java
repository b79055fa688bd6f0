/*
 * Holds one trip order's detail as plain fields, each with a setter and a getter and no other
 * logic, and is Serializable so an instance can be passed or stored whole. Most String fields and
 * all Boolean wrappers declared before priceDesc start as "" or false, so their getters return a
 * value even when nothing was set. Every String field from priceDesc on, plus cashCouponDesc and
 * isMeetingOrder, starts as null. Setters store what they are given without checks, so null or
 * empty input replaces any default. Boolean wrapper fields are read through getIsX methods and
 * primitive booleans through isX methods.
 */
package com.lorvalix.biz.mine.trip.mapi.tripdetail;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 行程详情Response
 */
public class TripDetailResponse implements Serializable {

    /**
     * id : 订单Id
     */
    private String id = "";

    /**
     * orderNo : 订单编号
     */
    private String orderNo = "";

    /**
     * status : 订单状态
     */
    private int status = 0;

    /**
     * statusDesc : 状态描述
     */
    private String statusDesc = "";

    /**
     * type : 订单类型
     */
    private int type = 0;

    /**
     * typeDesc : 类型描述
     */
    private String typeDesc = "";

    /**
     * abnormalable : 可以添加异常
     */
    private boolean abnormalable = false;

    /**
     * abnormalDispName : 异常显示标题
     */
    private String abnormalDispName = "";

    /**
     * abnormalDesc : 异常显示内容
     */
    private String abnormalDesc = "";

    /**
     * cancelable : 可以取消订单
     */
    private boolean cancelable = false;

    /**
     * cashCouponId : 代金券Id
     */
    private String cashCouponId = "";

    /**
     * cashCouponAmount : 代金券面值
     */
    private String cashCouponAmount = "";

    /**
     * cashCouponDesc : 代金券描述
     */
    private String cashCouponDesc;

    /**
     * cashDeductionAmount : 优惠抵扣金额
     */
    private int cashDeductionAmount;

    /**
     * car_type_id : 车型Id
     */
    private int car_type_id;

    /**
     * cityName : 城市名称
     */
    private String cityName = "";

    /**
     * cityId : 城市Id
     */
    private String cityId = "";

    /**
     * driverInfo : 司机信息
     */
    private String driverInfo = "";

    /**
     * 是否有司机
     */
    private boolean isHaveDriverInfo = true;

    /**
     * isCompany : 公司行程
     */
    private Boolean isCompany = false;

    /**
     * remainFee : 剩余费用
     */
    private String remainFee = "";

    /**
     * remainFeeDesc : 剩余费用描述
     */
    private String remainFeeDesc = "";

    /**
     * remainSec : 剩余费用提示
     */
    private String remainSec = "";

    /**
     * remainSecDesc : 剩余费用提示描述
     */
    private String remainSecDesc = "";

    /**
     * isDisplayPayInfo : 剩余费用详情
     */
    private Boolean isDisplayPayInfo = false;

    /**
     * isShowShare : 分享数据
     */
    private Boolean isShowShare = false;

    /**
     * Starts false like the Boolean flags around it, but as a wrapper it holds null if
     * setIsShowRedPoint is given null, and getIsShowRedPoint then returns that null.
     */
    private Boolean isShowRedPoint = false;

    /**
     * isShowBack : 返程
     */
    private Boolean isShowBack = false;

    /**
     * isShowCustomization : 按钮定制
     */
    private Boolean isShowCustomization = false;

    /**
     * startpoint : startpoint
     */
    private String startpoint = "";

    /**
     * endPoint : endPoint
     */
    private String endPoint = "";

    /**
     * orderTime : 订单时间
     */
    private String orderTime = "";

    /**
     * orderScore : 订单评星
     */
    private int orderScore;

    /**
     * time : 下单时间
     */
    private String time = "";

    /**
     * distance : 行驶里程
     */
    private double distance;

    /**
     * boardLon : 上车点经度
     */
    private double boardLon;

    /**
     * boardLat : 上车点纬度
     */
    private double boardLat;

    /**
     * offLon : 下车点经度
     */
    private double offLon;

    /**
     * offLat : 下车点纬度
     */
    private double offLat;

    /**
     * payStateDesc : 支付状态描述
     */
    private String payStateDesc = "";

    /**
     * moneySign : 费用符号
     */
    private String moneySign = "";

    /**
     * originalPrice : 原始总金额
     */
    private double originalPrice;

    /**
     * price : 金额
     */
    private int price;

    /**
     * priceDesc : 描述
     */
    private String priceDesc;

    /**
     * priceColor : 价格颜色
     */
    private String priceColor;

    /**
     * boardPositionDetail : 详细上车位置
     */
    private String boardPositionDetail;

    /**
     * offPositionDetail : 详细下车位置
     */
    private String offPositionDetail;

    /**
     * boardAddressId : 地址Id
     */
    private int boardAddressId;

    /**
     * offAddressId : 地址Id
     */
    private int offAddressId;

    /**
     * startCityId : startCityId
     */
    private int startCityId;

    /**
     * endCityId : endCityId
     */
    private int endCityId;

    /**
     * passangerName : 乘客姓名
     */
    private String passangerName;

    /**
     * passangerMobile : 乘客电话
     */
    private String passangerMobile;

    /**
     * tips : tips
     */
    private String tips;

    /**
     * orderDriverLabel : 乘客/司机标签
     */
    private ArrayList<String> orderDriverLabel = new ArrayList<>();

    /**
     * fiveMsg : 添加五心详情
     */
    private String fiveMsg;

    /**
     * noFiveMsg : 不参与五心详情
     */
    private String noFiveMsg;

    /**
     * isShowEndPoint : 是否显示终点icon
     */
    private Boolean isShowEndPoint = false;

    /**
     * countryCode : 国际手机号区号
     */
    private String countryCode;

    /**
     * companyId : 公司id
     */
    private String companyId;

    /**
     * promotionDesc : 特价车原价描述
     */
    private String promotionDesc;

    /**
     * cashCouponTitle : 代金券标题
     */
    private String cashCouponTitle;

    /**
     * isMeetingOrder : 是否会议订单
     */
    private Boolean isMeetingOrder;

    /**
     * meetingCouponDesc : 会议优惠券描述
     */
    private String meetingCouponDesc;

    /**
     * meetingCouponTitle : 会议优惠券标题
     */
    private String meetingCouponTitle;

    /**
     * Starts as null, unlike the "" defaults of id, orderNo and cityId, so getMeetingId returns
     * null until setMeetingId is called.
     */
    private String meetingId;

    /**
     * A plain int, so it reads 0 until setPartyPayType is called; nothing here gives meaning to
     * particular values or checks them.
     */
    private int partyPayType;
    /**
     * Written through setIsParty and read through isParty(); being primitive it reads false when
     * never set and can't hold null.
     */
    private boolean isParty;
    private boolean isPassenger;

    /**
     * Read through isHasReceipt, keeping the is prefix that every primitive boolean getter here
     * uses.
     */
    private boolean hasReceipt;

    /**
     * Kept as text exactly as set, with no parsing or format check; null until setActualBoardTime
     * runs.
     */
    private String actualBoardTime;
    /**
     * Handled the same way as actualBoardTime; nothing relates the two times or checks their
     * order.
     */
    private String actualOffTime;

    /**
     * Unlike the isShow Boolean wrappers above, this is primitive, so it can't be null and reads
     * false by default.
     */
    private boolean isShowPoint;

    private boolean isPayer;

    /**
     * A plain int, 0 until set; like partyPayType, no values are checked.
     */
    private int payMode;
    /**
     * A String that stays null until setPayerId runs; it is not compared with isPayer or any other
     * field.
     */
    private String payerId;

    /**
     * Primitive and false until setAcceptCooperation is called; read back through
     * isAcceptCooperation.
     */
    private boolean acceptCooperation;

    /**
     * Overwrites the "" default; a null argument is stored as is, so getId can then return null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * No range check: any int is stored, including 0, which is also the value before any call.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public void setAbnormalable(boolean abnormalable) {
        this.abnormalable = abnormalable;
    }

    public void setAbnormalDispName(String abnormalDispName) {
        this.abnormalDispName = abnormalDispName;
    }

    public void setAbnormalDesc(String abnormalDesc) {
        this.abnormalDesc = abnormalDesc;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCashCouponId(String cashCouponId) {
        this.cashCouponId = cashCouponId;
    }

    /**
     * The coupon amount is kept as a String, while cashDeductionAmount is an int; nothing here
     * converts between the two.
     */
    public void setCashCouponAmount(String cashCouponAmount) {
        this.cashCouponAmount = cashCouponAmount;
    }

    /**
     * Unlike cashCouponId and cashCouponAmount, cashCouponDesc has no "" initializer, so
     * getCashCouponDesc returns null until this runs.
     */
    public void setCashCouponDesc(String cashCouponDesc) {
        this.cashCouponDesc = cashCouponDesc;
    }

    /**
     * Any int is stored, negative values included; no total is recomputed from it.
     */
    public void setCashDeductionAmount(int cashDeductionAmount) {
        this.cashDeductionAmount = cashDeductionAmount;
    }

    /**
     * The field keeps its underscore name, so its accessors are setCar_type_id and getCar_type_id.
     */
    public void setCar_type_id(int car_type_id) {
        this.car_type_id = car_type_id;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDriverInfo(String driverInfo) {
        this.driverInfo = driverInfo;
    }

    /**
     * isHaveDriverInfo is the only boolean field that starts true, so isHaveDriverInfo() returns
     * true unless this is called with false.
     */
    public void setIsHaveDriverInfo(boolean isHaveDriverInfo) {
        this.isHaveDriverInfo = isHaveDriverInfo;
    }

    /**
     * Accepts null, which replaces the false default; unboxing the result of getIsCompany then
     * throws NullPointerException.
     */
    public void setIsCompany(Boolean isCompany) {
        this.isCompany = isCompany;
    }

    public void setRemainFee(String remainFee) {
        this.remainFee = remainFee;
    }

    public void setRemainFeeDesc(String remainFeeDesc) {
        this.remainFeeDesc = remainFeeDesc;
    }

    public void setRemainSec(String remainSec) {
        this.remainSec = remainSec;
    }

    public void setRemainSecDesc(String remainSecDesc) {
        this.remainSecDesc = remainSecDesc;
    }

    public void setIsDisplayPayInfo(Boolean isDisplayPayInfo) {
        this.isDisplayPayInfo = isDisplayPayInfo;
    }

    public void setIsShowShare(Boolean isShowShare) {
        this.isShowShare = isShowShare;
    }

    public void setIsShowRedPoint(Boolean isShowRedPoint) {
        this.isShowRedPoint = isShowRedPoint;
    }

    public void setIsShowBack(Boolean isShowBack) {
        this.isShowBack = isShowBack;
    }

    public void setIsShowCustomization(Boolean isShowCustomization) {
        this.isShowCustomization = isShowCustomization;
    }

    public void setStartpoint(String startpoint) {
        this.startpoint = startpoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    /**
     * No bounds check; an explicit 0 can't be told apart from the default 0.
     */
    public void setOrderScore(int orderScore) {
        this.orderScore = orderScore;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Stored as a double with no unit conversion or rounding; negative or NaN values are kept too.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Coordinates are stored without range checks, and each one has its own setter, so one can
     * change without the other.
     */
    public void setBoardLon(double boardLon) {
        this.boardLon = boardLon;
    }

    public void setBoardLat(double boardLat) {
        this.boardLat = boardLat;
    }

    public void setOffLon(double offLon) {
        this.offLon = offLon;
    }

    public void setOffLat(double offLat) {
        this.offLat = offLat;
    }

    public void setPayStateDesc(String payStateDesc) {
        this.payStateDesc = payStateDesc;
    }

    public void setMoneySign(String moneySign) {
        this.moneySign = moneySign;
    }

    /**
     * originalPrice is a double while price is an int; the two setters take different types and
     * nothing converts between them.
     */
    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Any int is kept; nothing in this class ties it to originalPrice or cashDeductionAmount.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public void setPriceColor(String priceColor) {
        this.priceColor = priceColor;
    }

    public void setBoardPositionDetail(String boardPositionDetail) {
        this.boardPositionDetail = boardPositionDetail;
    }

    public void setOffPositionDetail(String offPositionDetail) {
        this.offPositionDetail = offPositionDetail;
    }

    /**
     * The address ids are ints defaulting to 0, while cityId is a String and startCityId an int,
     * so the two kinds of city id differ in type.
     */
    public void setBoardAddressId(int boardAddressId) {
        this.boardAddressId = boardAddressId;
    }

    public void setOffAddressId(int offAddressId) {
        this.offAddressId = offAddressId;
    }

    public void setStartCityId(int startCityId) {
        this.startCityId = startCityId;
    }

    public void setEndCityId(int endCityId) {
        this.endCityId = endCityId;
    }

    public void setPassangerName(String passangerName) {
        this.passangerName = passangerName;
    }

    public void setPassangerMobile(String passangerMobile) {
        this.passangerMobile = passangerMobile;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getOrderDriverLabel; passing null replaces the empty-list default with null.
     */
    public void setOrderDriverLabel(ArrayList<String> orderDriverLabel) {
        this.orderDriverLabel = orderDriverLabel;
    }

    public void setFiveMsg(String fiveMsg) {
        this.fiveMsg = fiveMsg;
    }

    public void setNoFiveMsg(String noFiveMsg) {
        this.noFiveMsg = noFiveMsg;
    }

    public void setIsShowEndPoint(Boolean isShowEndPoint) {
        this.isShowEndPoint = isShowEndPoint;
    }

    /**
     * countryCode has no initializer, so it is null until set; it is stored apart from
     * passangerMobile and never joined with it here.
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

    public void setCashCouponTitle(String cashCouponTitle) {
        this.cashCouponTitle = cashCouponTitle;
    }

    /**
     * isMeetingOrder starts as null, not false, so getIsMeetingOrder returns null until this runs,
     * and unboxing it then throws NullPointerException.
     */
    public void setIsMeetingOrder(Boolean isMeetingOrder) {
        this.isMeetingOrder = isMeetingOrder;
    }

    public void setMeetingCouponDesc(String meetingCouponDesc) {
        this.meetingCouponDesc = meetingCouponDesc;
    }

    public void setMeetingCouponTitle(String meetingCouponTitle) {
        this.meetingCouponTitle = meetingCouponTitle;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setPartyPayType(int partyPayType) {
        this.partyPayType = partyPayType;
    }

    /**
     * Named setIsParty, while the matching getter is isParty().
     */
    public void setIsParty(boolean isParty) {
        this.isParty = isParty;
    }

    public void setIsPassenger(boolean isPassenger) {
        this.isPassenger = isPassenger;
    }

    public void setHasReceipt(boolean hasReceipt) {
        this.hasReceipt = hasReceipt;
    }

    public void setActualBoardTime(String actualBoardTime) {
        this.actualBoardTime = actualBoardTime;
    }

    public void setActualOffTime(String actualOffTime) {
        this.actualOffTime = actualOffTime;
    }

    public void setIsShowPoint(boolean isShowPoint) {
        this.isShowPoint = isShowPoint;
    }

    public void setIsPayer(boolean isPayer) {
        this.isPayer = isPayer;
    }

    /**
     * Any int is stored; no relation to partyPayType is enforced.
     */
    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public void setAcceptCooperation(boolean acceptCooperation) {
        this.acceptCooperation = acceptCooperation;
    }

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getType() {
        return type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public boolean isAbnormalable() {
        return abnormalable;
    }

    public String getAbnormalDispName() {
        return abnormalDispName;
    }

    public String getAbnormalDesc() {
        return abnormalDesc;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public String getCashCouponId() {
        return cashCouponId;
    }

    public String getCashCouponAmount() {
        return cashCouponAmount;
    }

    public String getCashCouponDesc() {
        return cashCouponDesc;
    }

    public int getCashDeductionAmount() {
        return cashDeductionAmount;
    }

    public int getCar_type_id() {
        return car_type_id;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getDriverInfo() {
        return driverInfo;
    }

    public boolean isHaveDriverInfo() {
        return isHaveDriverInfo;
    }

    /**
     * Returns the wrapper itself, so callers that unbox or compare it with == must allow for a
     * null set earlier.
     */
    public Boolean getIsCompany() {
        return isCompany;
    }

    public String getRemainFee() {
        return remainFee;
    }

    public String getRemainFeeDesc() {
        return remainFeeDesc;
    }

    public String getRemainSec() {
        return remainSec;
    }

    public String getRemainSecDesc() {
        return remainSecDesc;
    }

    public Boolean getIsDisplayPayInfo() {
        return isDisplayPayInfo;
    }

    public Boolean getIsShowShare() {
        return isShowShare;
    }

    public Boolean getIsShowRedPoint() {
        return isShowRedPoint;
    }

    public Boolean getIsShowBack() {
        return isShowBack;
    }

    public Boolean getIsShowCustomization() {
        return isShowCustomization;
    }

    public String getStartpoint() {
        return startpoint;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public int getOrderScore() {
        return orderScore;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns the stored double unchanged, 0.0 if never set.
     */
    public double getDistance() {
        return distance;
    }

    public double getBoardLon() {
        return boardLon;
    }

    public double getBoardLat() {
        return boardLat;
    }

    public double getOffLon() {
        return offLon;
    }

    public double getOffLat() {
        return offLat;
    }

    public String getPayStateDesc() {
        return payStateDesc;
    }

    public String getMoneySign() {
        return moneySign;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public String getPriceColor() {
        return priceColor;
    }

    public String getBoardPositionDetail() {
        return boardPositionDetail;
    }

    public String getOffPositionDetail() {
        return offPositionDetail;
    }

    public int getBoardAddressId() {
        return boardAddressId;
    }

    public int getOffAddressId() {
        return offAddressId;
    }

    public int getStartCityId() {
        return startCityId;
    }

    public int getEndCityId() {
        return endCityId;
    }

    public String getPassangerName() {
        return passangerName;
    }

    public String getPassangerMobile() {
        return passangerMobile;
    }

    public String getTips() {
        return tips;
    }

    /**
     * Returns the live list held by this object, so adding to it changes this response; it may be
     * null if setOrderDriverLabel was given null.
     */
    public ArrayList<String> getOrderDriverLabel() {
        return orderDriverLabel;
    }

    public String getFiveMsg() {
        return fiveMsg;
    }

    public String getNoFiveMsg() {
        return noFiveMsg;
    }

    public Boolean getIsShowEndPoint() {
        return isShowEndPoint;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getPromotionDesc() {
        return promotionDesc;
    }

    public String getCashCouponTitle() {
        return cashCouponTitle;
    }

    public Boolean getIsMeetingOrder() {
        return isMeetingOrder;
    }

    public String getMeetingCouponDesc() {
        return meetingCouponDesc;
    }

    public String getMeetingCouponTitle() {
        return meetingCouponTitle;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public int getPartyPayType() {
        return partyPayType;
    }

    public boolean isParty() {
        return isParty;
    }

    public boolean isPassenger() {
        return isPassenger;
    }

    public boolean isHasReceipt() {
        return hasReceipt;
    }

    public String getActualBoardTime() {
        return actualBoardTime;
    }

    public String getActualOffTime() {
        return actualOffTime;
    }

    public boolean isShowPoint() {
        return isShowPoint;
    }

    public boolean isPayer() {
        return isPayer;
    }

    public int getPayMode() {
        return payMode;
    }

    public String getPayerId() {
        return payerId;
    }

    /**
     * The last accessor; no equals, hashCode or toString is defined, so instances compare by
     * identity.
     */
    public boolean isAcceptCooperation() {
        return acceptCooperation;
    }
}
