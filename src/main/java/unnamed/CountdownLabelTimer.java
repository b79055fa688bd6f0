/*
 * Counts down from a given time in one-second ticks and writes the time left into a TextView as
 * minutes and seconds. When the time runs out it shows zero and sends empty message 0 to the
 * handler it was given.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.TextView;

import com.edog.ELibrary;

public final class CountdownLabelTimer extends CountDownTimer {
    private Context context;
    private TextView timeView;
    private Handler mHandler;

    private static String formatCountdown(int seconds) {
        // Minutes and seconds left, e.g. 90 as "01:30".
        return String.format(java.util.Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public CountdownLabelTimer(Context context, long millisInFuture, TextView timeView, Handler handler) {
        // A tick every 1000 ms makes the label change once a second.
        super(millisInFuture, 1000L);
        this.context = context;
        this.timeView = timeView;
        this.mHandler = handler;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59999 ms left shows as 00:59.
        timeView.setText(formatCountdown((int) (millisUntilFinished / 1000)));
    }

    @Override
    public final void onFinish() {
        // Time is up: the screen's handler closes it.
        timeView.setText(formatCountdown(0));
        mHandler.sendEmptyMessage(0);
    }

    static {
        ELibrary.getLibrary().i1("NzIz");
    }
}
