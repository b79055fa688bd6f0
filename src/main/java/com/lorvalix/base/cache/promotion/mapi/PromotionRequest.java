/*
 * Carries a city name, a picture width and height, and a device model and number as request
 * parameters, all set through the setters before the request is sent.
 */
package com.lorvalix.base.cache.promotion.mapi;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Asks for the city's promotions, with the screen size the pictures should fit.
 */
public class PromotionRequest extends HttpMapiRequest {
    private String cityName;
    /**
     * Width and height are plain ints, so a size that is never set stays 0.
     */
    private int imageWidth;
    private int imageHeight;
    private String deviceModel;
    private String deviceNo;

    @Override
    public String apiPath() {
        // The path is a fixed constant and does not depend on any field of the request.
        return "/resource/m/ucar/base/promotion";
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
