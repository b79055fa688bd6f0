/*
 * Empty serializable response for cancelling favorite drivers, with no fields.
 */
package com.lorvalix.biz.mine.more.mapi.userdriver;

import java.io.Serializable;

public class DriverDeleteHttpResponse implements Serializable {

}
