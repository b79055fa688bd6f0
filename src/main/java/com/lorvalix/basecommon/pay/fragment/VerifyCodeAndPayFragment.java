/*
 * Lets the user request an SMS verification code for a bound bank card, tick the quick-pay
 * agreement and submit the payment. The arguments read in onCreate feed two requests that onClick
 * sends through MapiRequestDispatcher: one for the verification code and one for the payment. Each
 * request gets a callback that is handed this fragment. The static accessors and setters let those
 * callbacks, the text watcher and the check listener read the views and write the protocol number
 * and name, which the pay request then sends. The confirm button's background follows
 * isInputComplete, and the fragment also supplies the views for a custom number keyboard.
 */
package com.lorvalix.basecommon.pay.fragment;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.basecommon.pay.activity.BankCardListActivity;
import com.lorvalix.basecommon.pay.mapi.bankcardverrifycode.BankcardVerrifycodeRequest;
import com.lorvalix.basecommon.pay.mapi.topay.ToPayRequest;
import com.lorvalix.basecommon.pay.mode.BankcardInfoEntry;
import com.lorvalix.basecommon.pay.utils.KeyboardEditText;

import unnamed.BankCardListDialogListener;
import unnamed.ChoiceDialogBuilder;
import unnamed.DialogBuilder;
import unnamed.KeyboardHelper;
import unnamed.MapiRequestDispatcher;
import com.ixratia.ucar.pilot.R;
import unnamed.SmsCountDownTimer;
import unnamed.ButtonStyler;
import unnamed.ToPayCallback;
import unnamed.VerifyCodeCallback;
import unnamed.VerifyCodeCheckListener;
import unnamed.VerifyCodeTextWatcher;

/**
 * 功能：输入验证码，完成支付界面
 * 负责的功能就是获取短信验证码，快捷支付协议的勾选，以及确认支付工作。
 */
