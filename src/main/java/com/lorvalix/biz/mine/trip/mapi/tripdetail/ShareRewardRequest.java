/*
 * Names the share popup endpoint through apiPath and carries the single order id string the caller
 * sets, null until then.
 */
package com.lorvalix.biz.mine.trip.mapi.tripdetail;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class ShareRewardRequest extends HttpMapiRequest
{
    private String orderId;

    @Override
    public String apiPath()
    {
        return "/resource/m/ucar/cdms/order/share/popup";
    }


    public String getOrderId()
    {
        return orderId;
    }


    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

}
