/*
 * Response body for the nearby empty-car query, holding a car count and a list of per-car entries
 * that are reachable both as public fields and through plain getters and setters.
 */
package com.cytavia.rollorder.mapi.nearcar;

import com.cytavia.rollorder.model.TCarNearCarListItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Description: 附近空车数量
 */
public class TCarNearCarResponse implements Serializable{
    /**
     * Stored apart from carList, so nothing here keeps it equal to carList.size().
     */
    public int carNumber;
    public ArrayList<TCarNearCarListItem> carList;

    public int getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(int carNumber) {
        this.carNumber = carNumber;
    }

    public ArrayList<TCarNearCarListItem> getCarList() {
        return carList;
    }

    public void setCarList(ArrayList<TCarNearCarListItem> carList) {
        this.carList = carList;
    }
}
