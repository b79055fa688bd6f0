/*
 * One-minute countdown that ticks once a second, meant for a resend button. While it runs, the
 * bound button is disabled and shows the remaining seconds. When it ends, the button is enabled
 * again and the optional callback's onCountdownEnd runs. Call bindButton before start so the first
 * tick can update the button.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.Button;

import com.edog.ELibrary;

public final class SmsCountDownTimer extends CountDownTimer {
    public boolean counting;
    private Button button;
    private SmsCountDownTimer.Callback callback;

    static {
        ELibrary.getLibrary().i1("MTgz");
    }

    public SmsCountDownTimer(SmsCountDownTimer.Callback callback) {
        // 60000 ms in total, with one tick every 1000 ms.
        super(60000L, 1000L);
        this.callback = callback;
    }

    public SmsCountDownTimer() {
        super(60000L, 1000L);
    }

    public final void bindButton(Button button) {
        this.button = button;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The bound button counts the seconds down and cannot be pressed meanwhile.
        counting = true;
        if (button != null) {
            button.setEnabled(false);
            // Integer division truncates, so 59500 ms left shows as "59s".
            button.setText((millisUntilFinished / 1000) + "s");
        }
    }

    @Override
    public final void onFinish() {
        // counting becomes true only on a tick, and is false again here once the countdown runs
        // out.
        counting = false;
        if (button != null) {
            button.setEnabled(true);
        }
        if (callback != null) {
            callback.onCountdownEnd();
        }
    }

    public interface Callback {
        void onCountdownStart();

        void onCountdownEnd();
    }
}
