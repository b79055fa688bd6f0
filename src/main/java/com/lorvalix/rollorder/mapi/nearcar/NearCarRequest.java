/*
 * Carries the near-car query: cityId plus the pick-up point's latitude and longitude, sent to the
 * dispatch nearCar endpoint that apiPath names.
 */
package com.lorvalix.rollorder.mapi.nearcar;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Asks for the cars near the pick-up point while an order is dispatched.
 */
public class NearCarRequest extends HttpMapiRequest {
    private String cityId;
    /**
     * lat and lon are text, so the caller picks the number format; nothing here parses or
     * range-checks them.
     */
    private String lat;
    private String lon;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/dispatch/nearCar";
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
