/*
 * Serializable holder for the settle center list of OptionData entries, exposed through a plain
 * getter and setter; the list stays null until it is set.
 */
package com.lorvalix.order.companyoptions.mapi.SettleCenter;

import com.lorvalix.order.companyoptions.mode.OptionData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 企业用车—结算中心
 */
public class SettleCenterResponse implements Serializable {

  private ArrayList<OptionData> settleCenters;

  public ArrayList<OptionData> getSettleCenters() {
    return settleCenters;
  }

  public void setSettleCenters(ArrayList<OptionData> settleCenters) {
    this.settleCenters = settleCenters;
  }
}
