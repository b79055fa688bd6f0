package com.lorvalix.biz.mine.invoice.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * The pick-up (type 1) or drop-off (type 2) places of the member's invoiceable orders.
 */
public class ElectronicUpDownListRequest extends HttpMapiRequest {
    private int type;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/invoice/electronic/addressList";
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
