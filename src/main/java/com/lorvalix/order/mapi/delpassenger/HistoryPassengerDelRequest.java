/*
 * Sends one delete call to the passenger-history endpoint; id names the entry to drop and is the
 * only field this request adds.
 */
package com.lorvalix.order.mapi.delpassenger;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Removes one passenger from the member's history.
 */
public class HistoryPassengerDelRequest extends HttpMapiRequest {
    private String id;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/deletePassenger";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
