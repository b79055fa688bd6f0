/*
 * Request that sets whether trip addresses are visible to one family account, identified by its
 * id; apiPath supplies the endpoint.
 */
package com.lorvalix.biz.mine.familyaccout.mapi.hideaddress;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Fun: 对TA隐藏行程地址
 */

public class HideAddressRequest extends HttpMapiRequest {

  /**
   * Held as a String, while FamilyAccountItem keeps the id as a Long, so callers convert it before
   * setting it.
   */
  private String familyAccountId;
  /**
   * Boxed Integer, so it stays null until set.
   */
  private Integer isVisible;

  public String getFamilyAccountId () {
    return familyAccountId;
  }

  public void setFamilyAccountId (String familyAccountId) {
    this.familyAccountId = familyAccountId;
  }

  public Integer getIsVisible () {
    return isVisible;
  }

  public void setIsVisible (Integer isVisible) {
    this.isVisible = isVisible;
  }

  @Override
  public String apiPath () {
    return "/resource/m/ucar/crm/member/familyAccountHideAddress";
  }
}
