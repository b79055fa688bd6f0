/*
 * View contract for the login screen. It gives input getters and error display, and a
 * startActivityForResult so that presenter callbacks can launch the SMS composer.
 */
package unnamed;

import android.content.Intent;

public interface LoginView<P extends Object> extends MvpView {
    void showPhoneError(String errPhone);
    void showCodeError(String errCode);
    void showError(String errMsg);

    String getUserTel();
    String getVerifyCode();
    String getCountryCode();
    void showRegisterSuccess();
    void showNewUserGuide();
    void clearInput();

    void startActivityForResult(Intent intent, int requestCode);
}
