/*
 * Request carrying a list of driver id strings and returning the path for cancelling favorite
 * drivers; the list reference is stored as given and is null unless set.
 */
package com.lorvalix.biz.mine.more.mapi.userdriver;

import com.lorvalix.base.mapi.HttpMapiRequest;

import java.util.ArrayList;

public class DriverDeleteHttpRequest extends HttpMapiRequest {

    public ArrayList<String> getDriverIds() {
        return driverIds;
    }

    public void setDriverIds(ArrayList<String> driverIds) {
        this.driverIds = driverIds;
    }

    public ArrayList<String> driverIds;
    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/cancelFavoriteDriver";
    }

}
