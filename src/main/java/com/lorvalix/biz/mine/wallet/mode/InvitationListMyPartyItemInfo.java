/*
 * A party entry in an invitation list, with status codes 1 to 3 and string fields that start empty
 * rather than null.
 */
package com.lorvalix.biz.mine.wallet.mode;

import com.lorvalix.base.mode.BaseEntry;

public class InvitationListMyPartyItemInfo extends BaseEntry {
	
	/**
	 * Compare partyStatus against these values; this set differs from InvitationListPartyItemInfo,
	 * where 3 means used instead of closed.
	 */
	public static final int INVITAION_STATUS_UNUSED = 1; //可使用
	public static final int INVITAION_STATUS_USING = 2; //已邀请
	public static final int INVITAION_STATUS_CLOSED = 3; //已关闭
	
	
	public String partyId = "";
	/**
	 * Defaults to 0, which matches none of the status constants until a real status is set.
	 */
	public int partyStatus = 0;   //邀请状态
	public String partyName = "";
	public String organizerName = "";
	public String wapURL = "";

	public String getPartyId() {
		return partyId;
	}

	public void setPartyId(String partyId) {
		this.partyId = partyId;
	}

	public int getPartyStatus() {
		return partyStatus;
	}

	public void setPartyStatus(int partyStatus) {
		this.partyStatus = partyStatus;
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

	public String getWapURL() {
		return wapURL;
	}

	public void setWapURL(String wapURL) {
		this.wapURL = wapURL;
	}

}
