/*
 * Serializable holder for a list of InvitationEntry records, read and written through one getter
 * and setter pair; the list stays null until setInvitations is called.
 */
package com.lorvalix.biz.mine.redeem.mapi.meetingcarinvitation;

import com.lorvalix.base.mode.InvitationEntry;

import java.io.Serializable;
import java.util.ArrayList;

public class MeetingCarInvitaitonResponse implements Serializable {

	private ArrayList<InvitationEntry> invitations;


	public ArrayList<InvitationEntry> getInvitations() {
		return invitations;
	}

	public void setInvitations(ArrayList<InvitationEntry> invitations) {
		this.invitations = invitations;
	}
}
