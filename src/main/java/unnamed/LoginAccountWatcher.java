/*
 * Keeps the login state's phone text in step with the account field and refreshes the login button
 * after every change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixratia.ucar.activity.login.LoginActivity;

public final class LoginAccountWatcher implements TextWatcher {
    final LoginActivity loginActivity;

    public LoginAccountWatcher(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The state is written only when the presenter has one, but the button is refreshed either
        // way, so typing before a LoginState exists still updates the button.
        if (this.loginActivity.getPresenter().getLoginState() != null) {
            this.loginActivity.getPresenter().getLoginState().phoneText = s;
        }
        this.loginActivity.updateLoginButton();
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
