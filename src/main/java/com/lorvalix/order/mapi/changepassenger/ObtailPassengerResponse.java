/*
 * Carries one entry of the member's passenger history: one object per element of the list the
 * ObtainPassengerRequest answer holds, with four text fields set and read through plain accessors
 * that check nothing.
 */
package com.lorvalix.order.mapi.changepassenger;

import java.io.Serializable;

/**
 * One passenger the member has ridden for before.
 */
public class ObtailPassengerResponse implements Serializable {
    private String id;
    private String name;
    private String phone;
    /**
     * Kept as its own field beside phone; nothing here joins the two.
     */
    private String countryCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
