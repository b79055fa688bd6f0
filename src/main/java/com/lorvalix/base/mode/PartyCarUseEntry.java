package com.lorvalix.base.mode;

/**
 * One party the member can ride to: where and when it is, who pays, and the lines shown in the letter.
 */
public class PartyCarUseEntry extends BaseEntry {
    public String name = "";
    public String cityId = "";
    public String position = "";
    public String detail = "";
    public String lat = "";
    public String lon = "";
    public String time = "";
    /** Who pays: 1 and 2 as the server sends them; payTypeDesc says it in words. */
    public int payType;
    public String payTypeDesc = "";
    /** The party invitation the order is made for; the order carries it. */
    public String partyInvitationId = "";
    public String descLine1 = "";
    public String descLine2 = "";
    public String endDesc = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }

    public String getDescLine1() {
        return descLine1;
    }

    public void setDescLine1(String descLine1) {
        this.descLine1 = descLine1;
    }

    public String getDescLine2() {
        return descLine2;
    }

    public void setDescLine2(String descLine2) {
        this.descLine2 = descLine2;
    }

    public String getEndDesc() {
        return endDesc;
    }

    public void setEndDesc(String endDesc) {
        this.endDesc = endDesc;
    }
}
