/*
 * Serializable response wrapping the favorite address list as an ArrayList of FavoritesAddressItem
 * entries.
 */
package com.lorvalix.biz.mine.more.mapi.searchaddress;

import com.lorvalix.base.mode.FavoritesAddressItem;

import java.io.Serializable;
import java.util.ArrayList;

public class GetFavoritesListHttpResponse implements Serializable {
  /**
   * Null until assigned, since no empty list is created here, so readers must check for null
   * before iterating.
   */
  public ArrayList<FavoritesAddressItem> addressList;

    public ArrayList<FavoritesAddressItem> getAddressList() {
        return addressList;
    }

    public void setAddressList(ArrayList<FavoritesAddressItem> addressList) {
        this.addressList = addressList;
    }
}
