/*
 * Request holding the fields of an address to save as a favorite, and returning the path for
 * adding a member address. Each value is a public field that also has a plain getter and setter
 * with no checks. Only the type is numeric, and it has two setters, one taking an int and one
 * parsing text.
 */
package com.lorvalix.biz.mine.more.mapi.searchaddress;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class AddFavoriteAddressHttpRequest extends HttpMapiRequest {
    public String address;
    public String addressDetail;
    /**
     * Latitude and longitude are kept as strings, so this class does no parsing, rounding or range
     * checks on them.
     */
    public String lat;
    public String lon;
    /**
     * Starts at 0 until one of the two setType overloads is called.
     */
    public int type;
    public String cityId;
    public String poiId;
    public String cityCode;
    public String addressId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/addMemberAddress";
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public int getType() {
        return type;
    }

    public String getCityId() {
        return cityId;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Parses the text with Integer.parseInt, so "2" sets type to 2, while null, empty or
     * non-numeric text throws NumberFormatException and leaves type unchanged.
     */
    public void setType(String type) {
        this.type = Integer.parseInt(type);
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }


}
