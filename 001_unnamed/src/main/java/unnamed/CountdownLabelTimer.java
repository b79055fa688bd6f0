package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.TextView;

import com.edog.ELibrary;

/**
 * Counts down in one-second steps.
 */
public final class CountdownLabelTimer extends CountDownTimer {
    private Context context;
    private TextView timeView;
    private Handler mHandler;

    private static String formatCountdown(int seconds) {
        return null;
    }

    public CountdownLabelTimer(Context context, long millisInFuture, TextView timeView, Handler handler) {
        // The 1000 ms interval means one tick per second. For example, 60000 ms gives about 60
        // ticks and then onFinish.
        super(millisInFuture, 1000L);
        this.context = context;
        this.timeView = timeView;
        this.mHandler = handler;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
    }

    static {
        ELibrary.getLibrary().i1("NzIz");
    }
}
