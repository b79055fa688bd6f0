/*
 * Request for a company's option configuration: apiPath names the server path for the
 * HttpMapiRequest base type, and companyId is held with a getter and setter.
 */
package com.lorvalix.order.companyoptions.mapi.companyConfig;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class CompanyConfigRequest extends HttpMapiRequest {
    private String companyId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/ent/getConfigInfo";
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
