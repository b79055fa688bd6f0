/*
 * Four CountDownTimer subclasses drive a DispatchFragement's order screen. DispatchTimer counts
 * whole seconds down on the order card; when they run out, it settles a no-car state or queries
 * the order again. RollOrderTimer polls the order for up to an hour, PayTimer shows the payment
 * countdown as minutes and seconds, and FlagTimer sets OrderSession flags for ten seconds. Every
 * tick and finish callback acts only while its fragment is non-null and added, so a timer that
 * outlives the page changes nothing there.
 */
package unnamed;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.rollorder.fragement.DispatchFragement;
import com.lorvalix.rollorder.model.RollOrderModel;

public final class RollOrderTimers {

    /**
     * 跟单请求收不到结果的计时器
     */
    public static final class DispatchTimer extends CountDownTimer {

        public DispatchFragement fragment;

        public DispatchTimer(DispatchFragement fragment, long millisUntilFinished) {
            // Ticks every 1000 ms; the card starts at whole seconds, so 30500 ms shows "30".
            super(millisUntilFinished, 1000L);
            this.fragment = fragment;
            if (fragment.cardFragment != null && fragment.cardFragment.isAdded()) {
                fragment.cardFragment.setCountdown(String.valueOf(millisUntilFinished / 1000L));
            }
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            if (fragment == null || !fragment.isAdded()) return;

            if (fragment.cardFragment != null && fragment.cardFragment.isAdded()) {
                // Subtracts one from the number already shown, not from millisUntilFinished, so
                // the card text must hold an integer or parseInt throws. Example: "30" becomes
                // "29".
                String newCountdown = String.valueOf(Integer.parseInt(fragment.cardFragment.getCountdown()) - 1);
                fragment.cardFragment.setCountdown(newCountdown);
                // Uptime 0 is already past, so the refresh message is handled as soon as the
                // card's handler reaches it.
                fragment.cardFragment.refreshHandler.sendEmptyMessageAtTime(0, 0L);
            }
        }

        @Override
        public final void onFinish() {
            LogUtils.logDebug("DownTimer onFinish");
            RollOrderModel rollOrderModel = RollOrderManager.get().rollOrder;
            if (fragment != null && fragment.isAdded()) {
                if (rollOrderModel != null) {
                    // Orders of type 13 with dispatchFlag 2 get the roll_no_car_orangle_order
                    // text. Otherwise orderFlag 1 or 3 goes on; any other orderFlag only queries
                    // the order again and returns, leaving the model and the countdowns as they
                    // are.
                    if (rollOrderModel.orderType != 13 || rollOrderModel.dispatchFlag != 2) {
                        if ((rollOrderModel.orderFlag == 1 || rollOrderModel.orderFlag == 3)) {
                            // With allotResult 2, the text comes from the create-order reply's
                            // orderFlagDesc, or roll_no_car when there is no reply or the text is
                            // empty; other results keep their text.
                            if (rollOrderModel.allotResult == 2) {
                                if (fragment.createOrderResponse == null) {
                                    rollOrderModel.orderStatusDesc = fragment.getString(R.string.roll_no_car);
                                } else if (TextUtils.isEmpty(fragment.createOrderResponse.orderFlagDesc)) {
                                    rollOrderModel.orderStatusDesc = fragment.getString(R.string.roll_no_car);
                                } else {
                                    rollOrderModel.orderStatusDesc = fragment.createOrderResponse.orderFlagDesc;
                                }
                            }
                        } else {
                            fragment.getDispatchPresenter().queryRollOrder();
                            return;
                        }
                    } else {
                        rollOrderModel.orderStatusDesc = fragment.getString(R.string.roll_no_car_orangle_order);
                    }
                    // Reset before dispatchByAllotResult, so the dispatch acts on allotResult 0
                    // and a non-redispatch order. A null model skips straight to the dispatch.
                    rollOrderModel.isReDispatch = false;
                    rollOrderModel.allotResult = 0;
                }
                LogUtils.logInfo("rollOrderModel.allotResult = OrderStatus.FAILURE_DISPATCH;");
                fragment.getDispatchPresenter().dispatchByAllotResult();
                // The remaining-time reference is cleared and the roll countdown cancelled only
                // when both a presenter and a card exist.
                if (fragment.getDispatchPresenter() != null && fragment.cardFragment != null) {
                    fragment.getDispatchPresenter().remainTimer = null;
                    fragment.getDispatchPresenter().cancelRollOrderCountdown();
                }
            }
        }
    }

