/*
 * Holds the mileage increment from the reply as an unparsed String, so callers doing arithmetic
 * must convert it themselves.
 */
package com.lorvalix.biz.mine.vip.mapi.mileagelist;

import java.io.Serializable;

public class MileageIncrementResponse implements Serializable {
    private String incrementMileage;

    public String getIncrementMileage() {
        return incrementMileage;
    }

    public void setIncrementMileage(String incrementMileage) {
        this.incrementMileage = incrementMileage;
    }

}
