/*
 * Holds one paged, code-filtered query for a company's settlement centres, with a fixed
 * settleCenterList path. Unlike CostCenterRequest and ProjectNumRequest, it has no
 * createOrderFlag.
 */
package com.lorvalix.order.companyoptions.mapi.SettleCenter;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * One page of the company's settlement centres, filtered by code.
 */
public class SettleCenterRequest extends HttpMapiRequest {
    private String companyId;
    private String code;
    /**
     * Both paging fields are ints and read 0 if never set; companyId and code stay null until set.
     */
    private int pageNo;
    private int pageSize;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/ent/settleCenterList";
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
