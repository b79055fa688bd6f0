/*
 * Plain Serializable value holder for one dispatched trip: driver name and grade, vehicle number
 * and brand, the two location strings, service time and order id, plus share title, logo, link and
 * one share text per channel. Each getter returns its field and each setter stores its argument as
 * given, with no checks, so any field stays null until it is set.
 */
package com.lorvalix.rollorder.dialog;

import java.io.Serializable;

public class DispatchDialogDto implements Serializable {
    /**
     * Driver and vehicle details are all kept as text; drivergrade is a String, not a number, so
     * no range or format applies here.
     */
    private String carBrand;
    private String driverName;
    private String drivergrade;
    /**
     * offLocation and upLocation are stored independently; nothing here ties them to each other or
     * to serviceTime.
     */
    private String offLocation;
    private String upLocation;
    /**
     * serviceTime is kept as an unparsed string; no time format is checked here.
     */
    private String serviceTime;
    private String vehicleNo;
    /**
     * orderid is a string, so ids with leading zeros or non-digit characters pass through
     * unchanged.
     */
    private String orderid;
    /**
     * One share text per channel, named by the field suffix; each is set on its own and is
     * independent of shareTitle, shareLogo and shareUrl below.
     */
    private String shareContentQQ;
    private String shareContentQQZone;
    private String shareContentSMS;
    private String shareContentWB;
    private String shareContentWX;
    private String shareContentWXMoments;
    private String shareLogo;
    private String shareTitle;
    private String shareUrl ;

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDrivergrade() {
        return drivergrade;
    }

    public void setDrivergrade(String drivergrade) {
        this.drivergrade = drivergrade;
    }

    public String getOffLocation() {
        return offLocation;
    }

    public void setOffLocation(String offLocation) {
        this.offLocation = offLocation;
    }

    public String getUpLocation() {
        return upLocation;
    }

    public void setUpLocation(String upLocation) {
        this.upLocation = upLocation;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getShareContentQQ() {
        return shareContentQQ;
    }

    public void setShareContentQQ(String shareContentQQ) {
        this.shareContentQQ = shareContentQQ;
    }

    public String getShareContentQQZone() {
        return shareContentQQZone;
    }

    public void setShareContentQQZone(String shareContentQQZone) {
        this.shareContentQQZone = shareContentQQZone;
    }

    public String getShareContentSMS() {
        return shareContentSMS;
    }

    public void setShareContentSMS(String shareContentSMS) {
        this.shareContentSMS = shareContentSMS;
    }

    public String getShareContentWB() {
        return shareContentWB;
    }

    public void setShareContentWB(String shareContentWB) {
        this.shareContentWB = shareContentWB;
    }

    public String getShareContentWX() {
        return shareContentWX;
    }

    public void setShareContentWX(String shareContentWX) {
        this.shareContentWX = shareContentWX;
    }

    public String getShareContentWXMoments() {
        return shareContentWXMoments;
    }

    public void setShareContentWXMoments(String shareContentWXMoments) {
        this.shareContentWXMoments = shareContentWXMoments;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public void setShareLogo(String shareLogo) {
        this.shareLogo = shareLogo;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
