/*
 * Paged request for the trips still open to invoicing. setPageParams copies the helper's index
 * into pageNo and fixes pageSize at PageSize, matching getItemsPerPage. Index 4 therefore gives
 * pageNo 4 and pageSize 15. The paging fields are Integer and stay null until setPageParams runs.
 */
package com.lorvalix.biz.mine.invoice.request;

import com.lorvalix.base.mapi.BaseListHttpRequest;

/**
 * One page of the trips that can still be invoiced; type is the pay mode, trimOrderId an order already chosen.
 */
public class InvoiceJourneyListRequest extends BaseListHttpRequest {

    public static final int PageSize = 15;
    public String trimOrderId;
    /**
     * type is a plain int, so an unset pay mode goes out as 0; trimOrderId stays null until its
     * setter runs.
     */
    public int type;
    public Integer pageNo;
    public Integer pageSize;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/invoice/orderList";
    }

    @Override
    public int getItemsPerPage() {
        return PageSize;
    }

    @Override
    public void setPageParams(int pageIndex) {
        setPageNo(pageIndex);
        setPageSize(PageSize);
    }

    public String getTrimOrderId() {
        return trimOrderId;
    }

    public void setTrimOrderId(String trimOrderId) {
        this.trimOrderId = trimOrderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
