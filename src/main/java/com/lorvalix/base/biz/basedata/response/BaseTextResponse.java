/*
 * Empty Serializable response class that declares no members at all.
 */
package com.lorvalix.base.biz.basedata.response;

import java.io.Serializable;

public class BaseTextResponse implements Serializable {
}