public class VerifyCodeAndPayFragment extends BaseFragment implements
        View.OnClickListener, KeyboardHelper.KeyboardViewProvider {

    /**
     * Card used by both requests; while it is null, onClick sends neither request.
     */
    private BankcardInfoEntry bankcardInfo;
    private String orderId;
    private String payAmount;
    private String companyId;
    private String mobile;
    private View contentView;
    /**
     * Stays empty until setProtocolNo stores a value; the pay request sends whatever is held at
     * the moment of the click.
     */
    private String protocolNo = "";
    private String protocolName = "";
    private int rechargeType;
    private Button getVerifyCodeButton;
    private KeyboardEditText verifyCodeEdit;
    private TextView confirmButton;
    private CheckBox fastPayCheckBox;
    private TextView fastPayTipView;
    private TextView titleView;
    private ImageView backView;
    private int payMode;
    /**
     * Created in onCreateView and exposed through getSmsTimer; this class itself never starts it.
     */
    private SmsCountDownTimer smsTimer;

    /**
     * Both listeners are built with this fragment at field initialization and attached to their
     * views in onCreateView.
     */
    TextWatcher verifyCodeWatcher = new VerifyCodeTextWatcher(this);
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new VerifyCodeCheckListener(this);

    /**
     * The static accessors give helper classes access to this fragment's private fields; each
     * static setter returns the value it stored.
     */
    public static KeyboardEditText getVerifyCodeEdit(VerifyCodeAndPayFragment fragment) {
        return fragment.verifyCodeEdit;
    }

    public static String setProtocolNo(VerifyCodeAndPayFragment fragment, String protocolNo) {
        fragment.protocolNo = protocolNo;
        return protocolNo;
    }

    /**
     * Assumes the host is a BankCardListActivity, and the cast throws ClassCastException for any
     * other host. The dialog is stored in that activity's myDialog field, and the finish flag goes
     * to its listener.
     */
    public static void showMessageDialog(VerifyCodeAndPayFragment fragment, String msg, boolean finish) {
        BankCardListActivity activity = (BankCardListActivity) fragment.getActivity();
        DialogBuilder builder = DialogBuilder.createMessage(msg,
                activity.getResources().getString(R.string.action_sure));
        activity.myDialog = new ChoiceDialogBuilder().createDialog(activity.context, builder,
                new BankCardListDialogListener(activity, finish));
    }

    public static Button getVerifyCodeButton(VerifyCodeAndPayFragment fragment) {
        return fragment.getVerifyCodeButton;
    }

    public static String setProtocolName(VerifyCodeAndPayFragment fragment, String protocolName) {
        fragment.protocolName = protocolName;
        return protocolName;
    }

    public static SmsCountDownTimer getSmsTimer(VerifyCodeAndPayFragment fragment) {
        return fragment.smsTimer;
    }

    public static String getPayAmount(VerifyCodeAndPayFragment fragment) {
        return fragment.payAmount;
    }

    /**
     * 已输入验证码并勾选快捷支付协议
     */
    public static boolean isInputComplete(VerifyCodeAndPayFragment fragment) {
        // Both conditions must hold: for example, the code "1234" with the box unticked gives
        // false.
        return !TextUtils.isEmpty(fragment.verifyCodeEdit.getText()) && fragment.fastPayCheckBox.isChecked();
    }

    public static TextView getConfirmButton(VerifyCodeAndPayFragment fragment) {
        return fragment.confirmButton;
    }

    /** The pay button turns active once a code is typed and the protocol is ticked. */
    public static void refreshConfirmButton(VerifyCodeAndPayFragment fragment) {
        ButtonStyler.style(fragment.confirmButton, fragment.getResources().getDrawable(isInputComplete(fragment)
                ? R.drawable.yellow_button_selector : R.drawable.myuser_button_disabled));
    }

    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate. A missing key leaves the String fields null,
        // while payMode and rechargeType become 0 through getInt's default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bankcardInfo = (BankcardInfoEntry) bundle.getSerializable("bank_info_entry");
            orderId = bundle.getString("orderid");
            payAmount = bundle.getString("pay_amount");
            mobile = bundle.getString("mobile");
            payMode = bundle.getInt("payMode");
            companyId = bundle.getString("companyId");
            rechargeType = bundle.getInt("rechargeType");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_verifycode_and_pay, null);
        // If inflation yields null, that null is returned before any view lookup can fail.
        if (contentView == null) {
            return contentView;
        }
        getVerifyCodeButton = (Button) contentView.findViewById(R.id.get_verifycode);
        verifyCodeEdit = (KeyboardEditText) contentView.findViewById(R.id.verify_code);
        confirmButton = (TextView) contentView.findViewById(R.id.confirm_button);
        fastPayCheckBox = (CheckBox) contentView.findViewById(R.id.checkbox_fastpay);
        titleView = (TextView) contentView.findViewById(R.id.base_title);
        backView = (ImageView) contentView.findViewById(R.id.back_title);
        fastPayTipView = (TextView) contentView.findViewById(R.id.fastpay_tip);
        smsTimer = new SmsCountDownTimer();
        titleView.setText(getString(R.string.myuser_recharge_bankcard));
        // Wraps the tip's existing text in book-title brackets and underline markup, so it reads
        // as a link to the agreement page opened in onClick.
        fastPayTipView.setText(Html.fromHtml("<u>《" + fastPayTipView.getText() + "》</u>"));
        getVerifyCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        backView.setOnClickListener(this);
        fastPayTipView.setOnClickListener(this);
        // This fragment supplies the keyboard views through KeyboardViewProvider.
        verifyCodeEdit.setConfig(this);
        verifyCodeEdit.addTextChangedListener(verifyCodeWatcher);
        fastPayCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // A null view is ignored.
        if (v == null) return;
        if (v.getId() == R.id.get_verifycode) {
            // Each request action first hides the soft keyboard using the clicked view's window
            // token.
            hideKeyboard(v);
            if (bankcardInfo != null) {
                BankcardVerrifycodeRequest mapi = new BankcardVerrifycodeRequest();
                // The int cardType becomes a String by concatenation, for example 1 becomes "1",
                // to fit the String type parameter of the short setParams overload.
                mapi.setParams(
                        this.bankcardInfo.bindId,
                        "" + this.bankcardInfo.cardType,
                        payAmount,
                        payMode,
                        companyId
                );
                MapiRequestDispatcher.send(getActivity(), mapi, new VerifyCodeCallback(this));
            }
        } else if (v.getId() == R.id.confirm_button) {
            hideKeyboard(v);
            // The empty code is checked before the agreement box, so only the first rule that
            // fails is shown as a toast.
            boolean checkVerifyCode = true;
            if (TextUtils.isEmpty(verifyCodeEdit.getText())) {
                showToast(getString(R.string.input_verifycode_hint));
                checkVerifyCode = false;
            } else if (!fastPayCheckBox.isChecked()) {
                showToast(getString(R.string.please_mark_fastpay_protocol));
                checkVerifyCode = false;
            }
            if (checkVerifyCode && bankcardInfo != null) {
                ToPayRequest mapi = new ToPayRequest();
                // cardType 1 maps to source type 8; every other card type, including 0, maps to 5.
                int sourceType = this.bankcardInfo.cardType == 1 ? 8 : 5;
                String verifyCode = this.verifyCodeEdit.getText().toString();
                // Double.parseDouble throws if payAmount is missing or not numeric. An empty
                // orderId is sent as 0, and a non-numeric one makes Long.valueOf throw.
                mapi.setParams(
                        rechargeType,
                        sourceType,
                        Double.parseDouble(payAmount),
                        Long.valueOf(TextUtils.isEmpty(orderId) ? "0" : orderId),
                        mobile,
                        this.bankcardInfo.bindId,
                        verifyCode,
                        protocolNo,
                        protocolName,
                        1,
                        payMode,
                        companyId
                );
                MapiRequestDispatcher.send(getActivity(), mapi, new ToPayCallback(this));
            }
        } else if (v.getId() == R.id.back_title) {
            popSelf();
        } else if (v.getId() == R.id.fastpay_tip) {
            final Intent intent = new Intent();
            // Opens the agreement page by activity class name, passing the web domain joined with
            // a fixed page path, together with a title.
            intent.setClassName(getBaseActivity(), "com.lorvalix.biz.mine.share.activity.MyUserShareActivity");
            intent.putExtra("forwardurl", PilotApp.getWebDomain() + "/html5/quick_pay_rule_340.html");
            intent.putExtra("title", getBaseActivity().getString(R.string.fast_payment_protocol));
            startActivity(intent);
        }
    }

    private void hideKeyboard(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and in that case the hide step is skipped.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * The keyboard provider methods look up views inside contentView, so they work only after
     * onCreateView has set it; getMiddleView supplies no view.
     */
    @Override
    public final View getTopView() {
        return contentView.findViewById(R.id.keyboard_layout);
    }

    @Override
    public final View getMiddleView() {
        return null;
    }

    @Override
    public final KeyboardView getKeyboardView() {
        return (KeyboardView) contentView.findViewById(R.id.keyboard_view);
    }

    @Override
    public final View getBottomView() {
        return contentView.findViewById(R.id.cutline_keyboard);
    }

    @Override
    public final Keyboard getKeyboard() {
        // Every call builds a new Keyboard from the number layout.
        return new Keyboard(getActivity(), R.layout.keybroad_number_layout);
    }

    @Override
    public void onDestroy() {
        // Clears the shared static KeyboardHelper.instance when this fragment is destroyed.
        KeyboardHelper.instance = null;
        super.onDestroy();
    }
}
