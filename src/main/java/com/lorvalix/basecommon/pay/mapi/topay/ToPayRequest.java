/*
 * Builds the pay request for one channel. The caller picks the setParams overload that matches the
 * channel and the card's state. Each overload sets only its own fields and leaves the others at
 * null or 0. Every overload except the value-card one passes the shared fields through setBase.
 * The debit-card overload forwards to the credit-card one.
 */
package com.lorvalix.basecommon.pay.mapi.topay;

import android.text.TextUtils;
import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Starts a payment or recharge through one pay channel (payChannel: 5 debit card, 6 value card, 8 credit card, 9 union pay); filled by one of the setParams overloads.
 */
public class ToPayRequest extends HttpMapiRequest {
    private int rechargeType;
    private int payChannel;
    private double amount;
    private Long orderId;
    private String mobile;
    private String bankCode;
    private String accName;
    private String accNo;
    private String accType;
    private String certificateNo;
    private String mobileNo;
    private String bindId;
    private String token;
    private String smsLogId;
    private String verifyCode;
    private String protocolNo;
    private String protocolName;
    private String month;
    private String year;
    private String authCode;
    private String valueCard;
    private int channel;
    private int payMode;
    private String companyId;

    /**
     * Returns true for every instance, whichever setParams overload filled it.
     */
    @Override
    public boolean secreted() {
        return true;
    }
    
    /**
     * Value card recharge: only the channel, the phone to credit (empty for oneself) and the card number.
     */
    public void setParams(int payChannel, String mobile, String valueCard) {
        // This overload sets no rechargeType, amount, orderId, payMode or companyId, so on a fresh
        // object they stay at their defaults (0, 0.0, null, 0, null). Reusing an object that
        // another overload has already filled keeps that overload's values.
        this.payChannel = payChannel;
        this.mobile = mobile;
        this.valueCard = valueCard;
    }
    
    /**
     * Union pay: the amount and order go to the union pay page.
     */
    public void setParams(int rechargeType, int payChannel, double amount, long orderId, String mobile, int payMode, String companyId) {
        // The long orderId is boxed to a Long on its way into setBase, so this overload can never
        // send a null order. The Long-typed overloads can.
        setBase(rechargeType, payChannel, amount, orderId, mobile, payMode, companyId);
    }
    
    /**
     * A card already bound (bindId), with the SMS code and the fast-pay protocol the passenger accepted.
     */
    public void setParams(int rechargeType, int payChannel, double amount, Long orderId, String mobile, String bindId,
                          String verifyCode, String protocolNo, String protocolName, int channel, int payMode, String companyId) {
        // Sets the shared fields first, then the bound-card data. The new-card fields (bankCode,
        // accNo, token, month and so on) stay null on a fresh object.
        setBase(rechargeType, payChannel, amount, orderId, mobile, payMode, companyId);
        this.bindId = bindId;
        this.verifyCode = verifyCode;
        this.protocolNo = protocolNo;
        this.protocolName = protocolName;
        // channel and payChannel are separate fields, and this overload sets both.
        this.channel = channel;
    }
    
    /**
     * A new debit card: bank, holder, number and identity, plus the bind data of the SMS step.
     */
    public void setParams(int rechargeType, int payChannel, double amount, Long orderId, String mobile, String bankCode,
                          String accName, String accNo, String accType, String certificateNo, String mobileNo, String bindId,
                          String token, String smsLogId, int channel, int payMode, String companyId) {
        // Forwards with month, year and authCode set to null, so debit and credit cards share one
        // code path and differ only in those three fields.
        setParams(rechargeType, payChannel, amount, orderId, mobile, bankCode, accName, accNo, accType, certificateNo,
                mobileNo, bindId, token, smsLogId, null, null, null, channel, payMode, companyId);
    }
    
    /**
     * A new credit card: as the debit card, plus expiry month and year and the security code.
     */
    public void setParams(int rechargeType, int payChannel, double amount, Long orderId, String mobile, String bankCode,
                          String accName, String accNo, String accType, String certificateNo, String mobileNo, String bindId,
                          String token, String smsLogId, String month, String year, String authCode, int channel,
                          int payMode, String companyId) {
        setBase(rechargeType, payChannel, amount, orderId, mobile, payMode, companyId);
        this.bankCode = bankCode;
        this.accName = accName;
        this.accNo = accNo;
        this.accType = accType;
        this.certificateNo = certificateNo;
        this.mobileNo = mobileNo;
        this.bindId = bindId;
        this.token = token;
        this.smsLogId = smsLogId;
        this.month = month;
        this.year = year;
        this.authCode = authCode;
        this.channel = channel;
    }
    
    /**
     * Holds the fields that every overload except the value-card one needs. orderId may arrive as
     * null and is stored as given.
     */
    private void setBase(int rechargeType, int payChannel, double amount, Long orderId, String mobile, int payMode, String companyId) {
        this.rechargeType = rechargeType;
        this.payChannel = payChannel;
        // The amount is stored unrounded, exactly as the double passed in; for example, 10.5 stays
        // 10.5.
        this.amount = amount;
        this.orderId = orderId;
        this.mobile = mobile;
        this.payMode = payMode;
        // An empty company id is left out of the request.
        if (!TextUtils.isEmpty(companyId)) {
            // TextUtils.isEmpty is true for both null and "", so either one leaves companyId
            // unchanged: null on a fresh object, or an earlier value such as "c1" if one was set
            // before.
            this.companyId = companyId;
        }
    }

    @Override
    public String apiPath() {
        // The path is a fixed constant and does not depend on which overload filled the request.
        return "/resource/m/ucar/crm/pay/toPay";
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public String getAccType() {
        return accType;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSmsLogId() {
        return smsLogId;
    }

    public void setSmsLogId(String smsLogId) {
        this.smsLogId = smsLogId;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getProtocolNo() {
        return protocolNo;
    }

    public void setProtocolNo(String protocolNo) {
        this.protocolNo = protocolNo;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getValueCard() {
        return valueCard;
    }

    public void setValueCard(String valueCard) {
        this.valueCard = valueCard;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        // Unlike setBase, this setter stores the value as given, including "" and null.
        this.companyId = companyId;
    }
}
