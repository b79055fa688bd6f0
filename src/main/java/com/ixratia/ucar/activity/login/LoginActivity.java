/*
 * Drives the phone and code login screen as the LoginView of a LoginPresenter, whose loginState
 * holds the chosen country, the SMS countdown timer and the code info used by the request
 * callbacks. onCreate wires the presenter before any view touches its state, restores the last
 * country and number from preferences and sets the first button states. Each request button first
 * checks the phone length, then sends a request or hands the login to the presenter. The countdown
 * callbacks and updateLoginButton together decide when the get-code button is enabled.
 */
package com.ixratia.ucar.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixratia.ucar.activity.login.mapi.LoginHttpRequest;
import com.ixratia.ucar.activity.login.mapi.ValidCodeHttpRequest;
import com.ixratia.ucar.activity.login.mapi.VerifyCodeHttpRequest;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.biz.basedata.UCarCountryCode;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LoginAccountWatcher;
import unnamed.LoginFocusRunnable;
import unnamed.LoginPasswordWatcher;
import unnamed.LoginPresenter;
import unnamed.LoginState;
import unnamed.LoginSubmitRunnable;
import unnamed.LoginView;
import unnamed.MapiRequestDispatcher;
import unnamed.SmsCountDownTimer;
import unnamed.ValidCodeCallback;
import unnamed.LoginVerifyCodeCallback;

/**
 * Log in with a phone number and an SMS code. "Get code" sends VerifyCodeHttpRequest (the server
 * texts a code), "no code received" sends ValidCodeHttpRequest (upstream SMS: the user texts the
 * server), and the login button sends LoginHttpRequest through LoginPresenter. On success the
 * presenter's callback sets RESULT_OK and finishes, so callers get it under their request code
 * (10010, 10111, 1002, 101).
 */
public class LoginActivity extends BaseActivity implements LoginView, SmsCountDownTimer.Callback, View.OnClickListener {

    /** Request code of SelectPhoneActivity (the country-code picker). */
    public static final int REQUEST_COUNTRY = 10187;
    /** Request code of the SMS composer that ValidCodeCallback opens. */
    public static final int REQUEST_UPSTREAM_SMS = 10000;

    /**
     * Holds loginState; the request callbacks are given this presenter rather than the activity.
     */
    private LoginPresenter<LoginActivity> presenter;
    private EditText phoneView;
    private EditText verifyCodeView;
    private TextView countryCodeView;
    private Button getCodeButton;
    private TextView loginButton;
    private TextView errorView;

    public static EditText getPhoneView(LoginActivity activity) {
        return activity.phoneView;
    }

    public static EditText getVerifyCodeView(LoginActivity activity) {
        return activity.verifyCodeView;
    }

    public LoginPresenter<LoginActivity> getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initTitle(R.string.login_title);
        presenter = new LoginPresenter<LoginActivity>(this);
        // The presenter gets this view both through its constructor and through the view field.
        presenter.view = this;
        // loginState must exist before bindButton and setCountry below, which both reach into it.
        presenter.loginState = new LoginState(this);
        presenter.loginRequest = new LoginHttpRequest();

        ImageView backView = (ImageView) findViewById(R.id.back_title);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(this);
        phoneView = (EditText) findViewById(R.id.login_phone);
        verifyCodeView = (EditText) findViewById(R.id.login_verify_code);
        countryCodeView = (TextView) findViewById(R.id.login_country_code);
        getCodeButton = (Button) findViewById(R.id.login_get_code);
        loginButton = (TextView) findViewById(R.id.login_button);
        errorView = (TextView) findViewById(R.id.login_error);
        countryCodeView.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        findViewById(R.id.login_no_code).setOnClickListener(this);
        phoneView.addTextChangedListener(new LoginAccountWatcher(this));
        verifyCodeView.addTextChangedListener(new LoginPasswordWatcher(this));
        presenter.loginState.smsTimer.bindButton(getCodeButton);

