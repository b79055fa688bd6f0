package com.lorvalix.rollorder.mapi.position;

import java.io.Serializable;

/**
 * Whether the new pick-up point was accepted, with the server's message.
 */
public class ModifyBoardPositionResponse implements Serializable {
    private boolean isSuccess;
    private String msg;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
