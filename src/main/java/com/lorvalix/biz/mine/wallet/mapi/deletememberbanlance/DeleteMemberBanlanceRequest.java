package com.lorvalix.biz.mine.wallet.mapi.deletememberbanlance;

import android.text.TextUtils;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Deletes one balance entry; with a company id it is an entry of that company's account.
 */
public class DeleteMemberBanlanceRequest extends HttpMapiRequest {
    private String id;
    private String companyId;

    @Override
    public String apiPath() {
        return TextUtils.isEmpty(companyId) ? "/resource/m/ucar/crm/member/deleteMemberBanlance"
                : "/resource/m/ucar/crm/ent/deleteMemberBanlance";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
