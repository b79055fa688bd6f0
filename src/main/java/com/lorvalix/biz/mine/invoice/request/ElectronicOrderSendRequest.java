/*
 * Request that mails electronic invoices. orderId is an array, so several orders go in one call.
 * It and email stay null until set.
 */
package com.lorvalix.biz.mine.invoice.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Mails the electronic invoices of the given orders to one address.
 */
public class ElectronicOrderSendRequest extends HttpMapiRequest {
    /**
     * The setter keeps the caller's array itself rather than a copy, so later changes to that
     * array show in the request.
     */
    private String[] orderId;
    private String email;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/invoice/electronic/send";
    }

    public String[] getOrderId() {
        return orderId;
    }

    public void setOrderId(String[] orderId) {
        this.orderId = orderId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
