/*
 * Order form for invitation rides, where invitationEntry fixes one end of the trip, its time and
 * its coupon. An invitation sent (type 1) makes the invitation's place the destination and its
 * begin time the use time. An invitation accepted (type 2) makes the place the pick-up and uses
 * the end time, or the server time once that has passed. saveArgs limits the time picker to the
 * invitation's window, applyCoupon and fillOrderData send the invitation id, and a locked address
 * (isLockAddr 1) stops edits to that end.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.os.Bundle;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.InvitationEntry;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;
import com.lorvalix.order.mapi.estimate.EstimateRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 邀请/应邀用车逻辑
 */
public final class InvitationOrderPresenter<V extends OrderCreateView> extends OrderBasePresenter<V> {

    public InvitationOrderPresenter(Context context) {
        super(context);
    }

    @Override
    public final void restoreArgs(Bundle args) {
        // Taken first; the invitation's place and time set after super.restoreArgs override what
        // the parent restored from the same bundle.
        this.invitationEntry = (InvitationEntry) args.getSerializable("invitationInfo");
        super.restoreArgs(args);
        //填充界面
        if (invitationEntry != null) {
            if (invitationEntry.type == 1) {//如果是邀请用车
                // cityId must parse as an int, else Integer.parseInt throws NumberFormatException.
                City cityInfo = CityManager.CityManagerHolder.getInstance().getCity(Integer.parseInt(invitationEntry.cityId));
                NormalLocation downLocation = new NormalLocation();
                downLocation.name = invitationEntry.postion;
                downLocation.address = invitationEntry.addr;
                downLocation.lat = invitationEntry.addrLat;
                downLocation.lng = invitationEntry.addrLon;
                orderCreateInfos.downCityInfo = new BaseCityInfo(cityInfo);
                orderCreateInfos.downLocation = downLocation;

                if (isViewAttached()) {
                    getView().setDropoffLocation(orderCreateInfos.downCityInfo.showCityName, orderCreateInfos.downLocation.name);
                    getView().setDropoffCityVisible(false);
                    CouponsEntry couponsEntry = new CouponsEntry();
                    couponsEntry.setCouponDesc(invitationEntry.name + "邀请券");
                    couponsEntry.setAmount(invitationEntry.amount);
                    getView().showCoupon(couponsEntry);
                }
                // beginTime is read as epoch milliseconds.
                orderCreateInfos.useCarTime = new Date(invitationEntry.beginTime);
            } else if (invitationEntry.type == 2) {//如果是应邀用车
                City cityInfo = CityManager.CityManagerHolder.getInstance().getCity(Integer.parseInt(invitationEntry.cityId));
                NormalLocation upLocation = new NormalLocation();
                upLocation.name = invitationEntry.postion;
                upLocation.address = invitationEntry.addr;
                upLocation.lat = invitationEntry.addrLat;
                upLocation.lng = invitationEntry.addrLon;

                orderCreateInfos.upLocation = upLocation;
                orderCreateInfos.cityInfo = new BaseCityInfo(cityInfo);

                if (isViewAttached()) {
                    getView().setBoardingLocation(cityInfo.showCityName, orderCreateInfos.upLocation.name);
                    CouponsEntry couponsEntry = new CouponsEntry();
                    couponsEntry.setCouponDesc(invitationEntry.name + "答谢券");
                    couponsEntry.setAmount(invitationEntry.amount);
                    getView().showCoupon(couponsEntry);
                }
                Date date = new Date(invitationEntry.endTime);
                orderCreateInfos.useCarTime = new Date(date.getTime());
                // An invitation that has already ended cannot be booked at its end time: for
                // example, an end time an hour ago falls back to the server time with offset.
                if (new Date().getTime() > date.getTime()) {
                    orderCreateInfos.useCarTime = PilotApp.getServerCalendarWithOffset().getTime();
                }
            }
        }
        // setCallback returns without asking a price unless a view is attached and both places are
        // filled.
        setCallback(null);

        if (invitationEntry != null && isViewAttached() && invitationEntry.isLockAddr == 1) {
            if (invitationEntry.type == 2) {
                getView().setBoardingLocationClickable(false);//如果是应邀用车并且上车地址被锁定，则不显示修改按钮
                LocationEvent event = new LocationEvent();
                // addrLat and addrLon must parse as doubles; the locked pick-up point is posted on
                // EventBus as a LocationEvent.
                event.latitude = Double.parseDouble(invitationEntry.addrLat);
                event.longitude = Double.parseDouble(invitationEntry.addrLon);
                EventBus.getDefault().post(event);
            } else if (invitationEntry.type == 1) {
                getView().hideExtras();
            }
        }

    }

