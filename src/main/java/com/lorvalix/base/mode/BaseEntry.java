/*
 * Serializable base for the entries; getHashMap returns a per-instance map that subclasses may
 * fill with request parameters.
 */
package com.lorvalix.base.mode;

import java.io.Serializable;
import java.util.HashMap;

public class BaseEntry implements Serializable {
	private static final long serialVersionUID = -4550145365789046633L;
	protected HashMap<String, Object> hashMap = new HashMap<String, Object>();
	public String spinner_txt = "";
	public String extra_flag = "";

	public HashMap<String, Object> getHashMap() {
		return hashMap;
	}

}
