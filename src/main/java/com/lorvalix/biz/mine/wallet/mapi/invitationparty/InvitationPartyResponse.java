/*
 * Holds a party-invitation result as one list of InvitationListPartyItemInfo, with a plain getter
 * and setter.
 */
package com.lorvalix.biz.mine.wallet.mapi.invitationparty;

import com.lorvalix.biz.mine.wallet.mode.InvitationListPartyItemInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class InvitationPartyResponse implements Serializable {
    /**
     * Not a list response subclass, so nothing here pages it; null until set.
     */
    private ArrayList<InvitationListPartyItemInfo> invitations;

    public ArrayList<InvitationListPartyItemInfo> getInvitations() {
        return invitations;
    }

    public void setInvitations(ArrayList<InvitationListPartyItemInfo> invitations) {
        this.invitations = invitations;
    }
}
