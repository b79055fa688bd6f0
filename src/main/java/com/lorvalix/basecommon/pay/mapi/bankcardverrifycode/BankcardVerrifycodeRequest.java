/*
 * Holds the parameters for the bank-card verification-code request sent to the path returned by
 * apiPath; secreted() returns true for it. Two setParams overloads fill the fields. The long one
 * takes full card details, and the short one takes an already bound card identified by bindId.
 * Both store payMode only when it is 3 and companyId only when it is non-empty, so otherwise those
 * fields keep their earlier values, which start as null. The getters and setters read and write
 * the same fields directly.
 */
package com.lorvalix.basecommon.pay.mapi.bankcardverrifycode;

import android.text.TextUtils;
import android.util.Log;

import com.lorvalix.base.mapi.HttpMapiRequest;

import unnamed.LogUtils;

public class BankcardVerrifycodeRequest extends HttpMapiRequest {

	private String bankAbbr;
    private String cardName;
    private String cardNo;
    private String cvv2;
    private String identityCard;
    private String cardMobile;
    private String month;
    private String year;
    private String type;         // 0:储蓄卡， 1：信用卡
    private String money;
    private String identityType;
    private String bindId;
    private String companyId;
    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/bankcard/verrifycode";
    }

    @Override
    public boolean secreted() {
        return true;
    }
   
    public void setParams(String bankAbbr, String cardName, String cardNo, String cvv2,
                          String identityCard, String cardMobile, String month, String year, String type, String money,
                          String identityType, int payMode, String companyId) {
        // Logs the current call stack, then the parameters, with the card number, CVV2 and
        // identity card written as asterisks instead of their values.
        LogUtils.logDebug(Log.getStackTraceString(new Throwable()));
        LogUtils.logDebug("bankAbbr " + bankAbbr + " cardName " + cardName + " cardNo ***" + " cvv2 ***"
                + " identityCard ***" + " cardMobile " + cardMobile + " month " + month
                + " year " + year + " type " + type + " money " + money + " identityType " + identityType + "companyId" + companyId + "payMode" + payMode);
        this.bankAbbr = bankAbbr;
        this.cardName = cardName;
        this.cardNo = cardNo;
        this.identityCard = identityCard;
        this.cardMobile = cardMobile;
        this.type = type;
        this.money = money;
        this.identityType = identityType;
        // cvv2, month and year are stored only when type is "1", and for other types they keep
        // their earlier values. type must not be null here, or equals throws NullPointerException.
        if (type.equals("1")) {
            this.cvv2 = cvv2;
            this.month = month;
            this.year = year;
        }
        // Any payMode other than 3 leaves the Integer field unchanged, so it stays null unless it
        // was set earlier.
        if (payMode == 3) {
            //仅支付模式为3时才传
            this.payMode= payMode;
        }
        if (!TextUtils.isEmpty(companyId)) {
            //不为空才添加
            this.companyId = companyId;
        }

    }

    /**
     * Stores bindId, type and money. Unlike the long overload, it does not compare type and leaves
     * the card-detail fields untouched.
     */
    public void setParams(String bindId, String type, String money, int payMode, String companyId) {
        this.bindId = bindId;
        this.money = money;
        this.type = type;
        if (payMode == 3) {
            //仅支付模式为3时才传
            this.payMode= payMode;
        }
        if (!TextUtils.isEmpty(companyId)) {
            //不为空才添加
            this.companyId = companyId;
        }
    }




    public String getBankAbbr() {
        return bankAbbr;
    }

    public void setBankAbbr(String bankAbbr) {
        this.bankAbbr = bankAbbr;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCvv2() {
        return cvv2;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getCardMobile() {
        return cardMobile;
    }

    public void setCardMobile(String cardMobile) {
        this.cardMobile = cardMobile;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }


    /**
     * Boxed so that it can stay null when setParams receives a payMode other than 3.
     */
    private Integer payMode;

    public Integer getPayMode() {
        return payMode;
    }

    public void setPayMode(Integer payMode) {
        this.payMode = payMode;
    }
}
