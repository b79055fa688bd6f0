/*
 * Copies each password field change into the presenter's LoginState and refreshes the login
 * button.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixratia.ucar.activity.login.LoginActivity;

public final class LoginPasswordWatcher implements TextWatcher {
    final LoginActivity loginActivity;

    public LoginPasswordWatcher(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // There is no null check here, so the presenter's loginState must be assigned before this
        // field is edited.
        this.loginActivity.getPresenter().getLoginState().passwordText = s;
        this.loginActivity.updateLoginButton();
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
