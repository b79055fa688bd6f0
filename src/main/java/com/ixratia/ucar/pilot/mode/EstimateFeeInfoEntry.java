/*
 * One estimated fee line, holding its name and value as strings.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;

public class EstimateFeeInfoEntry extends BaseEntry {

    public String name = "";
    public String value = "";
}
