/*
 * Request that sends a messageId to the /resource/m/ucar/message/read path. The id has to be set
 * before the request is sent.
 */
package com.lorvalix.biz.mine.message.mapi.pushmessagehasread;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class PushMessageHasReadRequest extends HttpMapiRequest {
    public String messageId ;


    @Override
    public String apiPath() {

        return  "/resource/m/ucar/message/read";
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }



}
