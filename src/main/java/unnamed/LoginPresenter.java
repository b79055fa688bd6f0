/*
 * Presenter behind the login screen. It holds the login state and request objects, opens a call
 * confirmation dialog, and fills the login request and sends it with LoginSuccessCallback. The
 * constructor sets only the flag, activity, context, preferences and app. loginState and
 * loginRequest are public fields that must be assigned before submitLogin runs.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.ixratia.ucar.activity.login.mapi.LoginHttpRequest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;

public final class LoginPresenter<V extends LoginView> extends BasePresenter<V> {
    PilotApp app;
    /**
     * Starts true and is cleared by LoginVerifyCodeCallback after a successful reply.
     */
    public boolean verifyCodeRequired;
    public Context context;
    public LoginState loginState;
    public LoginHttpRequest loginRequest;
    public ActivityTransferHelper uiHelper;
    public SharedPreferences loginPrefs;
    BaseActivity activity;
    /**
     * Assigned by showCallConfirmDialog and dismissed by CallDialogCallback when either button is
     * pressed.
     */
    AlertDialog myDialog;

    public LoginPresenter(BaseActivity activity) {
        super(activity);
        this.verifyCodeRequired = true;
        this.app = null;
        this.activity = activity;
        this.context = activity;
        this.loginPrefs = activity.getSharedPreferences("save_login_data", Context.MODE_PRIVATE);
        // The application context is cast to PilotApp, so construction fails with
        // ClassCastException under any other Application class.
        this.app = (PilotApp) activity.getApplicationContext();
    }

    public final LoginState getLoginState() {
        // Returns the field as it is, null included.
        return this.loginState != null ? this.loginState : null;
    }

    public final void showCallConfirmDialog(String message, String phoneNumber) {
        DialogBuilder dialogConfig = DialogBuilder.createTwoButtons(message, this.context.getString(R.string.action_cancel), this.context.getString(R.string.action_sure));
        this.myDialog = new ChoiceDialogBuilder().createDialog(this.context, dialogConfig, new CallDialogCallback(this, phoneNumber));
    }

    public final void submitLogin(String phone, String verificationCode) {
        this.loginRequest.setFlag(phone);
        this.loginRequest.setImei(PilotApp.getOrCreateDeviceId());
        this.loginRequest.setVerifycode(verificationCode);
        this.loginRequest.setAndroidAPK(this.app.getAppSignature());
        this.loginRequest.setMac(AppUtils.getChannelName(this.context));
        this.loginRequest.setVersion(Build.VERSION.SDK_INT);
        this.loginRequest.setChannelId(AppUtils.getDeviceId());
        // device details are only sent from non-rooted devices
        if (!DeviceInfo.isRooted()) {
            this.loginRequest.setDeviceModel(DeviceInfo.getBoardId());
            this.loginRequest.setDeviceNo(DeviceInfo.getImei());
        }
        // LoginState creates selectedCountry, but its code is sent only when it is neither null
        // nor empty.
        String code = this.loginState.selectedCountry.countryCode;
        if (!TextUtils.isEmpty(code)) {
            this.loginRequest.setCountryCode(code);
        }
        MapiRequestDispatcher.send(this.context, this.loginRequest, new LoginSuccessCallback(this));
    }

    public final int getPhoneLength() {
        // Returns 11 when the view's getVerifyCode text equals the login_country_code_default
        // string, and 5 otherwise.
        if (((LoginView) getView()).getVerifyCode().equals(this.context.getString(R.string.login_country_code_default))) {
            return 11;
        }
        return 5;
    }
}
