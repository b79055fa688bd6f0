/*
 * Holds the parameters of a request that unbinds a bank card, and returns a fixed API path through
 * the HttpMapiRequest base. Callers fill it through one of the two setParams overloads or through
 * the individual setters. The six-argument overload also sets companyId and payMode, which the
 * field comment says enterprise users need. All fields are boxed, so any value that is never set
 * stays null.
 */
package com.lorvalix.basecommon.pay.mapi.unbindCreditcard;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class UnbindCreditcardRequest extends HttpMapiRequest {
    private Integer cardType;
    private String creditcard;
    private Integer pageSource;
    private Integer source;

    /**
     * 企业用户解绑银行卡时，需要单独传入companyId和payMode
     * */
    private String companyId;
    private Integer payMode;

    /**
     * This overload leaves companyId and payMode as they were, so a reused instance keeps any
     * enterprise values from an earlier six-argument call.
     */
    public void setParams(String creditcard, int cardType, int source, int pageSource) {
        this.creditcard = creditcard;
        this.cardType = cardType;
        this.source = source;
        this.pageSource = pageSource;
    }

    /**
     * The int arguments are autoboxed into the Integer fields, so values set this way are never
     * null.
     */
    public void setParams(String creditcard, int cardType, int source, int pageSource, String companyId, int payMode) {
        this.creditcard = creditcard;
        this.cardType = cardType;
        this.source = source;
        this.pageSource = pageSource;
        this.companyId = companyId;
        this.payMode = payMode;
    }

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/bankcard/unbingcreaitcard";
    }

    public String getCreditcard() {
        return creditcard;
    }

    public void setCreditcard(String creditcard) {
        this.creditcard = creditcard;
    }

    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public Integer getPageSource() {
        return pageSource;
    }

    public void setPageSource(Integer pageSource) {
        this.pageSource = pageSource;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public Integer getPayMode() {
        return payMode;
    }

    public void setPayMode(Integer payMode) {
        this.payMode = payMode;
    }
}
