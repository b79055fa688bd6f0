package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;

/**
 * A pay stage that may go through Samsung Pay: it looks for a Samsung Pay card first and
 * otherwise starts the plain card payment. There is no card service (TSM) on this machine, so a
 * command sent to it falls back to the plain payment.
 */
public abstract class BasePayStage extends LinearLayout {

    /** Sends commands to the card service. */
    public final class TsmSender {
        public final void send(String command, String params, int flag) {
            if (!PaySession.tsmAvailable) {
                handleSpayFallback();
            }
        }
    }

    protected final Activity activity;
    protected final PayConfig config;
    public final PayState session = new PayState();
    public final PayStatistics eventLogger;
    public final TsmSender tsmSender = new TsmSender();
    /** 0 before paying, 1 paying by card, 2 paying by Samsung Pay. */
    public int step;

    public BasePayStage(Context context, PayConfig config) {
        super(context);
        this.activity = (Activity) context;
        this.config = config;
        this.eventLogger = new PayStatistics(context);
    }

    protected abstract boolean isSpayEnabled();

    protected abstract void setHandler(Handler handler);

    protected abstract void unbindServices();

    protected abstract void queryCardList(String role, String extra);

    /** Starts the plain card payment of the order; failed marks that Samsung Pay failed first. */
    protected final void startPay(String orderId, boolean failed) {
        session.orderId = orderId;
        session.spayCardSelected = false;
        session.loading = false;
        if (failed) {
            session.statusInfo.status = "fail";
        }
        step = 1;
    }

    /** Samsung Pay cannot be used: skip it from now on and pay by card. */
    protected final void handleSpayFallback() {
        PaySession.skipSpay = true;
        unbindServices();
        startPay(session.orderId, false);
    }
}
