/*
 * Collects the extra credit card details a bank asks for, then either binds the card or submits a
 * payment with it. onCreate reads the card, order and mode extras from the Intent, and the bank's
 * requiredText set decides which rows appear: name, ID, expiry, CVV, phone and SMS code. Each edit
 * to a watched field reruns isInputValid, which enables the code button and recolours the confirm
 * button. The code request's answer arrives in onVerifyCodeSent, which stores a token and record
 * id. Confirm then sends a bind request when bindSource is 1; when bindSource is 3 it opens a
 * payment web page on channel 2 and sends a pay request on other channels.
 */
package com.lorvalix.biz.mine.wallet.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.basecommon.pay.activity.YilianPayWebActivity;
import com.lorvalix.basecommon.pay.mapi.bankcardverrifycode.BankcardVerrifycodeRequest;
import com.lorvalix.basecommon.pay.mapi.topay.ToPayRequest;
import com.lorvalix.basecommon.pay.utils.KeyboardEditText;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.biz.mine.wallet.fragment.CreditcardTipFragment;
import com.lorvalix.biz.mine.wallet.mapi.bindcreditcard.BindCreditcardRequest;
import com.lorvalix.biz.mine.wallet.mode.BankInfo;
import com.lorvalix.biz.mine.wallet.mode.CreditCardInfo;
import com.lorvalix.biz.mine.wallet.mode.IdInfo;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.ChoiceDialogBuilder;
import unnamed.CloseEvent;
import unnamed.CompanyEvent;
import unnamed.CreditcardActionListener;
import unnamed.CreditcardCheckListener;
import unnamed.CreateCreditcardDialogListener;
import unnamed.CreditcardKeyboardProvider;
import unnamed.CreditcardResultListener;
import unnamed.CreditcardTextWatcher;
import unnamed.CreditcardTouchListener;
import unnamed.BindCardCallback;
import unnamed.DialogBuilder;
import unnamed.FieldEncryptor;
import unnamed.KeyboardHelper;
import unnamed.IdentificationKeyboardProvider;
import unnamed.MapiRequestDispatcher;
import unnamed.PaymentInfo;
import com.ixratia.ucar.pilot.R;
import unnamed.ResultCallback;
import unnamed.SmsCountDownTimer;
import unnamed.CreateCreditcardToPayCallback;
import unnamed.CreateCreditcardVerifyCodeCallback;
import unnamed.ImageLoader;
import de.greenrobot.event.EventBus;

/**
 * <p>
 * Description: 新增信用卡验证页面
 * </p>
 */
public class MyUserCreateCreditcard extends BaseActivity implements View.OnClickListener, TextWatcher {

    private ImageView ivBankLog;
    private TextView tvBankName;
    private TextView tvBankNum;
    private TextView tvBalance;
    public FragmentManager fm;

    private Button btnVerifyCode;

    private KeyboardEditText etVerifyCode;

    private SmsCountDownTimer smsTimer;

    /**
     * Replaced in onCreate by the cardNumber extra, which may be null. It is sent as read in the
     * bind, pay and verify code requests, and only its last four characters are displayed.
     */
    private String cardNum = "";

    private TextView tvConfirm;
    private TextView tvLink;
    private TextView tvLinkBack;

    //信用卡有些字段需要用自定义键盘处理
    private KeyboardEditText etTerm;
    private KeyboardEditText etSecurityCode;
    private EditText etCardOwner;
    private KeyboardEditText etIdentification;
    private TextView idTypeText; //证件号码前的证件类型显示

    private KeyboardEditText etPhoneNum;
    private String identificationLabel;

    private LinearLayout llBalance;

    /**
     * Comes from the bankinfo extra. Its requiredText, channel and cardType steer which rows show,
     * what validation demands and which request confirm sends.
     */
    private BankInfo bankInfo;
    protected ArrayList<IdInfo> idInfoList = new ArrayList<IdInfo>();
    /**
     * payMode and companyId pass unchanged into the verify code, bind and pay requests; payMode is
     * -1 when the extra is missing.
     */
    private int payMode;
    private String companyId;

