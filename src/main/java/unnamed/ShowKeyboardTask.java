/*
 * TimerTask that focuses the activity's name field and asks the input method manager to show the
 * soft keyboard for it.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import com.lorvalix.biz.mine.vip.activity.CertificationInfoActivity;

import java.util.TimerTask;

public final class ShowKeyboardTask extends TimerTask {
    final CertificationInfoActivity activity;

    public ShowKeyboardTask(CertificationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // The field is made focusable in touch mode first, so that requestFocus can succeed on
            // it.
            CertificationInfoActivity.getNameEdit(this.activity).setFocusableInTouchMode(true);
            CertificationInfoActivity.getNameEdit(this.activity).requestFocus();
            ((InputMethodManager) CertificationInfoActivity.getNameEdit(this.activity).getContext().getSystemService("input_method")).showSoftInput(CertificationInfoActivity.getNameEdit(this.activity), 0);
        } catch (Exception e) {
            // Any exception is swallowed: the keyboard just stays hidden, and the Timer's thread
            // is not ended by an uncaught throw.
            ;
        }

    }
}