        // The last number and country used to log in are filled in again.
        SharedPreferences prefs = getSharedPreferences("save_login_data", Context.MODE_PRIVATE);
        // The stored country is JSON; a parse failure is logged and the default country stays.
        String json = prefs.getString("user_tel_countrycode_title", "");
        if (!TextUtils.isEmpty(json)) {
            try {
                UCarCountryCode country = new UCarCountryCode();
                country.onParser(new JSONObject(json));
                setCountry(country);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // countryCodeInfo follows selectedCountry whether or not a country was restored.
        presenter.loginState.countryCodeInfo = presenter.loginState.selectedCountry;
        String tel = prefs.getString("user_tel_title", "");
        if (!TextUtils.isEmpty(tel)) {
            phoneView.setText(tel);
            phoneView.setSelection(tel.length());
        }
        updateLoginButton();
        handler.postDelayed(new LoginFocusRunnable(this), 300);
    }

    private void setCountry(UCarCountryCode country) {
        // A null country or one without a code is ignored, keeping the previous country and label.
        if (country == null || TextUtils.isEmpty(country.countryCode)) {
            return;
        }
        presenter.loginState.selectedCountry = country;
        presenter.loginState.countryCodeInfo = country;
        // The label is "+" plus the code, for example "+44"; isDefaultCountry compares this label
        // with the default string.
        countryCodeView.setText("+" + country.countryCode);
    }

    private boolean isDefaultCountry() {
        return countryCodeView.getText().toString().equals(getString(R.string.login_country_code_default));
    }

    private boolean isPhoneValid() {
        String phone = phoneView.getText().toString().trim();
        // The default country needs at least 11 characters, any other at least 5; inner spaces
        // count toward the length here, though getUserTel strips them.
        return phone.length() >= (isDefaultCountry() ? 11 : 5);
    }

    /**
     * The login button is enabled once the phone number is long enough and a code is typed.
     */
    public void updateLoginButton() {
        boolean enabled = isPhoneValid() && !TextUtils.isEmpty(verifyCodeView.getText().toString().trim());
        loginButton.setEnabled(enabled);
        // While the countdown runs the get-code button stays disabled whatever the phone field
        // holds.
        if (!presenter.loginState.smsTimer.counting) {
            getCodeButton.setEnabled(isPhoneValid());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_title) {
            hideInputMethod();
            finish();
        } else if (id == R.id.login_country_code) {
            startActivityForResult(new Intent(this, SelectPhoneActivity.class), REQUEST_COUNTRY);
        } else if (id == R.id.login_get_code) {
            // Each of the three request buttons checks the phone first and shows the error instead
            // of sending.
            if (!isPhoneValid()) {
                showPhoneError(getString(R.string.login_phone_error));
                return;
            }
            VerifyCodeHttpRequest request = new VerifyCodeHttpRequest();
            request.setMobile(getUserTel());
            request.setType("1");
            request.setCountryCode(getCountryCode());
            // Type "1" and the selected country code go along with the stripped number.
            MapiRequestDispatcher.send(this, request, new LoginVerifyCodeCallback(presenter));
        } else if (id == R.id.login_no_code) {
            if (!isPhoneValid()) {
                showPhoneError(getString(R.string.login_phone_error));
                return;
            }
            ValidCodeHttpRequest request = new ValidCodeHttpRequest();
            request.setMobile(getUserTel());
            // This request carries only the number, no country code.
            MapiRequestDispatcher.send(this, request, new ValidCodeCallback(presenter));
        } else if (id == R.id.login_button) {
            if (!isPhoneValid()) {
                showPhoneError(getString(R.string.login_phone_error));
                return;
            }
            if (TextUtils.isEmpty(verifyCodeView.getText().toString().trim())) {
                showCodeError(getString(R.string.login_code_error));
                return;
            }
            hideInputMethod();
            // Input is hidden before submitting; the presenter gets the trimmed, space-free number
            // and the trimmed code.
            presenter.submitLogin(getUserTel(), getVerifyCode());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COUNTRY && resultCode == RESULT_OK && data != null) {
            setCountry((UCarCountryCode) data.getSerializableExtra("country"));
            // The length threshold depends on the country, so the buttons are re-evaluated.
            updateLoginButton();
        } else if (requestCode == REQUEST_UPSTREAM_SMS) {
            // Back from the SMS composer: the server knows the code it handed out, so log in with it.
            LoginState state = presenter.getLoginState();
            // The code is copied from validCodeInfo into verifyInfo whatever the result code, and
            // a login is posted only when it is not empty.
            state.verifyInfo.setVerifyCode(state.validCodeInfo.getVerifyCode());
            if (!TextUtils.isEmpty(state.verifyInfo.verifyCode)) {
                handler.post(new LoginSubmitRunnable(this));
            }
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // The timer is cancelled and the view detached before the activity goes, so the
            // countdown stops with the screen.
            presenter.loginState.smsTimer.cancel();
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showPhoneError(String errPhone) {
        showError(errPhone);
    }

    @Override
    public void showCodeError(String errCode) {
        showError(errCode);
    }

    @Override
    public void showError(String errMsg) {
        // Without an error view in the layout the message falls back to a toast.
        if (errorView != null) {
            errorView.setText(errMsg);
            errorView.setVisibility(View.VISIBLE);
        } else {
            showToast(errMsg);
        }
    }

    @Override
    public String getUserTel() {
        // Inner spaces are removed: " 123 4567 8901 " becomes "12345678901".
        return phoneView.getText().toString().trim().replace(" ", "");
    }

    @Override
    public String getVerifyCode() {
        return verifyCodeView.getText().toString().trim();
    }

    @Override
    public String getCountryCode() {
        String code = presenter.loginState.selectedCountry.countryCode;
        // An empty country code falls back to "86".
        return TextUtils.isEmpty(code) ? "86" : code;
    }

    /**
     * The code was sent: start the 60 s countdown on the button and move to the code field.
     */
    @Override
    public void showRegisterSuccess() {
        // Any earlier error text is hidden once the code is on its way.
        errorView.setVisibility(View.GONE);
        presenter.loginState.smsTimer.start();
        onCountdownStart();
        verifyCodeView.requestFocus();
    }

    @Override
    public void showNewUserGuide() {
        showToast(getString(R.string.login_new_user_tip));
    }

    @Override
    public void clearInput() {
        phoneView.setText("");
        verifyCodeView.setText("");
    }

    @Override
    public void onCountdownStart() {
        // updateLoginButton reads this flag to leave the button alone during the countdown.
        presenter.loginState.smsTimer.counting = true;
        getCodeButton.setEnabled(false);
    }

    @Override
    public void onCountdownEnd() {
        presenter.loginState.smsTimer.counting = false;
        getCodeButton.setText(R.string.login_get_code);
        // After the countdown the button text resets and it is enabled only for a valid phone.
        getCodeButton.setEnabled(isPhoneValid());
    }
}
