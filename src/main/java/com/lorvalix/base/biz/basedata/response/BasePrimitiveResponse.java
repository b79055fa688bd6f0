/*
 * Empty Serializable response type that has no members of its own.
 */
package com.lorvalix.base.biz.basedata.response;

import java.io.Serializable;

public class BasePrimitiveResponse implements Serializable {
}
