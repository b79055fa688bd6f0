/*
 * Holds one paged, code-filtered query for a company's cost centres. Callers fill the five fields
 * through the setters, and apiPath returns the fixed costCenterList path. It matches
 * ProjectNumRequest field for field; only the path differs.
 */
package com.lorvalix.order.companyoptions.mapi.CostCenter;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * One page of the company's cost centres, filtered by code; createOrderFlag marks a lookup made while creating an order.
 */
public class CostCenterRequest extends HttpMapiRequest {
    private String companyId;
    private String code;
    /**
     * Unset paging values read 0, as they are ints, while companyId and code stay null until set.
     */
    private int pageNo;
    private int pageSize;
    /**
     * An int, so an unset flag reads 0.
     */
    private int createOrderFlag;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/ent/costCenterList";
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

    public int getCreateOrderFlag() {
        return createOrderFlag;
    }

    public void setCreateOrderFlag(int createOrderFlag) {
        this.createOrderFlag = createOrderFlag;
    }
}
