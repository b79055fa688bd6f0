package com.lorvalix.biz.mine.wallet.mode;

import com.lorvalix.base.mode.BaseEntry;

/**
 * One meeting invitation the member received.
 */
public class InvitationListMeetingItemInfo extends BaseEntry {
    public String invitationId = "";

    public String getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }
}
