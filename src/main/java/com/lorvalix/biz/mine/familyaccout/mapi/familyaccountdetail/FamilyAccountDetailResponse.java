/*
 * Response for one family account's detail: order count, pay count, a list of trip entries, a
 * visibility value, and the member's mobile and name. getList gives the base list response the
 * same orderList instance, so list handling in the base class works directly on these trip
 * entries.
 */
package com.lorvalix.biz.mine.familyaccout.mapi.familyaccountdetail;

import com.lorvalix.base.mapi.BaseListHttpResponse;
import com.lorvalix.biz.mine.trip.mode.TripListItemEntry;

import java.util.ArrayList;

/**
 * Fun: 家庭账户详情reponse
 */

public class FamilyAccountDetailResponse extends BaseListHttpResponse {

  //当前订单数
  private Integer orderCount;
  private String payCount;
  /**
   * Starts as an empty list, but setOrderList can replace it with null, and getList then returns
   * null as well.
   */
  private ArrayList<TripListItemEntry> orderList = new ArrayList<>();

  /**
   * Boxed, so a missing value stays null and is distinct from 0; unboxing it unchecked throws
   * NullPointerException.
   */
  private Integer visAddr;

  private String mobile;
  private String name;

  public Integer getOrderCount () {
    return orderCount;
  }

  public void setOrderCount (Integer orderCount) {
    this.orderCount = orderCount;
  }

  public ArrayList<TripListItemEntry> getOrderList () {
    return orderList;
  }

  public void setOrderList (ArrayList<TripListItemEntry> orderList) {
    this.orderList = orderList;
  }

  public String getPayCount () {
    return payCount;
  }

  public void setPayCount (String payCount) {
    this.payCount = payCount;
  }

  public Integer getVisAddr () {
    return visAddr;
  }

  public void setVisAddr (Integer visAddr) {
    this.visAddr = visAddr;
  }

  public String getMobile () {
    return mobile;
  }

  public void setMobile (String mobile) {
    this.mobile = mobile;
  }

  public String getName () {
    return name;
  }

  public void setName (String name) {
    this.name = name;
  }

  @Override
  public ArrayList getList () {
    return orderList;
  }
}
