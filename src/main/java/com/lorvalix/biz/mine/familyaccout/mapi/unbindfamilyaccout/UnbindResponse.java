/*
 * Reply to unbinding a family account; message is null unless the server sends one.
 */
package com.lorvalix.biz.mine.familyaccout.mapi.unbindfamilyaccout;

import java.io.Serializable;

/**
 * The server's message about the unbinding.
 */
public class UnbindResponse implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
