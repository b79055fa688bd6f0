/*
 * Response holder for the status check, keeping status and tips inside one UserMessageStatus that
 * its accessors read and write directly.
 */
package com.lorvalix.rollorder.mapi.sendmessage;

import com.lorvalix.rollorder.sendmessage.UserMessageStatus;

import java.io.Serializable;

public class UserSubmitMessageStatusResponse implements Serializable {

    /**
     * Eagerly created so getStatus and setStatus work at once; setMessageStatus swaps in another
     * object, and later accessor calls act on that one.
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
