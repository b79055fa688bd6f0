/*
 * Holds the result of an app update check: download address, prompt text, newest version name,
 * whether an upgrade is needed and whether it is forced. Fields are public and also exposed
 * through getters and setters. Defaults are empty strings, upgrade true and focus false.
 */
package com.lorvalix.common.upgrade;

import java.io.Serializable;

/**
 * App更新信息
 */
public class UpdateInfo implements Serializable {
    public String address = ""; // 更新地址
    public String msg = ""; // 更新提示信息
    public String newver = "";// 最新版本名称
    /**
     * Boxed Boolean, so setUpgrade(null) is accepted and isUpgrade() then returns null; a caller
     * that unboxes it would throw.
     */
    public Boolean upgrade = true;// 是否需要升级 true需要 false 不需要
    public Boolean focus = false;// 是否强制更新 true强制 false不强制

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNewver() {
        return newver;
    }

    public void setNewver(String newver) {
        this.newver = newver;
    }

    public Boolean isUpgrade() {
        return upgrade;
    }

    // 设置是否升级
    public void setUpgrade(Boolean upgrade) {
        this.upgrade = upgrade;
    }

    public Boolean isFocus() {
        return focus;
    }

    public void setFocus(Boolean focus) {
        this.focus = focus;
    }
}
