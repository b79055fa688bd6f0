package com.lorvalix.rollorder.mapi.position;

import java.io.Serializable;

/**
 * Whether the new destination was accepted, whether it lies outside the city, and the server's message.
 */
public class ModifyDestinationResponse implements Serializable {
    private boolean isSuccess;
    private int isOutCity;
    private String msg;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getIsOutCity() {
        return isOutCity;
    }

    public void setIsOutCity(int isOutCity) {
        this.isOutCity = isOutCity;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
