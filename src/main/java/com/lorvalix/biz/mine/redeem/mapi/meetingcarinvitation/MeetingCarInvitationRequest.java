/*
 * Request parameters for the meeting invitations endpoint: apiPath supplies the path the
 * HttpMapiRequest base is sent to, while meetingId and respOne are plain fields with getters and
 * setters and may be left null.
 */
package com.lorvalix.biz.mine.redeem.mapi.meetingcarinvitation;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class MeetingCarInvitationRequest extends HttpMapiRequest{

   private String  meetingId;

   private Boolean respOne;

   @Override
   public String apiPath() {
      return "/resource/m/ucar/crm/meeting/invitations";
   }

   public String getMeetingId() {
      return meetingId;
   }

   public void setMeetingId(String meetingId) {
      this.meetingId = meetingId;
   }

   public Boolean getRespOne() {
      return respOne;
   }

   public void setRespOne(Boolean respOne) {
      this.respOne = respOne;
   }
}
