/*
 * Request that deletes a saved invoice default. apiPath supplies the fixed delete path. The id of
 * the default to remove is carried in the private field behind its getter and setter.
 */
package com.lorvalix.biz.mine.invoice.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class InvoicePriorSetDeleteRequest extends HttpMapiRequest {
    private String invoiceDefaultId;// 默认id

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/invoice/default/delete";
    }

    public String getInvoiceDefaultId() {
        return invoiceDefaultId;
    }

    public void setInvoiceDefaultId(String invoiceDefaultId) {
        this.invoiceDefaultId = invoiceDefaultId;
    }
}
