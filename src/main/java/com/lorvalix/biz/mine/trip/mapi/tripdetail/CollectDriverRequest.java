/*
 * Names the add-favourite-driver endpoint through apiPath and carries the one driver id, as a
 * string, that the caller sets.
 */
package com.lorvalix.biz.mine.trip.mapi.tripdetail;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class CollectDriverRequest extends HttpMapiRequest
{
    private String driverId;

    @Override
    public String apiPath()
    {
        return "/resource/m/ucar/crm/member/addFavoriteDriver";
    }

    public String getDriverId()
    {
        return driverId;
    }

    public void setDriverId(String driverId)
    {
        this.driverId = driverId;
    }

}
