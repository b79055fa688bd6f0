/*
 * Response holder for the submit call; status and tips are read and written straight through the
 * wrapped UserMessageStatus rather than stored here.
 */
package com.lorvalix.rollorder.mapi.sendmessage;

import com.lorvalix.rollorder.sendmessage.UserMessageStatus;

import java.io.Serializable;

public class UserSubmitMessageResponse implements Serializable {

    /**
     * Never null on a new object, so the status setters need no prior setMessageStatus call; a
     * later setMessageStatus replaces status and tips together.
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
