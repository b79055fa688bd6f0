package com.lorvalix.biz.mine.wallet.mode;

import com.lorvalix.base.mode.BaseEntry;

/**
 * One meeting invitation the member received.
 */
public class InvitationListMeetingItemInfo extends BaseEntry {
    public String invitationId = "";
    public String meetingId = "";
    public String meetingName = "";

    public String getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

}
