/*
 * Request for a member's available money within one company; companyId is its only parameter and
 * stays null until setCompanyId is called.
 */
package com.lorvalix.biz.mine.company.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class CompanyMemMoneyRequest extends HttpMapiRequest {
    private String companyId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/ent/memberAvailableMoney";
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
