/*
 * Holds a party-invitation page as a list of InvitationListMyPartyItemInfo and hands that list to
 * the BaseListHttpResponse base through getList.
 */
package com.lorvalix.biz.mine.wallet.mapi.invitationmyparty;

import com.lorvalix.base.mapi.BaseListHttpResponse;
import com.lorvalix.biz.mine.wallet.mode.InvitationListMyPartyItemInfo;

import java.util.ArrayList;

public class InvitationMyPartyResponse extends BaseListHttpResponse {
    private ArrayList<InvitationListMyPartyItemInfo> invitations;

    @Override
    public ArrayList getList() {
        // Delegates to getInvitations, so the base sees the invitations field itself, returned as
        // a raw ArrayList.
        return getInvitations();
    }

    public ArrayList<InvitationListMyPartyItemInfo> getInvitations() {
        return invitations;
    }

    public void setInvitations(ArrayList<InvitationListMyPartyItemInfo> invitations) {
        this.invitations = invitations;
    }
}
