/*
 * A serializable pair of plain strings. The empty constructor leaves both null, to be filled
 * through the setters. The two-argument one sets them at once, as in new
 * InvoiceInfoItemKV("Amount", "100.00").
 */
package com.lorvalix.biz.mine.invoice.mode;

import java.io.Serializable;

/**
 * One label/value row of an invoice's details.
 */
public class InvoiceInfoItemKV implements Serializable {
    public String k;
    public String v;

    public InvoiceInfoItemKV() {
    }

    public InvoiceInfoItemKV(String k, String v) {
        this.k = k;
        this.v = v;
    }

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }
}
