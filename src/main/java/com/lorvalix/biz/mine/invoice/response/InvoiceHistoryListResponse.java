/*
 * Serializable wrapper for the invoice history rows, with a getter and a setter. Unlike the other
 * responses in this package, it does not extend HttpMapiResponse.
 */
package com.lorvalix.biz.mine.invoice.response;

import com.lorvalix.biz.mine.invoice.mode.InvoiceItemInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class InvoiceHistoryListResponse implements Serializable  {
    private static final long serialVersionUID = 1;
    /**
     * Package-private with no initializer, so the getter returns null until the list is set.
     */
    ArrayList<InvoiceItemInfo> invoiceList;

    public ArrayList<InvoiceItemInfo> getInvoiceList() {
        return invoiceList;
    }

    public void setInvoiceList(ArrayList<InvoiceItemInfo> invoiceList) {
        this.invoiceList = invoiceList;
    }
}
