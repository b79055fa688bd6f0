/*
 * Request type whose only behavior is returning the fixed path of the enterprise list endpoint.
 */
package com.lorvalix.biz.mine.company.request;

import com.lorvalix.base.mapi.HttpMapiRequest;

public class CompanyListRequest extends HttpMapiRequest {
    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/ent/advanceEnterpriseList";
    }

}
