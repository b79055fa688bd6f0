package com.lorvalix.biz.mine.wallet.mode;

import com.lorvalix.base.mode.InvitationEntry;

/**
 * One meeting invitation the member received; a row opens as its letter (InvitationLetterActivity).
 */
public class InvitationListMeetingItemInfo extends InvitationEntry {
}
