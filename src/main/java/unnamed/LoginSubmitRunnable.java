/*
 * Fills the verify-code field with the code held in the login state, then submits the login with
 * the phone and code fields.
 */
package unnamed;

import com.ixratia.ucar.activity.login.LoginActivity;

public final class LoginSubmitRunnable implements Runnable {
    final LoginActivity loginActivity;

    public LoginSubmitRunnable(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public final void run() {
        // The field is set first because submitLogin receives the code read back from this same
        // view.
        LoginActivity.getVerifyCodeView(this.loginActivity).setText(this.loginActivity.getPresenter().getLoginState().verifyInfo.verifyCode);
        this.loginActivity.getPresenter().submitLogin(LoginActivity.getPhoneView(this.loginActivity).getText().toString(),
                LoginActivity.getVerifyCodeView(this.loginActivity).getText().toString());
    }
}
