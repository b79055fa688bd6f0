/*
 * Request that deletes one invoice, named by invoiceId, which is null until setInvoiceId is
 * called.
 */
package com.lorvalix.biz.mine.invoice.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class InvoiceDeleteRequest extends HttpMapiRequest {
    private String invoiceId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/invoice/delete";
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
}
