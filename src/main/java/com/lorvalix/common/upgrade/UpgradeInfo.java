/*
 * Carries the same five update values as UpdateInfo, but upgrade and focus are primitive booleans,
 * so they can never be null and default to true and false. Being Serializable, an instance can be
 * put into an Intent or Bundle extra. The three strings start empty, not null.
 */
package com.lorvalix.common.upgrade;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class UpgradeInfo implements Serializable {

    /**
     * 更新地址
     */
    public String address = "";

    /**
     * 更新文案
     */
    public String msg = "";

    /**
     * 最新版本号
     */
    public String newver = "";

    /**
     * 是否需要升级
     */
    public boolean upgrade = true;

    /**
     * 是否强制更新
     */
    public boolean focus = false;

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

    public boolean isUpgrade() {
        return upgrade;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }
}
