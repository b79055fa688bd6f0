package com.lorvalix.biz.mine.message.mode;

import com.lorvalix.base.mode.BaseEntry;

/**
 * One message of the message center (u/message/pushResult): its id, the order it is about, and
 * whether it has been read.
 */
public class PushMessageCenter extends BaseEntry {
    public String messageId;
    public String orderId;
    public boolean hasRead;
}
