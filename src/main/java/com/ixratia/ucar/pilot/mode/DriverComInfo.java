/*
 * A single name and value pair, both starting empty.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;

public class  DriverComInfo extends BaseEntry {
    public String name = "";
    public String value = "";
}
