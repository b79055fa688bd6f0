/*
 * Serializable holder for the project number list of OptionData entries, exposed through a plain
 * getter and setter; the list stays null until set.
 */
package com.lorvalix.order.companyoptions.mapi.ProjectNum;

import com.lorvalix.order.companyoptions.mode.OptionData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 企业用车—项目编号
 */
public class ProjectNumResponse implements Serializable{
  private ArrayList<OptionData> projectNums;

  public ArrayList<OptionData> getProjectNums() {
    return projectNums;
  }

  public void setProjectNums(ArrayList<OptionData> projectNums) {
    this.projectNums = projectNums;
  }
}
