/*
 * Carries the city id, type, airport flag and destination city id for a car type request, all kept
 * as strings.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;

public class CarTypeRequestInfo extends BaseEntry {

    public String cityId = "";
    public String type = "";
    public String needAirport = "";
    public String endCityId = "";

}
