/*
 * One id and value pair; getK and setK read and write id, while getV and setV read and write
 * value.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;

public class ReasonInfo extends BaseEntry {
    public String id = "";

    public String value = "";

    public String getK() {
        return id;
    }

    public void setK(String k) {
        this.id = k;
    }

    public String getV() {
        return value;
    }

    public void setV(String v) {
        this.value = v;
    }

}
