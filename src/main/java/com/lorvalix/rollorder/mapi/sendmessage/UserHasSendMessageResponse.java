package com.lorvalix.rollorder.mapi.sendmessage;

import java.io.Serializable;

/**
 * The message already sent to the driver, empty when none.
 */
public class UserHasSendMessageResponse implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
