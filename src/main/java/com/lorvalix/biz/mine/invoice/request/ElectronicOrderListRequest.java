package com.lorvalix.biz.mine.invoice.request;

import com.lorvalix.base.mapi.BaseListHttpRequest;

/**
 * One page of the orders that have an electronic invoice, filtered by the orders picked on the
 * address filter and by a date range.
 */
public class ElectronicOrderListRequest extends BaseListHttpRequest {

    public static final int PageSize = 15;
    private String[] orderIds;
    private String startDate;
    private String endDate;
    private Integer pageNo;
    private Integer pageSize;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/invoice/electronic/orderList";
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

    /**
     * Sets the filters; the paging helper then sets the page.
     */
    public void setParams(String[] orderIds, String startDate, String endDate) {
        this.orderIds = orderIds;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String[] getOrderIds() {
        return orderIds;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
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
