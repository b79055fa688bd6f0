/*
 * Built from a spinner_txt string stored in the inherited field; rent_value starts at -1.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;

public class SpinnerWheelEntry extends BaseEntry{

	public int rent_value = -1;

	public SpinnerWheelEntry(String spinner_txt) {
		super();
		this.spinner_txt = spinner_txt;
	}

}
