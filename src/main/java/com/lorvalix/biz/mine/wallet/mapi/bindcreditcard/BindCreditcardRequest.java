/*
 * Request that carries card, identity, expiry, SMS code and binding-context fields to the bind
 * endpoint. The usual path is setParams, which copies fourteen fields from a CreditCardInfo and
 * takes orderId as a separate argument; the setters below can then change any single field.
 * secreted is overridden to return true for this request.
 */
package com.lorvalix.biz.mine.wallet.mapi.bindcreditcard;

import com.lorvalix.base.mapi.HttpMapiRequest;
import com.lorvalix.biz.mine.wallet.mode.CreditCardInfo;

/**
 * Binds a credit card with the code of the SMS step; setParams copies the card the form filled.
 */
public class BindCreditcardRequest extends HttpMapiRequest {
    private String cardName;
    private String cardNo;
    private String cvv2;
    private String identityCard;
    private String identityType;
    private String cardMobile;
    /**
     * Expiry month and year are kept as two separate strings, in the form the card info gave them.
     */
    private String month;
    private String year;
    private String bankAbbr;
    /**
     * verifycode, token and recordId are copied unchanged from CreditCardInfo by setParams.
     */
    private String verifycode;
    private String token;
    private String recordId;
    /**
     * payMode is a primitive int, so it reads 0, not null, when it was never set.
     */
    private int payMode;
    private String companyId;
    private String orderId;

    /**
     * Returns true for every instance; the flag belongs to this request type, not to the card
     * data.
     */
    @Override
    public boolean secreted() {
        return true;
    }
    
    /**
     * info must not be null, since every field is read from it. Only references are copied, so
     * assigning new values to info's fields later does not reach this request. setParams
     * overwrites every field, including any set earlier through the setters, and orderId comes
     * from the caller rather than from info.
     */
    public void setParams(CreditCardInfo info, String orderId) {
        this.cardName = info.cardName;
        this.cardNo = info.cardNo;
        this.cvv2 = info.cvv2;
        this.identityCard = info.identityCard;
        this.identityType = info.identityType;
        this.cardMobile = info.cardMobile;
        this.month = info.month;
        this.year = info.year;
        this.bankAbbr = info.bankAbbr;
        this.verifycode = info.verifycode;
        this.token = info.token;
        this.recordId = info.recordId;
        this.payMode = info.payMode;
        this.companyId = info.companyId;
        this.orderId = orderId;
    }

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/bankcard/bindCreditcard";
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

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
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

    public String getBankAbbr() {
        return bankAbbr;
    }

    public void setBankAbbr(String bankAbbr) {
        this.bankAbbr = bankAbbr;
    }

    public String getVerifycode() {
        return verifycode;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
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
        this.companyId = companyId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
