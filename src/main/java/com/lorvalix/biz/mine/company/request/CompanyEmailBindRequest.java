package com.lorvalix.biz.mine.company.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Joins a company by its mail address: the member's work mail and phone number.
 */
public class CompanyEmailBindRequest extends HttpMapiRequest {
    private String companyMail;
    private String mobile;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/ent/bindEmail";
    }

    public String getCompanyMail() {
        return companyMail;
    }

    public void setCompanyMail(String companyMail) {
        this.companyMail = companyMail;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
