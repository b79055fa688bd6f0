/*
 * A request with no fields, whose whole behaviour is the abnor type path returned from apiPath.
 */
package com.lorvalix.biz.mine.trip.mapi.tripdetail;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class OrderDoubtTypeRequest extends HttpMapiRequest
{

    @Override
    public String apiPath()
    {
        return "/resource/m/ucar/cdms/order/abnor/type";
    }

}
