/*
 * A request for the mileage increment. It declares no fields and only supplies the endpoint path
 * through apiPath.
 */
package com.lorvalix.biz.mine.vip.mapi.mileagelist;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class MileageIncrementRequest extends HttpMapiRequest{
    @Override
    public String apiPath() {
        return "/resource/m/ucar/crmsupport/mileage/increment";
    }
}
