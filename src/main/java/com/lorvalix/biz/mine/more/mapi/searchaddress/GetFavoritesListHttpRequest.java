/*
 * Request for the member's favorite address list, carrying a city id string and an int flag
 * alongside the list endpoint path.
 */
package com.lorvalix.biz.mine.more.mapi.searchaddress;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class GetFavoritesListHttpRequest extends HttpMapiRequest {
    public String cityId;
    /**
     * Defaults to 0 when setFlag is never called, so that value goes out unless a caller sets
     * another.
     */
    public int flag;

    public String getCityId() {
        return cityId;
    }

    public int getFlag() {
        return flag;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }


    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/memberAddressList";
    }
}