    /**
     * 跟单总计时器
     */
    public static final class RollOrderTimer extends CountDownTimer {

        public DispatchFragement fragment;

        public RollOrderTimer(DispatchFragement fragment, long countDownInterval) {
            // The length is fixed at 3600000 ms, one hour; with a 5000 ms interval that is up to
            // 720 order queries.
            super(3600000L, countDownInterval);
            this.fragment = fragment;
            LogUtils.logDebug("RollOrderTimer countDownInterval" + countDownInterval + " 3600000");

        }

        @Override
        public final void onTick(long millisUntilFinished) {
            LogUtils.logDebug("RollOrderTimer onTick" + millisUntilFinished / 1000L);
            if (fragment != null && fragment.isAdded() && fragment.getDispatchPresenter() != null) {
                fragment.getDispatchPresenter().queryRollOrder();
            }
        }

        @Override
        public final void onFinish() {
            if (fragment != null && fragment.isAdded()) {
                LogUtils.logDebug("RollOrderTimer onFinish");
                DispatchFragement dispatchFragement = fragment;
                // Marked before the last query runs; the countdown is then cancelled and its
                // reference cleared so the presenter does not reuse it.
                dispatchFragement.getDispatchPresenter().isAllotTimeout = true;
                if (dispatchFragement.getDispatchPresenter() != null) {
                    dispatchFragement.getDispatchPresenter().queryRollOrder();
                    dispatchFragement.getDispatchPresenter().cancelRollOrderCountdown();
                    dispatchFragement.getDispatchPresenter().rollOrderCountDown = null;
                }
            }
        }
    }

    /**
     * 支付计时器
     */
    public static final class PayTimer extends CountDownTimer {

        public DispatchFragement fragment;
        public String countdownText = "";

        public PayTimer(DispatchFragement fragment, long millisUntilFinished) {
            super(millisUntilFinished, 1000L);
            this.fragment = fragment;
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            if (this.fragment == null || !this.fragment.isAdded()) return;

            // Example: 125000 ms gives 125 total seconds, "2:05" on screen and "125" in
            // countdownText. Seconds under 10 get a leading zero; minutes never do.
            long totalSeconds = millisUntilFinished / 1000L;
            long minus = totalSeconds / 60L;
            this.countdownText = String.valueOf(totalSeconds);

            long sec = totalSeconds % 60L;
            String prettyCountdown = String.format("%s:%s", Long.valueOf(minus), sec < 10L ? "0" + sec : Long.valueOf(sec));
            DispatchFragement fragment = this.fragment;
            String text = prettyCountdown + this.fragment.getString(R.string.pay_go);

            // Needs only a non-null card; this timer does not check that the card is added.
            if (fragment.cardFragment != null) {
                fragment.cardFragment.setRechargeText(text);
            }
        }

        @Override
        public final void onFinish() {
            if (this.fragment == null) return;
            if (!this.fragment.isAdded()) return;
        }
    }

    /**
     * 10秒计时器，计时中与结束时更新会话标志
     */
    public static final class FlagTimer extends CountDownTimer {

        public DispatchFragement fragment;

        public FlagTimer(DispatchFragement fragment) {
            // Runs 10 seconds with a tick every second.
            super(10000L, 1000L);
            this.fragment = fragment;

            // Cleared in the constructor, before start, without the attached check that the
            // callbacks use.
            OrderSession.get().flagExpired = false;
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            if (fragment == null || !fragment.isAdded()) return;
            OrderSession.get().flagShowing = true;
        }

        @Override
        public final void onFinish() {
            if (fragment == null || !fragment.isAdded()) return;

            // If the fragment is gone by the end, flagShowing stays true and flagExpired stays
            // false.
            OrderSession.get().flagShowing = false;
            OrderSession.get().flagExpired = true;
        }
    }
}
