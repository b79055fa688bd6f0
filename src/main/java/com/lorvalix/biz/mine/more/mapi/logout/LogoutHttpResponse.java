/*
 * Empty serializable response type for logout, with no fields to read back.
 */
package com.lorvalix.biz.mine.more.mapi.logout;

import java.io.Serializable;

public class LogoutHttpResponse implements Serializable {

}
