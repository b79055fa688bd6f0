/*
 * Lets the user top up another person's account. The phone number is typed or imported from the
 * contacts picker, and the country code label comes from the saved login data or from the country
 * picker. Every text change and every country pick runs checkInputValid, which posts a
 * ValidChangedEvent only when validity flips. The submit button toggles the tab of the
 * RechargeCommonLayout (set up here and released in onDestroy) and relabels itself. The result is
 * read through getPhone, getCountryCodeText and getFullPhoneNumber.
 */
package com.lorvalix.biz.mine.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.biz.basedata.UCarCountryCode;
import com.lorvalix.base.mode.PassengerEntry;
import com.lorvalix.biz.mine.wallet.widget.RechargeCommonLayout;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import com.ixratia.ucar.pilot.R;
import unnamed.ValidChangedEvent;
import de.greenrobot.event.EventBus;

/**
 * Screen for topping up another person's account. It watches the phone field itself and reports a
 * valid/invalid change through the EventBus.
 */
public class RechargeForOtherActivity extends BaseActivity implements TextWatcher,
        View.OnClickListener, RechargeCommonLayout.RechargeForOtherInputHost, RechargeCommonLayout.RechargeForOtherHost {
    FragmentManager fragmentManager;

    /**
     * Fixed type handed to rechargeCommonLayout.initViews together with -1.
     */
    private final int rechargeType = 102;

    /**
     * Starts as an empty entry and is replaced by whatever the contacts picker returns, which may
     * be null.
     */
    private PassengerEntry selectPassenger = new PassengerEntry();
    private EditText phoneEdit; // 手机号
    private LinearLayout phoneBookLayout; // 通讯录
    private LinearLayout historyLayout; // 历史记录
    private TextView historyTv; // 历史记录文案

    // 区号
    private TextView countryCodeText;
    private UCarCountryCode countryCode;
    /**
     * Last validity posted to the EventBus. Because it starts false, nothing is posted until the
     * number first reaches the required length.
     */
    private boolean phoneValid = false;

    private RechargeCommonLayout rechargeCommonLayout;
    private TextView submitText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_forother_activity_layout);

        initTitle(R.string.myuser_recharge_for_others);
        ImageView backTitle = (ImageView) findViewById(R.id.back_title);// 头部返回按钮
        backTitle.setVisibility(View.VISIBLE);
        backTitle.setOnClickListener(this);

        fragmentManager = getSupportFragmentManager();

        phoneEdit = (EditText) findViewById(R.id.phone_num);
        phoneEdit.addTextChangedListener(this);

        phoneBookLayout = (LinearLayout) findViewById(R.id.get_phone_book);
        phoneBookLayout.setOnClickListener(this);

        historyLayout = (LinearLayout) findViewById(R.id.history_layout);
        historyLayout.setOnClickListener(this);

        historyTv = (TextView) findViewById(R.id.history_tv);
        historyTv.setText(Html.fromHtml("<u>"+getString(R.string.recharge_for_others_history)+"</u>"));

        countryCodeText = (TextView) findViewById(R.id.phone_list_other);
        countryCodeText.setOnClickListener(this);

        rechargeCommonLayout = (RechargeCommonLayout)findViewById(R.id.recharge_common_layout);
        // The layout is initialised before its tabMode is read in the intent check below.
        rechargeCommonLayout.initViews(rechargeType, -1);

        submitText = (TextView) findViewById(R.id.text_btn);//提交按钮
        submitText.setText(getString(R.string.myuser_recharge_title_card));
        submitText.setOnClickListener(this);
        submitText.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        if (intent != null) {
            // 传入的状态与当前不同时切换
            int tabModeFromIntent = intent.getIntExtra("recharge_common_layout_state", -1);
            // A missing extra yields -1 and is ignored. Otherwise one toggle is made through
            // updateButtonText, which also brings the button label in line.
            if (tabModeFromIntent != -1 && tabModeFromIntent != rechargeCommonLayout.tabMode) {
                updateButtonText();
            }
        }

        // Only the label is restored from the saved login country code, and only when one was
        // saved (else the default +86 stays). The countryCode field stays null until a country is
        // picked on the selection screen.
        SharedPreferences sharedPreferences = getSharedPreferences(
                "save_login_data", Context.MODE_PRIVATE);
        String jsonString = sharedPreferences.getString("user_tel_countrycode_title", "");

        if(jsonString != null && jsonString.length() > 0) {
            if(countryCodeText != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    UCarCountryCode countryCode = new UCarCountryCode();
                    countryCode.onParser(jsonObject);
                    if (!TextUtils.isEmpty(countryCode.countryCode)) {
                        countryCodeText.setText("+" + countryCode.countryCode);
                    }

                } catch (JSONException e) {
                    // Malformed saved JSON only logs the stack trace and leaves the label as it
                    // was.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if(rechargeCommonLayout != null) {
            rechargeCommonLayout.release();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        if (AppUtils.isDebugMode()) {
            return;
        }

        if (v.getId() == R.id.get_phone_book) {// 从通讯录导入
            Intent intent = new Intent();
            intent.setClassName(context, "com.ixratia.ucar.activity.flight.ContactsSelectActivity");
            intent.putExtra("title", context
                    .getString(R.string.choose_recharge_phone));
            // Request code 10164 is matched in onActivityResult to read the chosen contact.
            startActivityForResult(intent, 10164);
        } else if (v.getId() == R.id.history_layout) { // 代充记录
            Intent intent = new Intent(this, MyUserRechargeForOthersDetail.class);
            intent.putExtra("type", "MyUserHome");
            startActivity(intent);
        } else if (v.getId() == R.id.back_title) { // 返回
            finish();
        } else if (v.getId() == R.id.text_btn) { // 切换提交方式
            updateButtonText();
        } else if(v.getId() == R.id.phone_list_other) { // 跳转到手机区域列表
            Intent intent = new Intent();
            intent.setClassName(context, "com.ixratia.ucar.activity.login.SelectPhoneActivity");
            // Request code 10187 is matched in onActivityResult to read the chosen country.
            startActivityForResult(intent, 10187);
        }
    }

    /**
     * Toggles first, then labels by the new tabMode: mode 1 gets myuser_recharge_title_card, mode
     * 2 gets myuser_recharge_title, and any other value keeps the current label.
     */
    private void updateButtonText() {
        // 切换充值方式并更新按钮文案
        if (rechargeCommonLayout != null) {
            rechargeCommonLayout.toggleTab();
            if (rechargeCommonLayout.tabMode == 1) {
                submitText.setText(getString(R.string.myuser_recharge_title_card));
            } else if (rechargeCommonLayout.tabMode == 2) {
                submitText.setText(getString(R.string.myuser_recharge_title));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results skip both branches and go straight to super.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10164) {
                selectPassenger = (PassengerEntry) data
                        .getSerializableExtra("passenger_info");
                String tele = selectPassenger != null ? selectPassenger.phone : null;
                // The 11-character limit is tested on the raw number, before spaces are removed. A
                // value of 11 characters or fewer is accepted, and anything longer only shows the
                // error toast.
                if (tele != null && tele.length() > 11) {// 号码长度不能超过11位
                    showToast(context.getString(R.string.flight_input_phone_error));
                } else {
                    if (tele != null) {
                        // setText fires onTextChanged, so validity is rechecked here without an
                        // explicit call.
                        phoneEdit.setText(tele.replace(" ", ""));
                    }
                }
            } else if (requestCode == 10187) {
                countryCode = (UCarCountryCode)data.getSerializableExtra("country");
                if(countryCode != null) {
                    countryCodeText.setText("+" + countryCode.countryCode);
                }
                // Called explicitly because the required length depends on the label that just
                // changed, while the typed text stayed the same.
                checkInputValid();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_OK to the starting activity in every case.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        checkInputValid();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 向界面抛验证通过事件
     */
    private static void notifyValidChanged(boolean valid) {
        // Posted to the default bus, so any registered subscriber of ValidChangedEvent receives
        // it. Being static, the method carries only the flag.
        EventBus.getDefault().post(new ValidChangedEvent(valid));
    }

    /**
     * 返回输入的电话号码
     */
    public final String getPhone() {
        // Returns the typed text as is, without the country code, or empty when the field was
        // never found.
        return phoneEdit!=null ? phoneEdit.getText().toString() : "";
    }

    /**
     * 检测输入
     */
    private void checkInputValid() {
        // The threshold is 11 characters when the label equals login_country_code_default and 5
        // otherwise. With the default label, 10 characters is invalid and 11 is valid; with
        // another code, 5 already passes. Typing from 11 to 12 characters posts nothing, since
        // phoneValid is already true.
        int mobileLength = phoneEdit.getText().length();
        if (phoneEdit==null || mobileLength
                < ( countryCodeText.getText().toString().equals(getString(R.string.login_country_code_default))
                ? 11 : 5 ) ) {
            if (phoneValid) {
                phoneValid = false;
                notifyValidChanged(phoneValid);
            }

        } else {
            if (!phoneValid) {
                phoneValid = true;
                notifyValidChanged(phoneValid);
            }
        }
    }

    public final String getCountryCodeText() {
        // Returns the label including the leading plus that onCreate and onActivityResult write.
        return countryCodeText.getText().toString();
    }

    public final String getFullPhoneNumber() {
        // Drops the first character of the label (the plus) and joins the rest with a hyphen, so
        // label +86 and number 13800000000 give 86-13800000000. A label of one character or less
        // gives an empty string.
        return phoneEdit!=null && countryCodeText!=null && countryCodeText.getText().toString().length()>1
                ? countryCodeText.getText().toString().substring(1) + "-" + phoneEdit.getText().toString() : "";
    }

}
