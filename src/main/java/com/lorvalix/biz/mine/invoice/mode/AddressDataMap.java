package com.lorvalix.biz.mine.invoice.mode;

import java.io.Serializable;
import java.util.Map;

/**
 * A name-to-names table of the area picker (province to cities, city to districts); Serializable so it fits in a Bundle.
 */
public class AddressDataMap implements Serializable {
    private Map<String, String[]> map;

    public Map<String, String[]> getMap() {
        return map;
    }

    public void setMap(Map<String, String[]> map) {
        this.map = map;
    }
}
