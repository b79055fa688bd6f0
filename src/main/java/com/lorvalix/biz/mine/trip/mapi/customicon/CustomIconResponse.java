/*
 * Holds two lists of CustomIconInfo entries, one under the speedy-order name and one under the
 * none-speedy-order name, exposed through getters and setters with no processing.
 */
package com.lorvalix.biz.mine.trip.mapi.customicon;

import com.lorvalix.base.mode.CustomIconInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomIconResponse implements Serializable {
	
	/**
	 * Stays null until its setter runs; the getter hands back the same list object, so changes
	 * made through it reach this response.
	 */
	private ArrayList<CustomIconInfo> displaySpeedyOrderList;

	private ArrayList<CustomIconInfo> displayNoneSpeedyOrderList;

	public ArrayList<CustomIconInfo> getDisplaySpeedyOrderList() {
		return displaySpeedyOrderList;
	}

	public void setDisplaySpeedyOrderList(ArrayList<CustomIconInfo> displaySpeedyOrderList) {
		this.displaySpeedyOrderList = displaySpeedyOrderList;
	}

	public ArrayList<CustomIconInfo> getDisplayNoneSpeedyOrderList() {
		return displayNoneSpeedyOrderList;
	}

	public void setDisplayNoneSpeedyOrderList(ArrayList<CustomIconInfo> displayNoneSpeedyOrderList) {
		this.displayNoneSpeedyOrderList = displayNoneSpeedyOrderList;
	}

}
