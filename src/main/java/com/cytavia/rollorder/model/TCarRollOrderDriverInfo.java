/*
 * Holds one driver's details from the roll-order reply as public fields. They start as empty
 * strings and an empty list, so a reader that skips the getters never meets null unless a setter
 * was given one. Each getter and setter pair reads or stores its field as is, with no checks or
 * conversion.
 */
package com.cytavia.rollorder.model;

import com.lorvalix.base.mode.BaseEntry;
import java.util.ArrayList;

/**
 * The driver of a taxi order as the roll-order reply carries it; the dispatch card reads the fields directly.
 */
public class TCarRollOrderDriverInfo extends BaseEntry {
    public String driverName = "";
    public String vehicleNo = "";
    public String driverCompany = "";
    public String driverGradeF = "";
    public String driverPhone = "";
    public String driverOriginalPhone = "";
    /**
     * Coordinates are kept as text, like NearTcarHttpRequest's lat and lon, so a caller that needs
     * numbers must parse them and handle the empty default.
     */
    public String lat = "";
    public String lon = "";
    /**
     * getDriverHotLabels returns this list itself rather than a copy, so a caller that adds to it
     * changes this object's labels.
     */
    public ArrayList<String> driverHotLabels = new ArrayList<String>();

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getDriverCompany() {
        return driverCompany;
    }

    public void setDriverCompany(String driverCompany) {
        this.driverCompany = driverCompany;
    }

    public String getDriverGradeF() {
        return driverGradeF;
    }

    public void setDriverGradeF(String driverGradeF) {
        this.driverGradeF = driverGradeF;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDriverOriginalPhone() {
        return driverOriginalPhone;
    }

    public void setDriverOriginalPhone(String driverOriginalPhone) {
        this.driverOriginalPhone = driverOriginalPhone;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public ArrayList<String> getDriverHotLabels() {
        return driverHotLabels;
    }

    public void setDriverHotLabels(ArrayList<String> driverHotLabels) {
        // Stores the given list itself; passing null replaces the empty default with null, and
        // getDriverHotLabels then returns null.
        this.driverHotLabels = driverHotLabels;
    }
}