    private RelativeLayout rlTermAsk;
    private RelativeLayout rlCVVAsk;

    private View vBalanceLine;

    private RelativeLayout rlTerm;
    private RelativeLayout rlSecurityCode;
    private RelativeLayout rlUserName;
    private RelativeLayout rlIdentification;
    private RelativeLayout rlPhoneNum;
    private RelativeLayout rlVerifyCode;


    private RelativeLayout rlFastPayment;
    private CheckBox checkbox;
    private TextView tvFastpayTip;
    private LinearLayout zhifuLinkLayout;//中付易联充值链接文案


    private View vTermLine;
    private View vNameLine;
    private View vPhoneLine;

    private View vColorsCutLine;
    private View vVerifyCodeLine;
    private View vSecurityLine;
    private View vIDLine;

    /**
     * Overwritten by the order_id extra. The bind request gets it as is, while the pay branches
     * turn a null or empty value into order id 0.
     */
    private String orderId = "";//续费订单id
    private String payAmount;
    private int rechargeType;
    private String mobile;

    /**
     * 1 selects the bind flow and 3 the pay flow in onClick. Any other value, such as the -1
     * default, makes confirm do nothing after validation passes.
     */
    private int bindSource;

    private ScrollView scrollView;
    private View substrate;

    /**
     * Holds the last dialog built by showConfirmDialog.
     */
    private AlertDialog myDialog = null;

    /**
     * Copied from bankInfo in onCreate. In the pay flow, 1 adds expiry and CVV to the pay request
     * and 2 switches the page title.
     */
    private int cardType;
    /**
     * Both start as empty strings; the verify code answer sets them, and the bind and pay requests send them.
     */
    private String token="";
    private String recordId="";
    /**
     * 独立于输入框的限制器
     */
    private TextWatcher termWatcher = new CreditcardTextWatcher(this);

