/*
 * Serializable reply that carries a short-minutes count and a list of nearby cars.
 */
package com.lorvalix.homepage.mapi.nearcar;

import java.io.Serializable;
import java.util.ArrayList;

// 服务端返回的附近车辆信息
public class NearCarResponse implements Serializable{
    /**
     * Wrapper Integer that is null until set, so unboxing it before a value is set throws.
     */
    private Integer shortMinutes;
    // 附近司机列表
    private ArrayList<NearCarItem> carList = new ArrayList<NearCarItem>();

    public Integer getShortMinutes() {
        return shortMinutes;
    }
    public void setShortMinutes(Integer shortMinutes) {
        this.shortMinutes = shortMinutes;
    }
    /**
     * Never null unless setCarList was given null, because the field starts as an empty list.
     */
    public ArrayList<NearCarItem> getCarList() {
        return carList;
    }
    public void setCarList(ArrayList<NearCarItem> carList) {
        this.carList = carList;
    }
}
