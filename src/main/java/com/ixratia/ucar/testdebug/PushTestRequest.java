package com.ixratia.ucar.testdebug;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Debug: asks the server to push a message to this device over the push connection.
 */
public class PushTestRequest extends HttpMapiRequest {

    private String message;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/message/pushTest";
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
