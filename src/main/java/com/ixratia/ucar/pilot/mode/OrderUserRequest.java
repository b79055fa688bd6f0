/*
 * Wraps a single integer query type behind a getter and setter; it starts at 0.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;

public class OrderUserRequest extends BaseEntry {


    private int queryType;

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }
}
