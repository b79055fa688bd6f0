/*
 * Holds the app-start response through plain getters and setters. All of its fields are strings or
 * boxed types, so any value not set reads as null.
 */
package com.lorvalix.homepage.mapi.appstart;

import java.io.Serializable;

public class AppStartResponse implements Serializable{

    private String website;

    /**
     * The countdown is stored as text, and callers must parse it themselves to get a number.
     */
    private String countDownSec;

    private String defaultIp;

    private Long date;

    /**
     * Boxed and possibly null; unboxing a null Boolean into a boolean throws NullPointerException.
     */
    private Boolean encrypty;

    private String timeAfter;
    private String servicePhone;

    public String getTimeAfter() {
        return timeAfter;
    }

    public void setTimeAfter(String timeAfter) {
        this.timeAfter = timeAfter;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getWebsite() {
        return website;
    }
    public void setWebsite(String website) {
        this.website = website;
    }
    public String getCountDownSec() {
        return countDownSec;
    }
    public void setCountDownSec(String countDownSec) {
        this.countDownSec = countDownSec;
    }
    public String getDefaultIp() {
        return defaultIp;
    }
    public void setDefaultIp(String defaultIp) {
        this.defaultIp = defaultIp;
    }
    public Long getDate() {
        return date;
    }
    public void setDate(Long date) {
        this.date = date;
    }
    public Boolean getEncrypty() {
        return encrypty;
    }
    public void setEncrypty(Boolean encrypty) {
        this.encrypty = encrypty;
    }

}
