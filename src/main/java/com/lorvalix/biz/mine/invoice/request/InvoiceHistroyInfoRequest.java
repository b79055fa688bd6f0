/*
 * Request for the details of one invoice from the history, chosen by invoiceId, which stays null
 * until its setter runs.
 */
package com.lorvalix.biz.mine.invoice.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class InvoiceHistroyInfoRequest extends HttpMapiRequest {
    private String invoiceId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/invoice/info";
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
}
