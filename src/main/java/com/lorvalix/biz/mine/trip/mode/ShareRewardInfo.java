/*
 * Holds what the share-reward prompt displays: an icon, a list of text lines and the labels of its
 * confirm and cancel buttons. It is Serializable, so it can be passed in an Intent.
 */
package com.lorvalix.biz.mine.trip.mode;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The reward offered for sharing a trip: icon, text lines and the two button labels.
 */
public class ShareRewardInfo implements Serializable {
    private String icon;
    /**
     * Declared as ArrayList, a Serializable type, so the text lines serialize with the object. It
     * is null until set, and the getter hands back the stored list itself.
     */
    private ArrayList<String> desc;
    private String confirmButton;
    private String cancelButton;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public ArrayList<String> getDesc() {
        return desc;
    }

    public void setDesc(ArrayList<String> desc) {
        this.desc = desc;
    }

    public String getConfirmButton() {
        return confirmButton;
    }

    public void setConfirmButton(String confirmButton) {
        this.confirmButton = confirmButton;
    }

    public String getCancelButton() {
        return cancelButton;
    }

    public void setCancelButton(String cancelButton) {
        this.cancelButton = cancelButton;
    }
}
