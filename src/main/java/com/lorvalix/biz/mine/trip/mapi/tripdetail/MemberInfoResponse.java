/*
 * The member's name, phone number and country code as the server returns them, kept Serializable
 * so they can travel in an Intent.
 */
package com.lorvalix.biz.mine.trip.mapi.tripdetail;

import java.io.Serializable;

/**
 * The member's own name, phone number and country code.
 */
public class MemberInfoResponse implements Serializable {
    private String name;
    private String tel;
    /**
     * Kept apart from tel, so a caller that needs the full international number joins the two
     * itself.
     */
    private String countryCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
