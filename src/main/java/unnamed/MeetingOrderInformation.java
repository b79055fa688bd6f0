package unnamed;

import com.lorvalix.base.mode.InvitationEntry;

/**
 * Order data of a car booked from a meeting invitation.
 */
public final class MeetingOrderInformation extends BaseOrderInformation {

    public MeetingOrderInformation() {
        super(2);
    }

    /**
     * Copies the invitation's meeting type, time span and address lock into the order.
     */
    public final void applyInvitation(InvitationEntry entry) {
        orderInfo.data.isMeetingOrder = true;
        orderInfo.mettingType = entry.type;
        orderInfo.meetingBeginTime = entry.beginTime;
        orderInfo.meetingEndTime = entry.endTime;
        orderInfo.isLockAddr = entry.isLockAddr;
    }
}
