/*
 * Carries a flight lookup: flightNum, flightDate and cityId are the query fields, and apiPath
 * names the flightInfo endpoint.
 */
package com.lorvalix.order.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Looks a flight up by number and date for a city.
 */
public class FlightInfoRequest extends HttpMapiRequest {
    private String flightNum;
    /**
     * Held as text, so its format is whatever the caller sets; nothing here parses or checks it.
     */
    private String flightDate;
    private String cityId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/base/flightInfo";
    }

    public String getFlightNum() {
        return flightNum;
    }

    public void setFlightNum(String flightNum) {
        this.flightNum = flightNum;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
