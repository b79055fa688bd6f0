/*
 * Carries three styled texts through plain getters and setters with no checks, so a setter stores
 * null as given and each getter returns the stored builder itself, not a copy.
 */
package com.cytavia.rollorder.model;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

/**
 * Holds three prebuilt styled texts. Fields are protected so subclasses can fill them directly,
 * and each stays null until set.
 */
public class DispatchTipModel implements Serializable {
    /**
     * Transient, like the two fields below, so Java serialization skips all three and a
     * deserialized instance has each back to null until it is set again.
     */
    protected transient SpannableStringBuilder sendOrderSuccessSSB;
    protected transient SpannableStringBuilder customerAccessSSB;
    protected transient SpannableStringBuilder serviceSSB;

    public SpannableStringBuilder getSendOrderSuccessSSB() {
        return sendOrderSuccessSSB;
    }

    public void setSendOrderSuccessSSB(SpannableStringBuilder sendOrderSuccessSSB) {
        this.sendOrderSuccessSSB = sendOrderSuccessSSB;
    }

    public SpannableStringBuilder getCustomerAccessSSB() {
        return customerAccessSSB;
    }

    public void setCustomerAccessSSB(SpannableStringBuilder customerAccessSSB) {
        this.customerAccessSSB = customerAccessSSB;
    }

    public SpannableStringBuilder getServiceSSB() {
        return serviceSSB;
    }

    public void setServiceSSB(SpannableStringBuilder serviceSSB) {
        this.serviceSSB = serviceSSB;
    }
}
