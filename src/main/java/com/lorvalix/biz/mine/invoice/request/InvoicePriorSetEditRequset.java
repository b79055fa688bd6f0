/*
 * Request that edits an existing default invoice. It inherits all eleven fields of
 * InvoicePriorSetAddRequest, adds invoiceDefaultId to name the entry, and only swaps the path.
 */
package com.lorvalix.biz.mine.invoice.request;

/**
 * Changes the default invoice invoiceDefaultId.
 */
public class InvoicePriorSetEditRequset extends InvoicePriorSetAddRequest {
    private String invoiceDefaultId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/invoice/default/edit";
    }

    public String getInvoiceDefaultId() {
        return invoiceDefaultId;
    }

    public void setInvoiceDefaultId(String invoiceDefaultId) {
        this.invoiceDefaultId = invoiceDefaultId;
    }
}
