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
    /** What the message list row shows: the title, the text and when it was sent. */
    public String title;
    public String content;
    public String time;
}
