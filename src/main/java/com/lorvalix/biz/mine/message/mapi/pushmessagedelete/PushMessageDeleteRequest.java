/*
 * Request that sends a messageId to the /resource/m/ucar/message/del path. The id has to be set
 * before the request is sent.
 */
package com.lorvalix.biz.mine.message.mapi.pushmessagedelete;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class PushMessageDeleteRequest extends HttpMapiRequest {
    public String messageId ;


    @Override
    public String apiPath() {

        return "/resource/m/ucar/message/del";
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }



}
