/*
 * Serializable response carrying one public addressId string, which is null until it is set.
 */
package com.lorvalix.biz.mine.more.mapi.searchaddress;

import java.io.Serializable;

public class AddFavoriteAddressHttpResponse implements Serializable {
    public String addressId;

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressId() {
        return addressId;
    }
}
