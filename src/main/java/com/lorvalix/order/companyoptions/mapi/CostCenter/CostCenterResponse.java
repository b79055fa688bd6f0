/*
 * Serializable holder for the cost center list of OptionData entries, exposed through a plain
 * getter and setter; the list stays null until it is set.
 */
package com.lorvalix.order.companyoptions.mapi.CostCenter;

import com.lorvalix.order.companyoptions.mode.OptionData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 企业用车—成本中心
 */
public class CostCenterResponse implements Serializable {
    private ArrayList<OptionData> costCenters;

    public ArrayList<OptionData> getCostCenters() {
        return costCenters;
    }

    public void setCostCenters(ArrayList<OptionData> costCenters) {
        this.costCenters = costCenters;
    }
}
