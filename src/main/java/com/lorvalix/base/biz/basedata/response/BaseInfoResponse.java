/*
 * Empty Serializable base-data response that declares no fields or methods.
 */
package com.lorvalix.base.biz.basedata.response;

import java.io.Serializable;

public class BaseInfoResponse implements Serializable {
}
