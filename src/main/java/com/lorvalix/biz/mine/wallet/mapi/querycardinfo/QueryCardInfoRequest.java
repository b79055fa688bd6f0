/*
 * Request holding a card number plus source, companyId and payMode for the card-info endpoint;
 * each field is filled through its setter before the request is sent.
 */
package com.lorvalix.biz.mine.wallet.mapi.querycardinfo;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Asks which bank and card type a card number belongs to before binding it.
 */
public class QueryCardInfoRequest extends HttpMapiRequest {
    private String cardNo;
    /**
     * source and payMode are ints that stay 0 when not set; their codes are not defined in this
     * class.
     */
    private int source;
    private String companyId;
    private int payMode;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/bankcard/queryCardInfo";
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }
}
