package unnamed;

import android.content.Context;

import com.unionpay.mobile.android.views.order.AbstractMethod;

/**
 * Counts the pay panel's events with the plugin's event counter.
 */
public final class PayStatistics {
    private final Context context;

    public PayStatistics(Context context) {
        this.context = context;
    }

    public final void onEvent(String event) {
        AbstractMethod.a(context, event);
    }

    public final void log(String event) {
        onEvent(event);
    }
}
