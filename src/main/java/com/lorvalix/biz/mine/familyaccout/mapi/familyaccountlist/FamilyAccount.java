/*
 * Serializable holder for the family account screens: an introduction URL, an empty-list flag, a
 * protocol URL and the list of account items. Every field type is Serializable, so Java
 * serialization covers the whole object, items included. FamilyAccoutActivity keeps one of these,
 * and the fragments read from it.
 */
package com.lorvalix.biz.mine.familyaccout.mapi.familyaccountlist;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Fun: 家庭账户列表
 */

public class FamilyAccount implements Serializable {

  //家庭账户介绍页
  private String familyAccountIntroductionUrl;

  /**
   * A Boolean object that may be null as well as true or false, so unboxing it in a condition can
   * throw; nothing here keeps it in step with the item list.
   */
  private Boolean isEmptyAccountList;

  //协议地址
  private String familyAccountProtocolUrl;

  //列表
  private ArrayList<FamilyAccountItem> familyAccountList = new ArrayList<>();

  public String getFamilyAccountIntroductionUrl () {
    return familyAccountIntroductionUrl;
  }

  public void setFamilyAccountIntroductionUrl (String familyAccountIntroductionUrl) {
    this.familyAccountIntroductionUrl = familyAccountIntroductionUrl;
  }

  public Boolean getIsEmptyAccountList () {
    return isEmptyAccountList;
  }

  public void setIsEmptyAccountList (Boolean isEmptyAccountList) {
    this.isEmptyAccountList = isEmptyAccountList;
  }

  public String getFamilyAccountProtocolUrl () {
    return familyAccountProtocolUrl;
  }

  public void setFamilyAccountProtocolUrl (String familyAccountProtocolUrl) {
    this.familyAccountProtocolUrl = familyAccountProtocolUrl;
  }

  public ArrayList<FamilyAccountItem> getFamilyAccountList () {
    return familyAccountList;
  }

  public void setFamilyAccountList (ArrayList<FamilyAccountItem> familyAccountList) {
    this.familyAccountList = familyAccountList;
  }
}
