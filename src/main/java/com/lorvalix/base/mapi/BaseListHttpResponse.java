/*
 * Serializable paged-response base; subclasses return their items as a list.
 */
package com.lorvalix.base.mapi;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用于要求分页的MAPI
 */
public abstract class BaseListHttpResponse implements Serializable {

    public abstract ArrayList getList();

}
