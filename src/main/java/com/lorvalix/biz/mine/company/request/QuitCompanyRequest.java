/*
 * Request that carries a company id and an integer pay mode and targets the quit-enterprise
 * endpoint path. Neither property is validated here, so callers must set both before sending.
 */
package com.lorvalix.biz.mine.company.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class QuitCompanyRequest extends HttpMapiRequest {

    private String companyId;
    private int payMode;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/ent/quitEnt";
    }
}
