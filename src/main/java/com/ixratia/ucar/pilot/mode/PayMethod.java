/*
 * Describes one payment option; status starts at -2 and type at -1.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;

public class PayMethod extends BaseEntry {

	public String desc = "";

	public int status = -2;

	public String balanceAmount = "";

	public String name = "";

	public int type = -1;

}
