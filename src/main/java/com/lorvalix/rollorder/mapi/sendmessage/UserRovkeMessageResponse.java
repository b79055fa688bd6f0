/*
 * Response holder whose status and tips accessors read and write the fields of one wrapped
 * UserMessageStatus, so the two values always travel together in that object.
 */
package com.lorvalix.rollorder.mapi.sendmessage;

import com.lorvalix.rollorder.sendmessage.UserMessageStatus;

import java.io.Serializable;

public class UserRovkeMessageResponse implements Serializable {

    /**
     * Created eagerly so setStatus and setTips work on a new instance; setMessageStatus swaps in a
     * whole new object.
     */
    private UserMessageStatus messageStatus = new UserMessageStatus();

    public int getStatus() {
        return messageStatus.status;
    }

    public void setStatus(int status) {
        messageStatus.status = status;
    }

    public String getTips() {
        return messageStatus.tips;
    }

    public void setTips(String tips) {
        messageStatus.tips = tips;
    }

    public UserMessageStatus getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(UserMessageStatus messageStatus) {
        this.messageStatus = messageStatus;
    }
}
