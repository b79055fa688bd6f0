/*
 * One mileage points record with time, name, amount and id, all stored as strings. The fields are
 * public and also exposed through plain getters and setters that read and write them directly, so
 * both paths see the same value.
 */
package com.lorvalix.biz.mine.vip.mode;

import com.lorvalix.base.mode.BaseEntry;

public class MileageListItemInfo extends BaseEntry{
    public String mileageTime;
    public String mileageName;
    public String mileageNum;
    public String mileageId;

    public String getMileageTime() {
        return mileageTime;
    }

    public void setMileageTime(String mileageTime) {
        this.mileageTime = mileageTime;
    }

    public String getMileageName() {
        return mileageName;
    }

    public void setMileageName(String mileageName) {
        this.mileageName = mileageName;
    }

    public String getMileageNum() {
        return mileageNum;
    }

    public void setMileageNum(String mileageNum) {
        this.mileageNum = mileageNum;
    }

    public String getMileageId() {
        return mileageId;
    }

    public void setMileageId(String mileageId) {
        this.mileageId = mileageId;
    }
}