    /**
     * Reads the extras, then shows and wires only the rows the bank needs. The verify code button
     * starts disabled, and only onTextChanged, through checkRequired, enables it once the required
     * rows are filled.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.myuser_createcreditcard_layout);
        initTitle(R.string.myuser_createcred_title_2);
        orderId = getIntent().getStringExtra("order_id");
        rechargeType = getIntent().getIntExtra("rechargeType", -1);
        payAmount = getIntent().getStringExtra("payAmount");
        mobile = getIntent().getStringExtra("mobile");
        bankInfo = (BankInfo) getIntent().getSerializableExtra("bankinfo");
        cardNum = getIntent().getStringExtra("cardNumber");
        bindSource = getIntent().getIntExtra("bindSource", -1);
        payMode = getIntent().getIntExtra("payMode", -1);
        companyId = getIntent().getStringExtra("companyId");

        // Dereferences bankInfo, so the bankinfo extra must be present or onCreate throws here.
        cardType = bankInfo.cardType;
        // Pay flow: shows the amount row, whose text is the rmb_fuhao string followed by
        // payAmount. For example, a payAmount of "100.00" is shown as that sign and then 100.00.
        if (bindSource == 3) {
            llBalance = (LinearLayout) findViewById(R.id.amount_layout);
            vBalanceLine = findViewById(R.id.amount_gap);
            tvBalance = (TextView) findViewById(R.id.balance);
            llBalance.setVisibility(View.VISIBLE);
            vBalanceLine.setVisibility(View.VISIBLE);
            tvBalance.setText(getString(R.string.rmb_fuhao) + payAmount);
            if (cardType == 2) {
                initTitle(R.string.myuser_createcred_title_3);
            }
        }


        scrollView = (ScrollView) findViewById(R.id.scrollView);
        substrate = findViewById(R.id.substrate);
        ivBankLog = (ImageView) findViewById(R.id.bank_logo);
        tvBankName = (TextView) findViewById(R.id.bank_name);
        tvBankNum = (TextView) findViewById(R.id.bank_number);

        if (bankInfo != null) {
            tvBankName.setText(bankInfo.bankName);
            // The logo address comes from the PaymentInfoHolder singleton, keyed by the bank
            // abbreviation. An empty result shows the default logo drawable instead.
            String logo = PaymentInfo.PaymentInfoHolder.getInstance().getBankImage(bankInfo.bankAbbr);
            if (!TextUtils.isEmpty(logo)) {
                ImageLoader.getInstance().displayImage(logo, ivBankLog);
            } else {
                ivBankLog.setImageDrawable(getResources().getDrawable(R.drawable.bank_logo_default));
            }
        }

        // Only the last four characters are shown, so "6222020200112233" displays "2233". A number
        // of four or fewer characters leaves the view as the layout set it.
        if (cardNum != null && cardNum.length() > 4) {
            String lastBankNum = cardNum.substring(cardNum.length() - 4);
            tvBankNum.setText(lastBankNum);
        }
        fm = getSupportFragmentManager();

        btnVerifyCode = (Button) findViewById(R.id.get_verifycode);
        //disable the verify code button
        btnVerifyCode.setEnabled(false);


        BankInfo info = bankInfo;

        rlTerm = (RelativeLayout) findViewById(R.id.choose_term_layout);

        vColorsCutLine = findViewById(R.id.cvv_cutoff);
        rlSecurityCode = (RelativeLayout) findViewById(R.id.ccv_layout);
        rlUserName = (RelativeLayout) findViewById(R.id.user_name_layout);
        vIDLine = findViewById(R.id.idenntification_cutoff);
        rlIdentification = (RelativeLayout) findViewById(R.id.identification_layout);
        rlPhoneNum = (RelativeLayout) findViewById(R.id.phone_layout);
        vVerifyCodeLine = findViewById(R.id.verifycode_cutoff);
        rlVerifyCode = (RelativeLayout) findViewById(R.id.verifycode_layout);

        vTermLine = findViewById(R.id.term_gap);
        vNameLine = findViewById(R.id.name_gap);
        vPhoneLine = findViewById(R.id.phone_gap);

        // Codes in requiredText pick the rows: 1 owner name, 2 ID number, 4 expiry, 5 CVV, 3 phone
        // plus SMS code. The divider between the two rows of a pair shows only when both are
        // present. A null requiredText leaves every row as the layout defines it.
        if (info.requiredText != null) {
            if (info.requiredText.contains(1) || info.requiredText.contains(2)) {
                if (info.requiredText.contains(1)) {
                    vNameLine.setVisibility(View.VISIBLE);
                    rlUserName.setVisibility(View.VISIBLE);
                }
                if (info.requiredText.contains(2)) {
                    vNameLine.setVisibility(View.VISIBLE);
                    rlIdentification.setVisibility(View.VISIBLE);
                }
                if (info.requiredText.contains(1) && info.requiredText.contains(2))
                    vIDLine.setVisibility(View.VISIBLE);
            }

            if (info.requiredText.contains(4) || info.requiredText.contains(5)) {
                if (info.requiredText.contains(4)) {
                    vTermLine.setVisibility(View.VISIBLE);
                    rlTerm.setVisibility(View.VISIBLE);
                }
                if (info.requiredText.contains(5)) {
                    vTermLine.setVisibility(View.VISIBLE);
                    rlSecurityCode.setVisibility(View.VISIBLE);
                }
                if (info.requiredText.contains(4) && info.requiredText.contains(5))
                    vColorsCutLine.setVisibility(View.VISIBLE);
            }

            if (info.requiredText.contains(3)) {
                rlPhoneNum.setVisibility(View.VISIBLE);
                vPhoneLine.setVisibility(View.VISIBLE);
                vVerifyCodeLine.setVisibility(View.VISIBLE);
                rlVerifyCode.setVisibility(View.VISIBLE);
                // Channel 2 keeps the phone row but hides the SMS code row and its button. This
                // matches the channel 2 pay branch, which opens a web page and sends no code.
                if (info.channel == 2) {
                    btnVerifyCode.setVisibility(View.GONE);
                    vVerifyCodeLine.setVisibility(View.GONE);
                    rlVerifyCode.setVisibility(View.GONE);
                }
            }
        }

        etTerm = (KeyboardEditText) findViewById(R.id.choose_term);
        // setConfig attaches a custom keyboard provider. The ID field uses identificationListener,
        // while expiry, CVV, phone and SMS code share keyboardListener.
        etTerm.setConfig(keyboardListener);

        tvConfirm = (TextView) findViewById(R.id.confirm_button);
        if (bindSource == 3) {
            tvConfirm.setText(getString(R.string.action_sure));
        }
        // With no required fields, the confirm button starts in the active colour. Otherwise
        // onTextChanged sets its colour as input changes.
        int requiredTypCount = bankInfo.requiredText != null ? bankInfo.requiredText.size() : 0;
        if (requiredTypCount == 0) {
            tvConfirm.setBackgroundResource(R.drawable.yellow_button_selector);
        }

        tvLink = (TextView) findViewById(R.id.link);
        tvLinkBack = (TextView) findViewById(R.id.linkback);

        etSecurityCode = (KeyboardEditText) findViewById(R.id.security_code);
        etSecurityCode.setConfig(keyboardListener);

        etIdentification = (KeyboardEditText) findViewById(R.id.identification);
        etIdentification.setConfig(identificationListener);

        etCardOwner = (EditText) findViewById(R.id.user_name);
        etCardOwner.setOnTouchListener(new CreditcardTouchListener(this));
        etCardOwner.setImeOptions(EditorInfo.IME_ACTION_DONE);

        etPhoneNum = (KeyboardEditText) findViewById(R.id.phone_num);
        etPhoneNum.setConfig(keyboardListener);

        rlTermAsk = (RelativeLayout) findViewById(R.id.choose_term_ask);
        rlCVVAsk = (RelativeLayout) findViewById(R.id.security_code_ask);

        etVerifyCode = (KeyboardEditText) findViewById(R.id.verifycode);

        etVerifyCode.setConfig(keyboardListener);
        etVerifyCode.scrollView = scrollView;

        idTypeText = (TextView) findViewById(R.id.id_type_text);
        ImageView back = (ImageView) findViewById(R.id.back_title);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);

        // This activity watches every input except the expiry, whose edits go to termWatcher
        // instead. So onTextChanged below reruns validation only for edits in the other fields.
        etSecurityCode.addTextChangedListener(this);
        etCardOwner.addTextChangedListener(this);
        etIdentification.addTextChangedListener(this);
        etTerm.addTextChangedListener(termWatcher);
        etPhoneNum.addTextChangedListener(this);

        etVerifyCode.addTextChangedListener(this);
        rlFastPayment = (RelativeLayout) findViewById(R.id.fast_payment_layout);
        checkbox = (CheckBox) findViewById(R.id.checkbox_fastpay);
        tvFastpayTip = (TextView) findViewById(R.id.fastpay_tip);
        zhifuLinkLayout = (LinearLayout) findViewById(R.id.zhifuLink_layout);
        // Pay flow: shows the fast payment agreement row, and isInputValid then requires its
        // checkbox to be ticked. The bind flow shows the recharge link block instead.
        if (bindSource == 3) {
            rlFastPayment.setVisibility(View.VISIBLE);
            zhifuLinkLayout.setVisibility(View.GONE);
            tvFastpayTip.setText(Html.fromHtml("<u>《" + tvFastpayTip.getText() + "》</u>"));
            tvFastpayTip.setOnClickListener(this);
            checkbox.setOnCheckedChangeListener(new CreditcardCheckListener(this));
        } else {
            zhifuLinkLayout.setVisibility(View.VISIBLE);
            rlFastPayment.setVisibility(View.GONE);
        }


        rlTermAsk.setOnClickListener(this);
        rlCVVAsk.setOnClickListener(this);
        rlTerm.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvLink.setText(getString(R.string.myuser_createcredhome_link));
        tvLinkBack.setText(Html.fromHtml("<u>《" + getString(R.string.myuser_pay_rule) + "》</u>"));
        tvLinkBack.setOnClickListener(this);

        // The timer is tied to the code button only later, in onVerifyCodeSent, when a code has
        // actually gone out.
        smsTimer = new SmsCountDownTimer();
        btnVerifyCode.setOnClickListener(this);

        identificationLabel = getString(R.string.identification);
        // Registered here and unregistered in onDestroy. While registered, either
        // onEventMainThread handler finishes the screen.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onBackPressed() {
        // If the custom keyboard is open, the first back press only hides it. A later press
        // returns RESULT_CANCELED to the caller.
        if(KeyboardHelper.getInstance().isShowing()){
            KeyboardHelper.getInstance().hide();
        } else {
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the EventBus.getDefault().register(this) call at the end of onCreate.
        EventBus.getDefault().unregister(this);
        // Resets the static KeyboardHelper.instance field before the activity is torn down.
        KeyboardHelper.instance = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // When AppUtils.isDebugMode() returns true, every click handled here is ignored.
        if (AppUtils.isDebugMode()) return;
        //若自定义键盘未隐藏,则先隐藏
        if (KeyboardHelper.getInstance().isShowing())
            KeyboardHelper.getInstance().hide();
        int id = v.getId();
        // Both help icons open CreditcardTipFragment; only the tag passed in the bundle and the
        // result listener differ.
        if (id == R.id.choose_term_ask) {
            hideKeyboard(v);
            Bundle termBundle = new Bundle();
            termBundle.putString("tag", "term_tip");
            showTipFragment(CreditcardTipFragment.class, termBundle, new CreditcardActionListener(this));
        } else if (id == R.id.security_code_ask) {
            hideKeyboard(v);
            Bundle securitybundle = new Bundle();
            securitybundle.putString("tag", "cv2_tip");//传递参数
            showTipFragment(CreditcardTipFragment.class, securitybundle, new CreditcardResultListener(this));
        } else if (id == R.id.confirm_button) {
            hideInputMethod();
            // isInputValid(false) validates without toasts and leaves the code button's state
            // alone.
            if (isInputValid(false)) {
                //绑定信用卡
                if (bindSource == 1) {
                    CreditCardInfo info = new CreditCardInfo();
                    info.bankAbbr = bankInfo.bankAbbr;
                    info.cardName = FieldEncryptor.encrypt(etCardOwner.getText().toString());
                    info.cardNo = cardNum;
                    info.cvv2 = etSecurityCode.getText().toString();
                    info.identityCard = FieldEncryptor.encrypt(getIdentification());
                    info.cardMobile = etPhoneNum.getText().toString();
                    // The month is zero-padded to two digits: 3 becomes "03" and 11 stays "11". An
                    // expiry that is not five characters long yields month 0, sent as "00", and
                    // year 0, sent as "0".
                    int month = getExpireMonth();
                    if (month > 9)
                        info.month = String.valueOf(month);
                    else
                        info.month = "0" + month;
                    info.year = getExpireYear() + "";
                    info.verifycode = etVerifyCode.getText().toString();
                    // These are the values saved by onVerifyCodeSent, or empty strings if no code
                    // was requested yet.
                    info.token=token;
                    info.recordId=recordId;
                    info.identityType = "0";
                    info.payMode = payMode;
                    info.companyId = companyId;
                    BindCreditcardRequest request = new BindCreditcardRequest();
                    request.setParams(info, orderId);
                    MapiRequestDispatcher.send(context, request, new BindCardCallback(this));
                }
                //提交缴费
                else if (bindSource == 3) {
                    // Channel 2 builds a URL instead of sending a request. The verify code, token
                    // and record id slots are empty strings, and the page opens in
                    // YilianPayWebActivity along with the amount and card type.
                    if (bankInfo.channel == 2) {
                        String bankCode = bankInfo.bankAbbr;
                        String accName = etCardOwner.getText().toString();
                        String accNo = cardNum;
                        String certificateNo = getIdentification();
                        String mobileNo = etPhoneNum.getText().toString();
                        Long parsedOrderId = 0L;
                        // A null or empty order id becomes 0. Any other value must parse as a
                        // long, or Long.valueOf throws.
                        if (!TextUtils.isEmpty(orderId)) {
                            parsedOrderId = Long.valueOf(orderId);
                        }
                        ToPayRequest request = new ToPayRequest();
                        // bindSource is always 3 inside this branch, so only cardType decides.
                        // Type 1 uses the overload with expiry, CVV and the value 8; any other
                        // type uses 5 without them. Double.parseDouble throws if payAmount is null
                        // or not numeric.
                        if (bindSource == 3 && cardType == 1) {
                            String authCode = etSecurityCode.getText().toString();
                            String month;
                            int expireMonth = getExpireMonth();
                            if (expireMonth > 9)
                                month = String.valueOf(expireMonth);
                            else
                                month = "0" + expireMonth;
                            String year = getExpireYear() + "";

                            request.setParams(rechargeType, 8,
                                    Double.parseDouble(payAmount), parsedOrderId, mobile, bankCode, accName, accNo,
                                    "0", certificateNo, mobileNo, "", "", "",
                                    month, year, authCode, bankInfo.channel, payMode, companyId);
                        } else {
                            // 转账 ,传递验证码但为空
                            request.setParams(rechargeType, 5,
                                    Double.parseDouble(payAmount), parsedOrderId, mobile, bankCode, accName, accNo,
                                    "0", certificateNo, mobileNo, "", "", "", bankInfo.channel, payMode, companyId);
                        }
                        String url = request.buildUrl();

                        Intent intent = new Intent(context, YilianPayWebActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", context.getString(R.string.yilian_pay_title));
                        intent.putExtra("rechargeType", rechargeType);
                        intent.putExtra("rechargeAmount", payAmount);
                        // Forwards the incoming isEnough flag, or false when the caller did not
                        // set it.
                        intent.putExtra("isEnough", getIntent().getBooleanExtra("isEnough", false));
                        intent.putExtra("cardType", bankInfo.cardType);
                        startActivity(intent);
                    }
                    else {
                        String bankCode = bankInfo.bankAbbr;
                        String accName = etCardOwner.getText().toString();
                        String accNo = cardNum;
                        String certificateNo = getIdentification();
                        String mobileNo = etPhoneNum.getText().toString();
                        // On this channel, the SMS code text goes into the bindId slot. It travels
                        // with the token and record id saved by onVerifyCodeSent.
                        String bindId = etVerifyCode.getText().toString();
                        String token=this.token;
                        String smsLogId=this.recordId;
                        Long parsedOrderId = 0L;
                        // As in the channel 2 branch, an empty order id also falls back to 0
                        // here.
                        if (!TextUtils.isEmpty(orderId)) {
                            parsedOrderId = Long.valueOf(orderId);
                        }
                        ToPayRequest request = new ToPayRequest();
                        if (bindSource == 3 && cardType == 1) {
                            String authCode = etSecurityCode.getText().toString();
                            String month = "";
                            int expireMonth = getExpireMonth();
                            if (expireMonth > 9)
                                month = String.valueOf(expireMonth);
                            else
                                month = "0" + expireMonth;
                            String year = getExpireYear() + "";
                            request.setParams(rechargeType, 8,
                                    Double.parseDouble(payAmount), parsedOrderId, mobile, bankCode, accName, accNo,
                                    "0", certificateNo, mobileNo,bindId,token,smsLogId,
                                    month, year, authCode, bankInfo.channel, payMode, companyId);
                        } else {
                            request.setParams(rechargeType, 5,
                                    Double.parseDouble(payAmount), parsedOrderId, mobile,
                                    bankCode, accName, accNo,
                                    "0", certificateNo, mobileNo, bindId,token,smsLogId,
                                    bankInfo.channel, payMode, companyId);
                        }
                        // Unlike channel 2, the request is sent here, and its answer goes to a
                        // callback that holds this activity.
                        MapiRequestDispatcher.send(context, request, new CreateCreditcardToPayCallback(this));
                    }
                }
            }
        } else if (id == R.id.linkback) {
            Intent intent = new Intent(context, MyUserShareActivity.class);
            intent.putExtra("forwardurl",
                    PilotApp.getWebDomain() + "/html5/pay_rule.html");
            intent.putExtra("title", context.getString(R.string.myuser_pay_rule));
            startActivity(intent);

        } else if (id == R.id.back_title) {
            onBackPressed();
        } else if (id == R.id.get_verifycode) {
            // checkRequired(true, false) shows a toast for the first missing field and does not
            // change the code button's state.
            if (checkRequired(true, false)) {
                hideKeyboard(v);
                //get verify code

                String monthStr = "";
                int month = getExpireMonth();
                if (month > 9)
                    monthStr = String.valueOf(month);
                else
                    monthStr = "0" + month;
                int year = getExpireYear();

                BankcardVerrifycodeRequest request = new BankcardVerrifycodeRequest();
                if (bindSource == 1) {
                    // The bind flow requests the code with amount "1". This also overwrites
                    // payAmount for the rest of the screen's life.
                    payAmount = "1";
                }
                request.setParams(bankInfo.bankAbbr, etCardOwner.getText().toString(), cardNum,
                        etSecurityCode.getText().toString(), getIdentification(), etPhoneNum.getText().toString(),
                        monthStr, String.valueOf(year), cardType + "", payAmount, "0", payMode, companyId);

                // The answer goes to CreateCreditcardVerifyCodeCallback, which holds this
                // activity.
                MapiRequestDispatcher.send(context, request, new CreateCreditcardVerifyCodeCallback(this));
            }
        } else if (id == R.id.fastpay_tip) {//快捷支付协议
            Intent intent = new Intent(context, MyUserShareActivity.class);
            // Channels 1 and 2 each get their own agreement page. Any other channel starts the
            // share activity with only a title and no forwardurl extra.
            if (bankInfo.channel == 1)
                intent.putExtra("forwardurl",
                        PilotApp.getWebDomain() + "/html5/quick_pay_rule_340.html");

            else if (bankInfo.channel == 2)
                intent.putExtra("forwardurl",
                        PilotApp.getWebDomain() + "/app/easyLinkRule?from=app");
            intent.putExtra("title", context.getString(R.string.fast_payment_protocol));
            startActivity(intent);
        }
    }

    /**
     * 检测输入框是否符合规则
     */
    private boolean checkRequired(boolean showTip, boolean changeState) {
        // Checks rows in a fixed order (name, ID, expiry, CVV, phone) and stops at the first
        // failure. On failure, showTip shows that row's hint and changeState disables the code
        // button. Only when every check passes, and bankInfo and requiredText are non-null, does
        // it return true and enable the button if changeState is set. A null requiredText returns
        // false and changes nothing.
        boolean result = false;
        BankInfo info = bankInfo;
        if (info != null && info.requiredText != null) {
            if (info.requiredText.contains(1) && TextUtils.isEmpty(etCardOwner.getText())) {
                if (showTip)
                    showToast(getString(R.string.myuser_createcred_user_name_hint));
                if (changeState)
                    btnVerifyCode.setEnabled(false);
            } else if (info.requiredText.contains(2) &&
                    ((getIdentification() == null) || (getIdentification() != null && getIdentification().length() <= 0))) {
                if (showTip)
                    showToast(getString(R.string.myuser_createcred_identifier_tip));
                if (changeState)
                    btnVerifyCode.setEnabled(false);
            } else if (info.requiredText.contains(4) && info.channel == 1 && TextUtils.isEmpty(etTerm.getText())) {
                if (showTip)
                    showToast(getString(R.string.myuser_createcred_choose_term_hint));
                if (changeState)
                    btnVerifyCode.setEnabled(false);
            } else if (info.requiredText.contains(5) && info.channel == 1 && TextUtils.isEmpty(etSecurityCode.getText())) {
                if (showTip)
                    showToast(getString(R.string.myuser_createcred_cvv_hint));
                if (changeState)
                    btnVerifyCode.setEnabled(false);
            } else if (info.requiredText.contains(3) &&
                    (etPhoneNum.getText() == null || etPhoneNum.getText().length() < 8)) {
                if (showTip)
                    showToast(getString(R.string.myuser_createcred_phone_num_hint));
                if (changeState)
                    btnVerifyCode.setEnabled(false);
            } else {
                if (changeState)
                    btnVerifyCode.setEnabled(true);
                result = true;
            }
        }
        return result;
    }

