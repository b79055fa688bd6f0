/*
 * Holds one passenger, treated as equal to another only when name and phone both match; hashCode
 * hashes the two joined.
 */
package com.lorvalix.base.mode;

public class PassengerEntry extends BaseEntry {
	public String id = "";
	public String name = "";
	public String phone = "";
	public String ename = "";
	public String letter = "";
	public String isMessageNotify = "1";// 是否短信通知 1表示需要 0表示不需要
	public String messageForDriver = "";// 短信提醒

    public String countryCode;

	@Override
	public boolean equals(Object o) {
		// The cast fails with ClassCastException for other types, and a null argument throws
		// NullPointerException.
		PassengerEntry instace = (PassengerEntry) o;
		if (name.equals(instace.name) && phone.equals(instace.phone)) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return (name + phone).hashCode();
	}
}
