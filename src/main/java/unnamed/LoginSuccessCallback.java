/*
 * Handles the server's reply to a login request for LoginPresenter. On success it copies the
 * returned account into the presenter's login state and saves it app-wide. It then tells other
 * components through a local broadcast, resets the promotion data and records the login event.
 * Last, it stores the phone number and country code for next time, runs any pending transfer jump
 * and closes the login screen. On failure, only network errors produce a message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.ixratia.ucar.activity.login.LoginActivity;
import com.ixratia.ucar.activity.login.mapi.LoginHttpResponse;
import com.ixratia.ucar.pilot.R;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mapi.HttpMapiResponse;

final class LoginSuccessCallback extends MapiCallback<HttpMapiResponse<LoginHttpResponse>> {
    final LoginPresenter owner;

    LoginSuccessCallback(LoginPresenter loginPresenter) {
        owner = loginPresenter;
    }

    @Override
    public final boolean success(HttpMapiResponse<LoginHttpResponse> httpMapiResponse) {
        owner.loginState.account.name = httpMapiResponse.getContent().getName();
        owner.loginState.account.tel = httpMapiResponse.getContent().getTel();
        owner.loginState.account.id = httpMapiResponse.getContent().getId();
        owner.loginState.isNew = httpMapiResponse.getContent().getIsNew();
        // The country code comes from the outgoing request, not the response; an empty one falls
        // back to the fixed "86".
        String countryCode = owner.loginRequest.getCountryCode();
        if (!TextUtils.isEmpty(countryCode)) {
            owner.loginState.account.countryCode = countryCode;
        } else {
            owner.loginState.account.countryCode = "86";
        }
        // The account is saved before setLogin and before the broadcast, so receivers that read
        // the account already see the new values.
        PilotApp.saveAccount(owner.loginState.account);
        PilotApp.setLogin();
        // The local "login_refresh" broadcast reaches only receivers registered in this process.
        Intent intent = new Intent("login_refresh");
        LocalBroadcastManager.getInstance(owner.context).sendBroadcast(intent);

        LogUtils.logDebug("login success");
        ((LoginActivity) owner.context).setResult(Activity.RESULT_OK);
        // The promotion manager is refreshed, cleared and reset in that order after the account
        // changes.
        PromotionManager.getInstance().refresh();
        PromotionManager.getInstance().clearData();
        PromotionManager.getInstance().reset();
        // The id is read back from PilotApp after saveAccount, so it is the id that was just
        // stored.
        TalkingDataAppCpa.onLogin(PilotApp.getAccount().id);
        ServiceLocator.getWalletService().onEvent(owner.context, "DL_success");

        // 登录成功后将手机号码存储到sp中
        String tel = ((LoginView) owner.getView()).getUserTel();
        // An empty phone number leaves the previously saved one untouched.
        if (!TextUtils.isEmpty(tel)) {
            SharedPreferences prefs = owner.context.getSharedPreferences("save_login_data", Context.MODE_PRIVATE);
            prefs.edit().putString("user_tel_title", tel).commit();
        }
        String json = owner.loginState.countryCodeInfo.toJSONObject().toString();
        // The country code info is stored as JSON text so it can be restored on the next login
        // screen.
        owner.loginPrefs.edit().putString("user_tel_countrycode_title", json).commit();
        // The transfer helper is created lazily and kept on the presenter for later use.
        if (owner.uiHelper == null) {
            owner.uiHelper = new ActivityTransferHelper(owner.activity);
        }
        owner.uiHelper.dispatchTransferJump();
        // Only isNew == 1 triggers the new-user guide; any other value skips it.
        if (owner.loginState.isNew == 1) {
            ((LoginView) (owner.getView())).showNewUserGuide();
        }
        ((LoginActivity) owner.context).finish();
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        // Non-network failures show nothing here.
        if (networkError) {
            ((LoginView) owner.getView()).showError(owner.context.getString(R.string.share_login_failed));
        }
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }
}
