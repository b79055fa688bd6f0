/*
 * Groups a reason description with a list of name and value comments and a separate count.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;

import java.util.ArrayList;

public class DriverComSelEntry extends BaseEntry {

	public String reasonDesc = "";
	public ArrayList<DriverComInfo> commentList = new ArrayList<>();
	public int count;

}
