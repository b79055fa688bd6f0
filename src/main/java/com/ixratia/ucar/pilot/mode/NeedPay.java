/*
 * Describes whether payment is needed, along with a title, description, picture location, button
 * texts and forward type.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;

import java.util.ArrayList;

public class NeedPay extends BaseEntry {
	
	public boolean isNeedPay = false;
	public String title = "";
	public String desc = "";
	public String picLocation = "";
	public ArrayList<String> buttonDesc = new ArrayList<>();
	public int forwardType;
	
}
