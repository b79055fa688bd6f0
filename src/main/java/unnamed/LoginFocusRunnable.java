/*
 * Puts focus on the login phone field and opens the soft keyboard for it, printing and swallowing
 * any exception.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import com.ixratia.ucar.activity.login.LoginActivity;

public final class LoginFocusRunnable implements Runnable {
    final LoginActivity loginActivity;

    public LoginFocusRunnable(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public final void run() {
        try {
            // The view is made focusable in touch mode and given focus before showSoftInput, which
            // opens the keyboard for the view that holds input focus.
            LoginActivity.getPhoneView(this.loginActivity).setFocusableInTouchMode(true);
            LoginActivity.getPhoneView(this.loginActivity).requestFocus();
            ((InputMethodManager) LoginActivity.getPhoneView(this.loginActivity).getContext().getSystemService("input_method"))
                    .showSoftInput(LoginActivity.getPhoneView(this.loginActivity), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
