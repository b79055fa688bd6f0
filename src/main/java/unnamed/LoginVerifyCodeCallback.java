/*
 * Handles the reply to a verification request for LoginPresenter: it stores a String payload as
 * the session token, clears verifyCodeRequired and tells the view that registration succeeded.
 */
package unnamed;

import com.lorvalix.base.mapi.HttpMapiResponse;

public final class LoginVerifyCodeCallback extends MapiCallback<HttpMapiResponse<?>> {
    final LoginPresenter presenter;

    public LoginVerifyCodeCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean success(HttpMapiResponse<?> response) {
        // Non-String content leaves sessionToken unchanged, but the flag is still cleared.
        if (response.getContent() instanceof String) {
            this.presenter.loginState.sessionToken = response.getContent().toString();
        }
        this.presenter.verifyCodeRequired = false;
        ((LoginView) this.presenter.getView()).showRegisterSuccess();
        return false;
    }

    @Override
    public final boolean failure(boolean requestFailed, Object data) {
        // A failed request changes nothing, so verifyCodeRequired keeps its value.
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }
}
