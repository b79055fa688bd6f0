package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.edog.ELibrary;

public final class CountdownDialog {
    AlertDialog myDialog;
    CountdownTicker ticker;
    CountdownCallback callback;
    
    public final AlertDialog show(Context context, DialogInfo info, CountdownCallback callback) {
        return null;
    }

    public final void cancel() {
    }

    /**
     * Inner class, so each ticker holds a reference to its enclosing CountdownDialog.
     */
    public final class CountdownTicker extends CountDownTimer {
        private TextView countdownView;
        private CountdownCallback callback;
        private int time = 0;
        
        public CountdownTicker(long millisInFuture, TextView countdownView, CountdownCallback callback) {
            // Ticks every 1000 ms until millisInFuture has passed.
            super(millisInFuture, 1000L);
            this.countdownView = countdownView;
            this.callback = callback;
            // This is the seconds left after the first tick. For example, 5000 ms gives 5 - 1 = 4,
            // and integer division also turns 5500 ms into 4.
            this.time = (int) (millisInFuture / 1000L) - 1;
            LogUtils.logInfo(this.time + "time");
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {
        }

        static {
            ELibrary.getLibrary().i1("MjIy");
        }
    }
    
    static {
        // Runs once when CountdownDialog first loads.
        ELibrary.getLibrary().i1("MjIz");
    }
    
}
