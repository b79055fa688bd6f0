/*
 * Shows an AlertDialog with a message, a seconds counter and two buttons, and drives the counter
 * with CountdownTicker. show sets the dialog, ticker and callback fields that CancelListener,
 * LeftButtonListener and RightButtonListener read, so it must run before any of them fire. The
 * left button reports onConfirm, the right one onDismiss, back or an outside tap onCancel, and the
 * timer running out onFinish.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.TextView;

import com.edog.ELibrary;

public final class CountdownDialog {
    AlertDialog myDialog;
    CountdownTicker ticker;
    CountdownCallback callback;
    
    /**
     * Shows the content with the seconds left under it and two buttons (left buttonText, right
     * title); when the time runs out the callback hears onFinish.
     */
    public final AlertDialog show(Context context, DialogInfo info, CountdownCallback callback) {
        this.callback = callback;
        TextView countdownView = new TextView(context);
        countdownView.setGravity(Gravity.CENTER);
        myDialog = new AlertDialog.Builder(context).setMessage(info.content).setView(countdownView)
                .setNegativeButton(info.buttonText, null).setPositiveButton(info.title, null)
                .setOnCancelListener(new CancelListener(this)).create();
        myDialog.setCanceledOnTouchOutside(info.closeOnTap);
        myDialog.show();
        // The buttons are fetched only after show, because AlertDialog creates them then;
        // replacing their listeners also keeps a click from closing the dialog by itself, so the
        // listeners call cancel.
        myDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new LeftButtonListener(this));
        myDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new RightButtonListener(this));
        countdownView.setText((info.timeoutMillis / 1000L) + "s");
        ticker = new CountdownTicker(info.timeoutMillis, countdownView, callback);
        ticker.start();
        return myDialog;
    }

    /** Stops the countdown and closes the dialog without a callback. */
    public final void cancel() {
        if (ticker != null) {
            ticker.cancel();
        }
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.dismiss();
        }
    }

    public final class CountdownTicker extends CountDownTimer {
        private TextView countdownView;
        private CountdownCallback callback;
        private int time = 0;
        
        public CountdownTicker(long millisInFuture, TextView countdownView, CountdownCallback callback) {
            super(millisInFuture, 1000L);
            this.countdownView = countdownView;
            this.callback = callback;
            // Each tick shows the counter and then lowers it, and show already displays the full
            // count, so 5000 ms shows 5s first, then 4s, 3s and so on; 5500 ms counts the same, as
            // the division drops the remainder.
            this.time = (int) (millisInFuture / 1000L) - 1;
            LogUtils.logInfo(this.time + "time");
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            countdownView.setText(time + "s");
            time--;
        }

        @Override
        public final void onFinish() {
            // Only forwards to the callback; the dialog itself is not dismissed here.
            callback.onFinish();
        }

        static {
            ELibrary.getLibrary().i1("MjIy");
        }
    }
    
    static {
        ELibrary.getLibrary().i1("MjIz");
    }
    
}
