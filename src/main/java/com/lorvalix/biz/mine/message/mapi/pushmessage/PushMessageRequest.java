/*
 * Paged request for the push message list at /resource/m/ucar/message/pushResult. setPageParams
 * stores the page index as pageNo and fixes pageSize at 15.
 */
package com.lorvalix.biz.mine.message.mapi.pushmessage;

import com.lorvalix.base.mapi.BaseListHttpRequest;

/**
 * 控制器请求参数类
 */
public class PushMessageRequest extends BaseListHttpRequest {


    public static final int PageSize = 15;
    public Integer pageNo;
    public Integer pageSize;

    @Override
    public int getItemsPerPage() {
        return getPageSize();
    }

    @Override
    public void setPageParams(int pageIndex) {
        setPageNo(pageIndex);
        setPageSize(PageSize);
    }

    @Override
    public String apiPath() {
        return  "/resource/m/ucar/message/pushResult";
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public static int getPageSize() {
        return PageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }


}
