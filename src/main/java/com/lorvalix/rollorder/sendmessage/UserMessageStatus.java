/*
 * Plain entity with a numeric status and a tips string.
 */
package com.lorvalix.rollorder.sendmessage;

import com.lorvalix.base.mode.BaseEntry;

public class UserMessageStatus extends BaseEntry {
    /** 提示信息 */
    public String tips;

    public int status;

}
