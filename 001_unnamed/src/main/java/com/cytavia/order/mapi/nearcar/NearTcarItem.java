package com.cytavia.order.mapi.nearcar;

import java.io.Serializable;

/**
 * One taxi near the passenger: its car id and where it stands.
 */
public class NearTcarItem implements Serializable {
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
