package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;

// Airport City Info
public class AirportInfo extends BaseEntry{
    public String name = "";
    public String cityPy = "";// City's Py
    public String cityName = "";// City's Name
    public String cityId = "";
    /**
     * Coordinates are held as strings and default to empty, not zero.
     */
    public String lat = "";
    public String lng = "";

    public String code = "";
    //Terminal Code
    public String terminalCode = "";
    public int index = 0;
}
