/*
 * Serializable holder for one int flag, which reads 0 until setMapFlag assigns it.
 */
package com.lorvalix.base.biz.mapflag.mapi;

import java.io.Serializable;

public class MapFlagResponse implements Serializable{

    private int mapFlag;

    public int getMapFlag() {
        return mapFlag;
    }

    public void setMapFlag(int mapFlag) {
        this.mapFlag = mapFlag;
    }

}
