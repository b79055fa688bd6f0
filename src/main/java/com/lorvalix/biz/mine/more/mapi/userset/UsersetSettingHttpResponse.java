/*
 * Empty Serializable reply to the settings submission, with no fields to read.
 */
package com.lorvalix.biz.mine.more.mapi.userset;

import java.io.Serializable;

public class UsersetSettingHttpResponse implements Serializable {

}
