package com.cytavia.order.mapi.nearcar;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Asks for the taxis around one point of a city; the coordinates go as text.
 */
public class NearTcarHttpRequest extends HttpMapiRequest {
    private String cityId;
    private String lat;
    private String lon;

    @Override
    public String apiPath() {
        return "/resource/m/tcar/cdms/order/nearCar";
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
