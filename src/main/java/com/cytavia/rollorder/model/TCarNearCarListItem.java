/*
 * Serializable entry for one nearby car, holding its ids and a coordinate pair as boxed fields. It
 * can turn that pair into a CarInfo point when the pair is usable.
 */
package com.cytavia.rollorder.model;

import java.io.Serializable;

import unnamed.CarInfo;

public class TCarNearCarListItem implements Serializable {
    private Long carid;
    private Double lon;
    private Double lat;
    private Long driverId;

    public Long getCarid() {
        return carid;
    }

    public void setCarid(Long carid) {
        this.carid = carid;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    /**
     * Returns null when either lat or lon equals 0; otherwise it builds CarInfo with latitude
     * first. Both fields must be set beforehand, because the comparison unboxes them.
     */
    public CarInfo getLatLng() {
        return lat!=0&&lon!=0?new CarInfo(lat, lon):null;
    }
}
