/*
 * Response holding one UserMessageStatus; the status and tips accessors delegate to its fields
 * rather than keeping copies.
 */
package com.lorvalix.rollorder.mapi.fordriver;

import com.lorvalix.rollorder.sendmessage.UserMessageStatus;

import java.io.Serializable;

public class UserSubmitMessageResponse implements Serializable {

	/**
	 * Not reassigned by any method here, so edits made through getMessageStatus show up in
	 * getStatus and getTips.
	 */
	private UserMessageStatus messageStatus = new UserMessageStatus();

    /**
     * @return the messageStatus
     */
    public UserMessageStatus getMessageStatus() {
        return messageStatus;
    }

    public int getStatus() {
        return messageStatus.status;
    }

    public void setStatus(int status) {
        this.messageStatus.status = status;
    }

    public String getTips() {
        return messageStatus.tips;
    }

    public void setTips(String tips) {
        this.messageStatus.tips = tips;
    }

}
