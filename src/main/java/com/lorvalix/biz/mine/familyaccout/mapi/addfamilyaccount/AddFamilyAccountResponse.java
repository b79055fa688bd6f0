/*
 * Reply to adding a family account: one message string, left null when the server sends none.
 */
package com.lorvalix.biz.mine.familyaccout.mapi.addfamilyaccount;

import java.io.Serializable;

public class AddFamilyAccountResponse implements Serializable {
  // 开通成功的提示
  private String message;

  public String getMessage () {
    return message;
  }

  public void setMessage (String message) {
    this.message = message;
  }
}
