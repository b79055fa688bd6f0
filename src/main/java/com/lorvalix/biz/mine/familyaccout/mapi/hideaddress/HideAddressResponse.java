/*
 * Reply to toggling a family account's address hiding; visAddr is an Integer, so it is null when
 * absent.
 */
package com.lorvalix.biz.mine.familyaccout.mapi.hideaddress;

import java.io.Serializable;

public class HideAddressResponse implements Serializable {
  // 1 隐藏, 2 不隐藏 (as the detail's visAddr)
  private Integer visAddr;

  public Integer getVisAddr () {
    return visAddr;
  }

  public void setVisAddr (Integer visAddr) {
    this.visAddr = visAddr;
  }
}