    private boolean isInputValid(boolean changeState) {
        // True when checkRequired passes, the SMS code is filled in whenever the channel is 1 and
        // requiredText holds 3, and, in the pay flow, the fast payment box is ticked. requiredText
        // is read only after checkRequired returned true, so it is non-null here.
        return checkRequired(false, changeState) && (bankInfo.channel != 1 ||
                !bankInfo.requiredText.contains(3) ||
                bankInfo.channel != 1 || !TextUtils.isEmpty(etVerifyCode.getText()))
                && (bindSource != 3 || checkbox.isChecked());
    }

    /**
     * The verify code went out: keeps its token and record id for the bind/pay request and counts down.
     */
    public final void onVerifyCodeSent(String token, String recordId) {
        // A second code request replaces both values. The timer then binds to the code button and
        // starts counting, and onTextChanged keeps the button disabled while it runs.
        this.token = token;
        this.recordId = recordId;
        smsTimer.bindButton(btnVerifyCode);
        smsTimer.start();
    }

    /**
     * The onEventMainThread naming makes greenrobot EventBus deliver this on the main thread. Both
     * event types close the screen.
     */
    public void onEventMainThread(CloseEvent event) {
        finish();
    }

    public void onEventMainThread(CompanyEvent event){
        finish();
    }

