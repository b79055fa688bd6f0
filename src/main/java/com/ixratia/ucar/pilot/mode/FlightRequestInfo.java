/*
 * Carries a flight number, flight date and city as strings for a flight request.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;

public class FlightRequestInfo extends BaseEntry {

    public String flightNum = "";
    public String flightDate = "";
    public String city = "";

}
