/*
 * Serializable nearby-car response with a car list and an optional minute count.
 */
package com.cytavia.order.mapi.nearcar;

import java.io.Serializable;
import java.util.ArrayList;

public class NearTcarHttpResponse implements Serializable{
	/**
	 * Starts as an empty list, so the getter returns non-null until setCarList is passed null.
	 */
	private ArrayList<NearTcarItem> carList = new ArrayList<NearTcarItem>();
	/**
	 * Null until set.
	 */
	private Integer shortMinutes;

	public Integer getShortMinutes() {
		return shortMinutes;
	}

	public void setShortMinutes(Integer shortMinutes) {
		this.shortMinutes = shortMinutes;
	}

	public ArrayList<NearTcarItem> getCarList() {
		return carList;
	}
	
	public void setCarList(ArrayList<NearTcarItem> carList) {
		this.carList = carList;
	}
}
