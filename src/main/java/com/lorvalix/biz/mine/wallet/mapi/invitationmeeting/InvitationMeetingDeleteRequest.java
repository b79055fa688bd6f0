/*
 * Request that sends one invitationId string to a fixed endpoint path for deleting a meeting
 * invitation.
 */
package com.lorvalix.biz.mine.wallet.mapi.invitationmeeting;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class InvitationMeetingDeleteRequest extends HttpMapiRequest {
    /**
     * Null until setInvitationId is called; apiPath does not depend on it.
     */
    private String invitationId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/meeting/invitationDelete";
    }

    public String getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }
}