    @Override
    protected final void onResumeRefresh() {
        // Does not call super, so no car types are loaded here; with an invitation only the price
        // row is made visible.
        if (isViewAttached() && invitationEntry != null) {
            getView().setPriceVisible(true);
        }
    }

    @Override
    protected final void saveArgs(Bundle args) {
        // Fills the keys resetTimeRange gives DateWheelWidget ("use_time", "current_time_is_now",
        // "has_now_button"), then the invitation's limits.
        args.putSerializable("use_time", orderCreateInfos.useCarTime);

        if (isViewAttached()) {
            if (getView().isDefaultTimeShown()) {
                args.putBoolean("current_time_is_now", true);
            } else {
                args.putBoolean("current_time_is_now", false);
            }
        }
        args.putBoolean("has_now_button", true);

        if (invitationEntry != null) {
            if (invitationEntry.type == 1) { //邀请用车
                // Whole days until the invitation begins, truncated: 36 hours ahead gives 1, 20
                // hours gives 0, a past begin time gives 0 or less.
                int days = (int) ((invitationEntry.beginTime - new Date().getTime()) / (3600 * 24 * 1000));
                args.putSerializable("controldate", true);
                long useCarTime = invitationEntry.beginTime;

                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date(invitationEntry.beginTime));
                Calendar now = Calendar.getInstance();
                now.setTime(new Date());

                // Minutes from now until the invitation begins.
                long min = (cal.getTime().getTime() - now.getTimeInMillis()) / (60 * 1000);

                //小于30分钟的时候
                if (min < 30) {
                    //调整时间为下一个10分钟时刻
                    Calendar nowCal = Calendar.getInstance();
                    // Adds (60 - minute) % 10 + 10 minutes. At 14:23 that is 7 + 10 = 17, giving
                    // 14:40; at 14:30 it is 0 + 10, also 14:40.
                    int minute = (60 - nowCal.get(Calendar.MINUTE)) % 10 + 10; //下一个10分钟刻度
                    nowCal.add(Calendar.MINUTE, minute);

                    useCarTime = nowCal.getTimeInMillis();
                }

                // Only an invitation at least a full day away pins the picker to useCarTime.
                if (days > 0) {
                    args.putSerializable("use_time", new Date(useCarTime));
                    args.putSerializable("controltime", true);
                }
                // One selectable day, with times from midnight to the HH:mm of useCarTime, for
                // example "00:00-14:40".
                args.putSerializable("dayrange", 1); //时间控制可选择1天
                args.putSerializable("timerange",
                        "00:00-" + new SimpleDateFormat("HH:mm").format(new Date(useCarTime)));
            } else if (invitationEntry.type == 2) { //应邀用车
                // A parse failure skips the type 2 limits, leaving only the keys set above.
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String nowDateStr = sdf.format(new Date());
                    String endDateStr = sdf.format(new Date(invitationEntry.endTime));

                    long milliSeconds = sdf2.parse(endDateStr + " 00:00").getTime();
                    long nowMilliseconds = sdf2.parse(nowDateStr + " 00:00").getTime();
                    // Whole days between today's midnight and the end date's midnight, plus 2: an
                    // invitation ending tomorrow gives 1 + 2 = 3.
                    int days = (int) ((milliSeconds - nowMilliseconds) / (3600 * 24 * 1000.0)) + 2;
                    args.putSerializable("use_time", new Date()); //应邀用车初始时间为当前时间
                    args.putSerializable("dayrange", days);
                    args.putSerializable("controltime", true);
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    protected final int applyCoupon(EstimateRequest params) {
        // With an invitation, the estimate carries its id as a meeting coupon of type 2 instead of
        // the chosen cash coupon. Without one, nothing is set and the request's existing coupon
        // type is returned.
        if (invitationEntry != null) {
            params.setMeetingCouponId(invitationEntry.invitationId);
            params.setCashCouponType(2);
        }
        return params.getCashCouponType();
    }

    @Override
    protected final CreateOrderData fillOrderData(CreateOrderData data) {
        // The form's places and time, as every order of this form (OrderBasePresenter), then the
        // invitation's marks.
        super.fillOrderData(data);
        // isMeetingOrder is always written, so an order without an invitation sends false.
        if (invitationEntry != null) {
            data.isMeetingOrder = true;
            data.meetingCouponId = invitationEntry.invitationId;
        } else {
            data.isMeetingOrder = false;
        }
        return data;
    }

    /**
     * 0 without an invitation, otherwise the entry's isLockAddr, where 1 locks the address as
     * restoreArgs applies it.
     */
    public final int getLockAddr() {
        return invitationEntry != null ? invitationEntry.isLockAddr : 0;
    }

}