    /**
     *
     * 提示对话框
     * @param message  提示信息
     * @param isVerifyCode 类型
     */
    public final void showConfirmDialog(String message, boolean isVerifyCode) {
        // Builds a one-button message dialog. isVerifyCode is handed to the dialog listener along
        // with this activity.
        String okLabel = getResources().getString(R.string.action_sure);
        DialogBuilder dialog = DialogBuilder.createMessage(message, okLabel);
        myDialog = new ChoiceDialogBuilder().createDialog(context, dialog, new CreateCreditcardDialogListener(this, isVerifyCode));

    }
    private void showTipFragment(Class<? extends Fragment> clazz, Bundle data, ResultCallback listener) {
        // Places the fragment in the base_extra_layout container with a fade, passing the listener
        // through to BaseActivity.showFragment.
        showFragment(R.id.base_extra_layout, clazz, data, listener, BaseActivity.ANIM_FADE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reruns full validation after every watched edit, with changeState true so the code
        // button is enabled or disabled too. The countdown check comes afterwards, so a running
        // timer always leaves the button disabled.
        if(isInputValid(true)){
            tvConfirm.setBackgroundResource(R.drawable.yellow_button_selector);
        }else{
            tvConfirm.setBackgroundResource(R.drawable.myuser_button_disabled);
        }
        if(smsTimer.counting){
            btnVerifyCode.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        //do nothing
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(View view) {
        // Hides only the system soft keyboard; the custom keyboard is closed separately through
        // KeyboardHelper.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private String getIdentification(){
        return etIdentification.getText().toString();
    }

    /**
     * 信用卡有效期格式: 月(MM) 年(yy), 格式!!!
     */
    private int getExpireMonth() {
        // Expects the expiry as MM/yy, so "08/27" gives 8. Any other length gives 0, and five
        // characters whose first two are not digits throw NumberFormatException.
        int month = 0;
        String term = etTerm.getText().toString();
        if (term.length() == 5) {
            month = Integer.parseInt(term.substring(0, 2));
        }
        return month;
    }

    /**
     * 信用卡有效期格式: 月(MM) 年(yy), 格式!!!
     */
    private int getExpireYear() {
        // Uses the same format: "08/27" gives 27, a two-digit year that callers pass on without a
        // century.
        int year = 0;
        String term = etTerm.getText().toString();
        if (term.length() == 5) {
            year = Integer.parseInt(term.substring(3, 5));
        }
        return year;
    }

    /**自定义数字键盘*/
    KeyboardHelper.KeyboardViewProvider identificationListener = new IdentificationKeyboardProvider(this);

    /**
     * Field initializers run before onCreate, so both providers exist by the time setConfig uses
     * them there.
     */
    KeyboardHelper.KeyboardViewProvider keyboardListener = new CreditcardKeyboardProvider(this);
}
