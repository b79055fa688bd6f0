/*
 * Serializable row of the family account list, holding a message, the account id, the accumulated
 * order count, the accumulated consumption and a type value. Each field is a reference type that
 * stays null when absent.
 */
package com.lorvalix.biz.mine.familyaccout.mapi.familyaccountlist;

import java.io.Serializable;

/**
 * Fun: 家庭账户列表子item
 */

public class FamilyAccountItem implements Serializable {

  private String message;

  //账户ID
  private Long familyAccountId;
  //累计订单数
  private Integer accumulatedOrders;
  //累计消费
  private String accumulatedConsumption;
  /**
   * Boxed like the other numeric fields, so it may be null and needs a check before it is compared
   * as an int.
   */
  private Integer type;

  public String getMessage () {
    return message;
  }

  public void setMessage (String message) {
    this.message = message;
  }

  public Long getFamilyAccountId () {
    return familyAccountId;
  }

  public void setFamilyAccountId (Long familyAccountId) {
    this.familyAccountId = familyAccountId;
  }

  public Integer getAccumulatedOrders () {
    return accumulatedOrders;
  }

  public void setAccumulatedOrders (Integer accumulatedOrders) {
    this.accumulatedOrders = accumulatedOrders;
  }

  /**
   * Consumption is kept as a String, so it is handed on exactly as received, with no numeric
   * parsing or formatting here.
   */
  public String getAccumulatedConsumption () {
    return accumulatedConsumption;
  }

  public void setAccumulatedConsumption (String accumulatedConsumption) {
    this.accumulatedConsumption = accumulatedConsumption;
  }

  public Integer getType () {
    return type;
  }

  public void setType (Integer type) {
    this.type = type;
  }
}
