/*
 * Names the endpoint through its apiPath override and carries a city id and a home-page flag, both
 * as plain strings set by the caller through paired getters and setters.
 */
package com.lorvalix.biz.mine.trip.mapi.customicon;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class CustomIconRequest extends HttpMapiRequest
{
    private String cityId;
    /**
     * Held as a String rather than a boolean, so whatever text the caller sets is kept unchanged.
     */
    private String isHomePage;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getIsHomePage() {
        return isHomePage;
    }

    public void setIsHomePage(String isHomePage) {
        this.isHomePage = isHomePage;
    }

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crmsupport/speedyOrder/list";
    }

}
