/*
 * Paged request: subclasses supply page size and set page-number parameters.
 */
package com.lorvalix.base.mapi;

/**
 * 用于要求分页的MAPI
 */
public abstract class BaseListHttpRequest extends HttpMapiRequest {

    abstract public int getItemsPerPage();

    abstract public void setPageParams(int nPageNo);

}
