/*
 * Request that gathers the fields of a new party and sends them to the party add endpoint; each
 * value is filled through its setter, and the request does no checking of its own.
 */
package com.lorvalix.homepage.mapi.addparty;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Creates a party: place, time, guest count, who pays (payType) and the most one ride may cost.
 */
public class PartyAddRequest extends HttpMapiRequest {
    private String cityId;
    private String name;
    private String position;
    private String positionDetail;
    /**
     * Latitude and longitude travel as strings, not numbers, so their format is whatever the
     * caller puts in.
     */
    private String lat;
    private String lon;
    /**
     * payType is an int code that stays 0 when unset; its values are not defined in this class.
     */
    private int payType;
    /**
     * time is a plain string; this class fixes no date format.
     */
    private String time;
    private String detail;
    /**
     * count and perMaxPrice are primitives, so an unset guest count is 0 and an unset price cap is
     * 0.0 rather than null.
     */
    private int count;
    /**
     * perMaxPrice is a double, so amounts such as 0.1 are held in binary floating point and may
     * not be exact.
     */
    private double perMaxPrice;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crmsupport/party/add";
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositionDetail() {
        return positionDetail;
    }

    public void setPositionDetail(String positionDetail) {
        this.positionDetail = positionDetail;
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

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPerMaxPrice() {
        return perMaxPrice;
    }

    public void setPerMaxPrice(double perMaxPrice) {
        this.perMaxPrice = perMaxPrice;
    }
}
