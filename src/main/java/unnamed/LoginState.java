package unnamed;

import android.content.Context;

import com.ixratia.ucar.activity.login.LoginActivity;
import com.ixratia.ucar.activity.login.mapi.VerifyCodeInfo;
import com.lorvalix.base.biz.basedata.UCarCountryCode;
import com.lorvalix.base.mode.Account;

/**
 * Mutable state for the login screen.
 */
public final class LoginState {
    public Account account;
    public Context context;
    public boolean isChecked;
    public SmsCountDownTimer smsTimer;
    public int isNew;
    public String sessionToken;
    public UCarCountryCode selectedCountry;
    /**
     * Both stay null until their text watchers fire.
     */
    public CharSequence phoneText;
    public CharSequence passwordText;
    public VerifyCodeInfo verifyInfo;
    /** Filled by ValidCodeCallback (upstream SMS); the country the login is saved with. */
    public VerifyCodeInfo validCodeInfo = new VerifyCodeInfo();
    public UCarCountryCode countryCodeInfo = new UCarCountryCode();

    /**
     * selectedCountry, account and verifyInfo are never null after construction. smsTimer stays
     * null unless the context is a LoginActivity.
     */
    public LoginState(Context context) {
        this.selectedCountry = new UCarCountryCode();
        this.context = context;
        this.account = new Account();
        this.verifyInfo = new VerifyCodeInfo();
        if (context instanceof LoginActivity) {
            this.smsTimer = new SmsCountDownTimer((LoginActivity) context);
        }
    }
}
