/*
 * Serializable holder for a party car-use list; partys starts null and is returned and replaced by
 * reference, never copied.
 */
package com.ixratia.ucar.pilot.mapi;

import com.lorvalix.base.mode.PartyCarUseEntry;

import java.io.Serializable;
import java.util.ArrayList;

public class PartyCarUseResponse implements Serializable {
	
	private ArrayList<PartyCarUseEntry> partys;

	public PartyCarUseResponse() {
		super();
	}

	public ArrayList<PartyCarUseEntry> getPartys() {
		return partys;
	}

	public void setPartys(ArrayList<PartyCarUseEntry> partys) {
		this.partys = partys;
	}
	
}
