/*
 * Holds a meeting-invitation result as one list of InvitationListMeetingItemInfo, stored and
 * returned by reference.
 */
package com.lorvalix.biz.mine.wallet.mapi.invitationmeeting;

import com.lorvalix.biz.mine.wallet.mode.InvitationListMeetingItemInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class InvitationMeetingResponse implements Serializable {
    /**
     * Not a BaseListHttpResponse, so it has no getList override; null when never set.
     */
    private ArrayList<InvitationListMeetingItemInfo> invitations;
    public ArrayList<InvitationListMeetingItemInfo> getInvitations() {
        return invitations;
    }

    public void setInvitations(ArrayList<InvitationListMeetingItemInfo> invitations) {
        this.invitations = invitations;
    }
}
