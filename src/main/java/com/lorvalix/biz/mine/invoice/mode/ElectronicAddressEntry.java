/*
 * Holds an address together with an array of order ids, both as public fields that plain getters
 * also return.
 */
package com.lorvalix.biz.mine.invoice.mode;

import com.lorvalix.base.mode.BaseEntry;

public class ElectronicAddressEntry extends BaseEntry {

    public String address;
    public String[] orderId;

    public String getAddress() {
        return address;
    }

    public String[] getOderId() {
        return orderId;
    }
}
