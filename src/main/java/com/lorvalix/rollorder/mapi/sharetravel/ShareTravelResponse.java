/*
 * Share-trip response that keeps no data of its own: every getter and setter forwards to one
 * DispatchDialogDto created with the object. getDialogdto hands out that same instance, so writes
 * made through either the response or the returned object are seen by both. Two setters carry
 * names that differ from their getters, which matters to anything that pairs accessors by name.
 */
package com.lorvalix.rollorder.mapi.sharetravel;

import com.lorvalix.rollorder.dialog.DispatchDialogDto;

import java.io.Serializable;

public class ShareTravelResponse implements Serializable {

    /**
     * Private and without a setter, so it is never replaced and the forwarding methods never see
     * null.
     */
    private DispatchDialogDto dialogdto = new DispatchDialogDto();

    /**
     * Returns the held object itself, so a caller can fill or read every field in one place.
     */
    public DispatchDialogDto getDialogdto() {
        return dialogdto;
    }

    public String getCarBrand() {
        return dialogdto.getCarBrand();
    }

    public void setCarBrand(String carBrand) {
        dialogdto.setCarBrand(carBrand);
    }

    public String getDriverName() {
        return dialogdto.getDriverName();
    }

    public void setDriverName(String driverName) {
        dialogdto.setDriverName(driverName);
    }

    public String getDrivergrade() {
        return dialogdto.getDrivergrade();
    }

    public void setDrivergrade(String drivergrade) {
        dialogdto.setDrivergrade(drivergrade);
    }

    public String getOffLocation() {
        return dialogdto.getOffLocation();
    }

    /**
     * Spelled setOffLocaton while the getter is getOffLocation, so name-based tools see two
     * properties; either way the value lands in the dto's offLocation.
     */
    public void setOffLocaton(String offLocaton) {
        dialogdto.setOffLocation(offLocaton);
    }

    public String getUpLocation() {
        return dialogdto.getUpLocation();
    }

    public void setUpLocation(String upLocation) {
        dialogdto.setUpLocation(upLocation);
    }

    public String getServiceTime() {
        return dialogdto.getServiceTime();
    }

    public void setServiceTime(String serviceTime) {
        dialogdto.setServiceTime(serviceTime);
    }

    public String getVehicleNo() {
        return dialogdto.getVehicleNo();
    }

    public void setVehicleNo(String vehicleNo) {
        dialogdto.setVehicleNo(vehicleNo);
    }

    public String getOrderid() {
        return dialogdto.getOrderid();
    }

    public void setOrderid(String orderid) {
        dialogdto.setOrderid(orderid);
    }

    public String getShareContentQQ() {
        return dialogdto.getShareContentQQ();
    }

    public void setShareContentQQ(String shareContentQQ) {
        dialogdto.setShareContentQQ(shareContentQQ);
    }

    public String getShareContentQQZone() {
        return dialogdto.getShareContentQQZone();
    }

    /**
     * Named with QZone while its getter says QQZone; it still writes the same value that
     * getShareContentQQZone reads.
     */
    public void setShareContentQZone(String shareContentQZone) {
        dialogdto.setShareContentQQZone(shareContentQZone);
    }

    public String getShareContentSMS() {
        return dialogdto.getShareContentSMS();
    }

    public void setShareContentSMS(String shareContentSMS) {
        dialogdto.setShareContentSMS(shareContentSMS);
    }

    public String getShareContentWB() {
        return dialogdto.getShareContentWB();
    }

    public void setShareContentWB(String shareContentWB) {
        dialogdto.setShareContentWB(shareContentWB);
    }

    public String getShareContentWX() {
        return dialogdto.getShareContentWX();
    }

    public void setShareContentWX(String shareContentWX) {
        dialogdto.setShareContentWX(shareContentWX);
    }

    public String getShareContentWXMoments() {
        return dialogdto.getShareContentWXMoments();
    }

    public void setShareContentWXMoments(String shareContentWXMoments) {
        dialogdto.setShareContentWXMoments(shareContentWXMoments);
    }

    public String getShareLogo() {
        return dialogdto.getShareLogo();
    }

    public void setShareLogo(String shareLogo) {
        dialogdto.setShareLogo(shareLogo);
    }

    public String getShareTitle() {
        return dialogdto.getShareTitle();
    }

    public void setShareTitle(String shareTitle) {
        dialogdto.setShareTitle(shareTitle);
    }

    public String getShareUrl() {
        return dialogdto.getShareUrl();
    }

    /**
     * As with every setter here, only the wrapped dto changes; nothing is checked or stored on the
     * response itself.
     */
    public void setShareUrl(String shareUrl) {
        dialogdto.setShareUrl(shareUrl);
    }
}
