/*
 * Holds one paged, name-filtered query for a company's car-use purposes. The four fields are
 * filled through the setters, and apiPath returns the fixed purposeList path.
 */
package com.lorvalix.order.companyoptions.mapi.CarPurpose;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * One page of the company's car-use purposes, filtered by name.
 */
public class CarPurposeRequest extends HttpMapiRequest {
    private String companyId;
    private String name;
    /**
     * Both paging fields are ints, so an unset page number or size reads 0 rather than null;
     * companyId and name stay null until set.
     */
    private int pageNo;
    private int pageSize;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/ent/purposeList";
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
