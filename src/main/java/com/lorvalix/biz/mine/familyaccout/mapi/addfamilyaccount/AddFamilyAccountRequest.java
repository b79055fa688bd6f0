/*
 * Request that adds a family account for the authorized member given by mobile number and name;
 * apiPath supplies the endpoint.
 */
package com.lorvalix.biz.mine.familyaccout.mapi.addfamilyaccount;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Fun: 添加家庭账户request
 */

public class AddFamilyAccountRequest extends HttpMapiRequest {
  private String authorizedMemberMobile;
  private String authorizedMemberName;

  public String getAuthorizedMemberMobile () {
    return authorizedMemberMobile;
  }

  public void setAuthorizedMemberMobile (String authorizedMemberMobile) {
    this.authorizedMemberMobile = authorizedMemberMobile;
  }

  public String getAuthorizedMemberName () {
    return authorizedMemberName;
  }

  public void setAuthorizedMemberName (String authorizedMemberName) {
    this.authorizedMemberName = authorizedMemberName;
  }

  @Override
  public String apiPath () {
    // Returns the same fixed path on every call. Both member fields stay null until their setters
    // are called.
    return "/resource/m/ucar/crm/member/addFamilyAccount";
  }
}
