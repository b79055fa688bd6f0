/*
 * Holds a support flag that starts false and a list of car type entries.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;

import java.util.ArrayList;

public class VehicleEntry extends BaseEntry {
	
	public boolean isSupport = false;
	
	public ArrayList<CarTypeEntry> carList = new ArrayList<>();
	
	
}
