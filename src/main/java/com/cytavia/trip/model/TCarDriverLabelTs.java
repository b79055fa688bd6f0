package com.cytavia.trip.model;

import com.lorvalix.base.mode.BaseEntry;

/**
 * One label a passenger can give a taxi driver; type 1 belongs to five stars, 0 to lower scores.
 */
public class TCarDriverLabelTs extends BaseEntry {
    public int labelId;
    public String desc;
    public int type;

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
