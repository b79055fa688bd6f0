/*
 * Bean for a trip's driver: identity, contact numbers, vehicle number, grade text, company, head
 * image, coordinates and two label lists, each behind a plain getter and setter. Fields are
 * declared among the accessors rather than grouped together. Every string except driverId starts
 * as "" and both lists start empty, so a new instance can be read without null checks until a
 * setter is given null.
 */
package com.cytavia.trip.model;

import com.lorvalix.base.mode.BaseEntry;

import java.util.ArrayList;

public class TCarTripDriverInfo extends BaseEntry {
    public ArrayList<String> getDriverHotLabels() {
        return driverHotLabels;
    }

    public void setDriverHotLabels(ArrayList<String> driverHotLabels) {
        this.driverHotLabels = driverHotLabels;
    }

    /**
     * getDriverHotLabels returns this stored list itself, not a copy, so adding to the returned
     * list mutates this object.
     */
    private ArrayList<String> driverHotLabels = new ArrayList<>();

    public String getDriverGradeF() {
        return driverGradeF;
    }

    public void setDriverGradeF(String driverGradeF) {
        this.driverGradeF = driverGradeF;
    }

    private String driverGradeF = "";
    private String driverName = "";
    private String vehicleNo = "";
    private String driverPhone = "";
    private String driverOriginalPhone = "";

    /**
     * A second String list kept apart from driverHotLabels; the class never merges or compares the
     * two.
     */
    private ArrayList<String> orderDriverLabelName = new ArrayList<>();

    /**
     * The only field without a default, so getDriverId returns null on a new instance.
     */
    private String driverId;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * lat and lon are held as strings defaulting to ""; nothing here parses or range-checks them,
     * so a caller must handle an empty value before converting it.
     */
    private String lat="";

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    private String lon="";
    private String driverCompany = "";
    private String driverHeadImg = "";

    public String getDriverCompany() {
        return driverCompany;
    }

    public void setDriverCompany(String driverCompany) {
        this.driverCompany = driverCompany;
    }

    public String getDriverHeadImg() {
        return driverHeadImg;
    }

    public void setDriverHeadImg(String driverHeadImg) {
        this.driverHeadImg = driverHeadImg;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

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

    public ArrayList<String> getOrderDriverLabelName() {
        return orderDriverLabelName;
    }

    public void setOrderDriverLabelName(ArrayList<String> orderDriverLabelName) {
        this.orderDriverLabelName = orderDriverLabelName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
