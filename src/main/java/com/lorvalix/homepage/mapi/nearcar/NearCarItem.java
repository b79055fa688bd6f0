/*
 * A plain holder for one nearby car, filled through its setters. All three fields are boxed, so
 * each stays null until set, unlike NearCarRequest, which keeps its coordinates as strings.
 */
package com.lorvalix.homepage.mapi.nearcar;

import java.io.Serializable;

/**
 * One car near the passenger: its id and where it stands.
 */
public class NearCarItem implements Serializable {
    private Long carid;
    private Double lat;
    private Double lon;

    public Long getCarid() {
        return carid;
    }

    public void setCarid(Long carid) {
        this.carid = carid;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }
}
