/*
 * Serializable result of a version upgrade check holding an address, a message, a new version
 * string and two boolean flags, each public and also exposed through a getter and setter.
 */
package com.lorvalix.biz.mine.more.mapi.update;

import java.io.Serializable;

public class UpdateHttpResponse implements Serializable {
    /**
     * The strings start as empty rather than null, so each getter returns "" for a field that was
     * never set.
     */
    public String address = "";
    public String msg = "";
    public String newver = "";
    /**
     * upgrade starts true and focus false, so an instance whose setters are never called reports
     * an upgrade with focus off.
     */
    public boolean upgrade = true;
    public boolean focus = false;

    public String getMsg() {
        return msg;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNewver(String newver) {
        this.newver = newver;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public String getNewver() {
        return newver;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public boolean isFocus() {
        return focus;
    }

    public String getAddress() {
        return address;
    }
}
