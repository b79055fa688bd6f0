/*
 * Exposes one DispatchNearByCarList through several accessor pairs: getList and getNearByCarList
 * return the same object, while the carNumber and carList accessors read and write its fields
 * directly.
 */
package com.lorvalix.rollorder.mapi.nearcar;

import com.lorvalix.rollorder.model.DispatchNearByCarList;

import java.io.Serializable;
import java.util.List;

public class NearCarResponse implements Serializable {
    public DispatchNearByCarList list = new DispatchNearByCarList();
    public int getCarNumber() {
        return list.carNumber;
    }

    public void setCarNumber(int carNumber) {
        list.carNumber = carNumber;
    }

    public DispatchNearByCarList getList() {
        return list;
    }

    /**
     * Replacing the list changes what the carNumber and carList accessors see, and passing null
     * makes them throw NullPointerException.
     */
    public void setList(DispatchNearByCarList list) {
        this.list = list;
    }

    public List<DispatchNearByCarList.Item> getCarList() {
        return list.items;
    }

    public void setCarList(List<DispatchNearByCarList.Item> carList) {
        list.items = carList;
    }

    public DispatchNearByCarList getNearByCarList() {
        return list;
    }

}
