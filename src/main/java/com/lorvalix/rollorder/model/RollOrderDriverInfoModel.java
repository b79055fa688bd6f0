/*
 * Holds the driver and car details for an order in service, extending BaseEntry. Every field is
 * public and also has a getter and setter that do nothing else, so a direct write and a setter
 * call have the same effect.
 */
package com.lorvalix.rollorder.model;

import com.lorvalix.base.mode.BaseEntry;

/**
 * The driver of an order being served; lat/lon are text and are also updated from push messages.
 */
public class RollOrderDriverInfoModel extends BaseEntry {
    /**
     * Text fields start as empty strings, so a model read before any data arrives gives blanks
     * rather than null; a setter called with null still stores null.
     */
    public String driverName = "";
    public String driverPhone = "";
    public String driverOriginalPhone = "";
    public String vehicleNo = "";
    public String carbrand = "";
    public String carColor = "";
    /**
     * driverType, carEnergyType and rating have no initializer, so they read 0 until set.
     */
    public int driverType;
    public int carEnergyType;
    public float rating;
    /**
     * The only reference field with no default: it stays null until set, so readers must check it
     * before iterating.
     */
    public String[] driverHotLabels;
    /**
     * Text that starts empty; Double.parseDouble would throw NumberFormatException on that empty
     * default, so a reader must check before converting.
     */
    public String lat = "";
    public String lon = "";

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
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

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getCarbrand() {
        return carbrand;
    }

    public void setCarbrand(String carbrand) {
        this.carbrand = carbrand;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public int getDriverType() {
        return driverType;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public int getCarEnergyType() {
        return carEnergyType;
    }

    public void setCarEnergyType(int carEnergyType) {
        this.carEnergyType = carEnergyType;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String[] getDriverHotLabels() {
        return driverHotLabels;
    }

    public void setDriverHotLabels(String[] driverHotLabels) {
        this.driverHotLabels = driverHotLabels;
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
}
