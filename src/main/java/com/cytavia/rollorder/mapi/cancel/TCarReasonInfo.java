package com.cytavia.rollorder.mapi.cancel;

import java.io.Serializable;

/**
 * One cancel reason: its id, sent back as descId, and the text shown.
 */
public class TCarReasonInfo implements Serializable {
    public String reasonId;
    public String reasonDesc;

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }
}
