/*
 * Request naming one favorite address by its addressId string and returning the path for deleting
 * a member address; addressId is null unless set.
 */
package com.lorvalix.biz.mine.more.mapi.searchaddress;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class DeleteFavoriteAddressHttpRequest extends HttpMapiRequest {

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String addressId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/deleteMemberAddress";
    }

}
