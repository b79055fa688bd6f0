/*
 * Serializable holder for a list of OptionData entries under the purposes property, read and
 * replaced only through its getter and setter.
 */
package com.lorvalix.order.companyoptions.mapi.CarPurpose;

import com.lorvalix.order.companyoptions.mode.OptionData;

import java.io.Serializable;
import java.util.ArrayList;

public class CarPurposeResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until setPurposes is called.
     */
    private ArrayList<OptionData> purposes;

    public ArrayList<OptionData> getPurposes() {
        return purposes;
    }

    public void setPurposes(ArrayList<OptionData> purposes) {
        this.purposes = purposes;
    }
}
