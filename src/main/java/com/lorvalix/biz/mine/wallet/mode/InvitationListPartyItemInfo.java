/*
 * One invitation in a list, tying an invitation id to a party, an order id and four location
 * strings, with a flag for whether a map is shown. Status codes run from 1 to 4, and every string
 * field starts empty rather than null.
 */
package com.lorvalix.biz.mine.wallet.mode;

import com.lorvalix.base.mode.BaseEntry;

public class InvitationListPartyItemInfo extends BaseEntry {
	
	/**
	 * Code 3 means used here, while InvitationListMyPartyItemInfo uses 3 for closed, so the two
	 * status sets must not be mixed.
	 */
	public static final int INVITAION_STATUS_UNUSED = 1; //可使用
	public static final int INVITAION_STATUS_USING = 2; //已邀请
	public static final int INVITAION_STATUS_USED = 3; //已使用
	public static final int INVITAION_STATUS_EXPIRED = 4; //已过期
	
	public String invitationId = "";
	public String partyId = "";
	/**
	 * Defaults to 0, outside the 1 to 4 range of the constants.
	 */
	public int invitationStatus = 0;   //邀请状态
	public String partyName = "";
	public String organizerName = "";
	public String orderId = "";
	/**
	 * Kept as strings that default to empty, so any code converting slng, slat, xlng or xlat must
	 * handle an empty value.
	 */
	public String slng = "";
	public String slat = "";
	public String xlng = "";
	public String xlat = "";
	public boolean isShowMap = false; 
		
	public String getInvitationId() {
		return invitationId;
	}

	public void setInvitationId(String invitationId) {
		this.invitationId = invitationId;
	}

	public String getPartyId() {
		return partyId;
	}

	public void setPartyId(String partyId) {
		this.partyId = partyId;
	}

	public int getInvitationStatus() {
		return invitationStatus;
	}

	public void setInvitationStatus(int invitationStatus) {
		this.invitationStatus = invitationStatus;
	}

	public String getPartyName() {
		return partyName;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public String getOrganizerName() {
		return organizerName;
	}

	public void setOrganizerName(String organizerName) {
		this.organizerName = organizerName;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getSlng() {
		return slng;
	}

	public void setSlng(String slng) {
		this.slng = slng;
	}

	public String getSlat() {
		return slat;
	}

	public void setSlat(String slat) {
		this.slat = slat;
	}

	public String getXlng() {
		return xlng;
	}

	public void setXlng(String xlng) {
		this.xlng = xlng;
	}

	public String getXlat() {
		return xlat;
	}

	public void setXlat(String xlat) {
		this.xlat = xlat;
	}

	public boolean isShowMap() {
		return isShowMap;
	}

	public void setIsShowMap(boolean isShowMap) {
		this.isShowMap = isShowMap;
	}

}
