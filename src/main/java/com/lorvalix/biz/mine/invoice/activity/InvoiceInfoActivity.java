/*
 * Collects and validates invoice details, then hands them to InvoicePrviewActivity. initView reads
 * the caller's extras (money or journey mode), prefills the form from an optional last-submission
 * object and attaches the watcher and listeners; onCreate must run it before onResume or onClick
 * touch any view field. onResume closes the screen when a stored preference flag is set, and
 * otherwise colours the Next button by the five-field check. onClick runs one nested chain of
 * length and pattern checks and forwards every field only if all of them pass. The prior-set
 * screen is opened with request code 10201, and onActivityResult copies its reply back into the
 * form.
 */
package com.lorvalix.biz.mine.invoice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.invoice.mode.InvoiceLastSuccessSubmitInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.ixratia.ucar.pilot.R;
import unnamed.ClickTrackAspect;
import unnamed.InvoiceInfoAddressClickListener;
import unnamed.InvoiceInfoTextWatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.PrefsUtils;

/**
 * 发票填写页面
 */
public class InvoiceInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built once in the static block below. Each onClick call wraps it with the current view into
     * a per-call join point for ClickTrackAspect.afterClick.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Every view field is null until initView binds it, so onResume, onClick, onActivityResult and
     * the static accessors depend on onCreate having run first.
     */
    private EditText invoiceTitleEdit = null;
    private TextView invoiceContentText = null;
    private EditText receivePersonEdit = null;
    private EditText receivePhoneEdit = null;
    private RelativeLayout addressLayout = null;
    private TextView cityNameText = null;
    private EditText detailedAddressEdit = null;

    /**
     * Shows totalMoney. onClick reads the total back from this view rather than from the field.
     */
    private TextView totalMoneyText = null;
    private EditText taxNameEdit = null;
    private EditText registerAddressEdit = null;
    private EditText registerMobileEdit = null;
    private EditText openBankEdit = null;
    private EditText bankAccountEdit = null;
    private EditText accountDesEdit = null;
    /**
     * Public, unlike the other views, so code outside this class can reach it. onResume switches
     * its background between the enabled and disabled drawables.
     */
    public TextView nextButton = null;
    private TextView illustrationText = null;
    /**
     * Both come from intent extras. Together with isMoneyType they choose which piece-count extras
     * onClick forwards to the preview.
     */
    boolean isMoreInvoice = false;
    boolean isSwitchChecked = false;
    /**
     * The empty defaults are replaced in initView by getStringExtra, which returns null when the
     * caller did not send that key.
     */
    String invoicePieces = "";
    String eachInvoice = "";
    String invoiceMoney = "";
    String totalMoney = "";
    /**
     * Forwarded to the prior-set screen as "lastSubmitBundle". After initView it is null if the
     * caller sent no "addressBundle".
     */
    public Bundle addressBundle = new Bundle();
    //发票历史得到的信息
    private InvoiceLastSuccessSubmitInfo invoiceLastSuccessSubmitInfo;
    //发票预设Id
    String invoiceDefaultId = "";
    //是否是发票金额金额类型 否则是行程类型
    boolean isMoneyType = false;

    /**
     * Set only in journey mode. In money mode it stays null and onClick never sends it.
     */
    private String[] selectOrderIds = null;

    // 点击事件的切入点
    static {
        // Runs once, when the class loads, so clicks reuse this static part and only the per-call
        // join point is built in onClick.
        Factory factory = new Factory("InvoiceInfoActivity.java", InvoiceInfoActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.activity.InvoiceInfoActivity", "android.view.View",
                        "view", "", "void"), 373);
    }

    /**
     * Does nothing if no view has focus or the focused view has no window token.
     */
    public static void hideKeyboard(InvoiceInfoActivity activity) {
        // A null activity does nothing.
        if (activity != null) {
            // The result is checked for null below before use, so a missing input service hides
            // nothing.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Reads the current focus again on each call. The token is what
            // hideSoftInputFromWindow needs to find the window.
            if (activity.getCurrentFocus() != null
                    && activity.getCurrentFocus().getWindowToken() != null) {
                // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
                if (imm != null)
                    imm.hideSoftInputFromWindow(
                            activity.getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * These static accessors let code outside this class read the private views and the
     * required-field check.
     */
    public static TextView getCityNameText(InvoiceInfoActivity infoActivity) {
        // Returns null if called before initView has bound the view.
        return infoActivity.cityNameText;
    }

    public static EditText getDetailedAddressEdit(InvoiceInfoActivity infoActivity) {
        return infoActivity.detailedAddressEdit;
    }

    /**
     * Exposes the same five-field check that onResume uses for the button background.
     */
    public static boolean isRequiredFilled(InvoiceInfoActivity infoActivity) {
        return infoActivity.checkRequiredFields();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there searches this
        // layout.
        setContentView(R.layout.activity_invoice_info_layout);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        initTitle(R.string.invoice_info);
        // The back arrow goes to onClick, which calls finish() without setting a result.
        ImageView title_left_image = (ImageView) findViewById(R.id.back_title);
        title_left_image.setVisibility(View.VISIBLE);
        title_left_image.setOnClickListener(this);

        // This title button opens the prior-set screen for a result.
        TextView textBtn = (TextView) findViewById(R.id.text_btn);
        textBtn.setVisibility(View.VISIBLE);
        textBtn.setText(getString(R.string.invoice_prior_set));
        findViewById(R.id.text_btn).setOnClickListener(this);

        nextButton = (TextView) findViewById(R.id.next);
        nextButton.setOnClickListener(this);

        totalMoneyText = (TextView) findViewById(R.id.total_invoice_money_number);
        // Gets its click listener only at the end of initView.
        addressLayout = (RelativeLayout) findViewById(R.id.address_layout);

        invoiceTitleEdit = (EditText) findViewById(R.id.myuser_invoice_title_text);
        receivePersonEdit = (EditText) findViewById(R.id.invoice_receipts_edit);
        receivePhoneEdit = (EditText) findViewById(R.id.invoice_phone_number);
        invoiceContentText = (TextView) findViewById(R.id.myuser_invoice_content_hint);
        detailedAddressEdit = (EditText) findViewById(R.id.invoice_detailed_address_edit);
        cityNameText = (TextView) findViewById(R.id.city_name);
        // Shows the first entry of invoiceAmtDescList when the last submission has one.
        illustrationText = (TextView) findViewById(R.id.invoice_illustration);

        // The six optional fields are not watched. They are checked only when Next is clicked.
        taxNameEdit = (EditText) findViewById(R.id.tax_name);
        registerAddressEdit = (EditText) findViewById(R.id.register_address_name);
        registerMobileEdit = (EditText) findViewById(R.id.register_mobile_name);
        openBankEdit = (EditText) findViewById(R.id.open_bank_name);
        bankAccountEdit = (EditText) findViewById(R.id.bank_account_name);
        accountDesEdit = (EditText) findViewById(R.id.account_des_name);

        // Money type reads the piece/amount extras. Journey type reads the count and the selected
        // order ids.
        isMoneyType = getIntent().getBooleanExtra("isMoneyType", false);
        // Read in both modes. In journey mode it is only forwarded, and isSwitchChecked decides
        // the piece count.
        isMoreInvoice = getIntent().getBooleanExtra("is_more_invoice", false);
        isSwitchChecked = getIntent().getBooleanExtra("switchSelecorChecked", false);

        if (isMoneyType) {
            if (isMoreInvoice) {
                // In money mode with several invoices, the piece count and the per-invoice value
                // come from the caller. Both may be null if missing.
                invoicePieces = getIntent().getStringExtra("much_more_invoice");
                eachInvoice = getIntent().getStringExtra("each_invoice");
            } else {
                invoiceMoney = getIntent().getStringExtra("invoice_money");
            }
        } else {
            // Journey mode takes its count from a key different from the money-mode key.
            invoicePieces = getIntent().getStringExtra("JourneyInvoiceData.count");
            selectOrderIds = getIntent().getStringArrayExtra("JourneyInvoiceData.selectOrderId");
        }
        totalMoney = getIntent().getStringExtra("total_money");
        // Null when the caller sent no previous submission. The whole prefill block below is then
        // skipped and the fields keep their layout text.
        invoiceLastSuccessSubmitInfo = (InvoiceLastSuccessSubmitInfo) getIntent().getSerializableExtra("last_request_invoice");

        // Replaces the initial empty Bundle. The result is null when the caller sent no
        // "addressBundle".
        addressBundle = getIntent().getBundleExtra("addressBundle");

        // Prefill from the last successful submission. The optional tax and bank fields are only
        // set when non-empty, so their layout hints stay visible otherwise.
        if (invoiceLastSuccessSubmitInfo != null) {
            invoiceTitleEdit.setText(invoiceLastSuccessSubmitInfo.invoiceHead);
            // Moves the cursor to the end of the prefilled title. The guard avoids setSelection on
            // empty or null text.
            if (!TextUtils.isEmpty(invoiceLastSuccessSubmitInfo.invoiceHead))
                invoiceTitleEdit.setSelection(invoiceLastSuccessSubmitInfo.invoiceHead.length());
            // The five required fields are set even when the stored values are empty, which
            // replaces any layout text.
            invoiceContentText.setText(invoiceLastSuccessSubmitInfo.invoiceContent);
            receivePersonEdit.setText(invoiceLastSuccessSubmitInfo.receivePerson);
            receivePhoneEdit.setText(invoiceLastSuccessSubmitInfo.receivePhone);
            detailedAddressEdit.setText(invoiceLastSuccessSubmitInfo.invoiceAddress);
            cityNameText.setText(invoiceLastSuccessSubmitInfo.invoiceCity);

            if (!TextUtils.isEmpty(invoiceLastSuccessSubmitInfo.taxpayerIdentiNumber))
                taxNameEdit.setText(invoiceLastSuccessSubmitInfo.taxpayerIdentiNumber);

            if (!TextUtils.isEmpty(invoiceLastSuccessSubmitInfo.registereAddress))
                registerAddressEdit.setText(invoiceLastSuccessSubmitInfo.registereAddress);

            if (!TextUtils.isEmpty(invoiceLastSuccessSubmitInfo.registereMobile))
                registerMobileEdit.setText(invoiceLastSuccessSubmitInfo.registereMobile);

            if (!TextUtils.isEmpty(invoiceLastSuccessSubmitInfo.openBank))
                openBankEdit.setText(invoiceLastSuccessSubmitInfo.openBank);

            if (!TextUtils.isEmpty(invoiceLastSuccessSubmitInfo.bankAccount))
                bankAccountEdit.setText(invoiceLastSuccessSubmitInfo.bankAccount);

            if (!TextUtils.isEmpty(invoiceLastSuccessSubmitInfo.remark))
                accountDesEdit.setText(invoiceLastSuccessSubmitInfo.remark);

            // onClick forwards this as "invoiceDefaultId". A RESULT_OK reply from the prior-set
            // screen replaces it.
            invoiceDefaultId = invoiceLastSuccessSubmitInfo.invoiceDefaultId;
            // Only the first description is used. An empty list leaves the illustration text from
            // the layout.
            if (invoiceLastSuccessSubmitInfo.invoiceAmtDescList.size() > 0)
                illustrationText.setText(invoiceLastSuccessSubmitInfo.invoiceAmtDescList.get(0));
        }

        // Watchers are attached after the prefill above, so the initial setText calls do not
        // trigger them. They cover exactly the five fields in checkRequiredFields().
        invoiceTitleEdit.addTextChangedListener(textWatcher);
        receivePersonEdit.addTextChangedListener(textWatcher);
        receivePhoneEdit.addTextChangedListener(textWatcher);
        // cityNameText is a plain TextView, so its watcher fires only when code such as
        // onActivityResult or the address picker calls setText.
        cityNameText.addTextChangedListener(textWatcher);
        detailedAddressEdit.addTextChangedListener(textWatcher);
        // The listener gets this activity, so it can reach the views through the static accessors.
        addressLayout.setOnClickListener(new InvoiceInfoAddressClickListener(this));

    }

    @Override
    protected void onResume() {
        // Runs after onCreate and again each time the user returns from a screen this one opened,
        // such as the preview.
        super.onResume();
        // finish() does not return, so the button styling below still runs before the activity
        // closes.
        if (PrefsUtils.getBoolean("isBackToMoneyOrJourneyActivity", false)) {
            // When the stored flag is true, the caller gets RESULT_OK and this screen closes.
            setResult(RESULT_OK);
            finish();
        }
        // The watchers were attached after the prefill, so this resume-time check is what sets the
        // first button state for a prefilled form.
        if (checkRequiredFields()) {
            nextButton.setBackgroundResource(R.drawable.yellow_button_selector);
        } else {
            nextButton.setBackgroundResource(R.drawable.myuser_button_disabled);
        }
        // Reapplied on every resume. If the caller sent no "total_money", totalMoney is null here.
        totalMoneyText.setText(totalMoney);
    }

    /**
     * Each of the five fields must contain something other than whitespace. Length limits are
     * checked only in onClick.
     */
    private boolean checkRequiredFields() {
        // trim() strips leading and trailing characters up to U+0020, so "   " counts as empty.
        // Each field must still hold something after that.
        return invoiceTitleEdit.getText().toString().trim().length() != 0
                && receivePersonEdit.getText().toString().trim().length() != 0
                && receivePhoneEdit.getText().toString().trim().length() != 0
                && cityNameText.getText().toString().trim().length() != 0
                && detailedAddressEdit.getText().toString().trim().length() != 0;
    }

    /**
     * Initialised with the instance, before onCreate, so it already exists when initView()
     * attaches it.
     */
    private TextWatcher textWatcher = new InvoiceInfoTextWatcher(this);

    @Override
    public void onClick(View v) {
        // Built before the try so the finally block has it on every path.
        JoinPoint ajc$tjp_1 = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            // Back here closes the screen without setResult, unlike onBackPressed in
            // InvoiceEnterActivity.
            if (v.getId() == R.id.back_title) {
                finish();
            } else if (v.getId() == R.id.next) {
                // The chain below does not rely on the background set in onResume. Every required
                // field is checked again here.
                boolean isSuccess = false;
                // Every character outside 0x00-0xFF becomes two, so length counts a Chinese
                // character as 2. For example, "发票AB" counts as 6, so the title allows at most 30
                // Chinese characters.
                String invoiceTitle = invoiceTitleEdit.getText().toString().replaceAll("[^\\x00-\\xff]", "**");
                // Title range is 2 to 60 counted units. A single "A" counts 1 and is too short.
                // One Chinese character counts 2 and passes. 31 Chinese characters count 62 and
                // fail.
                if (invoiceTitle.length() > 60) {
                    showToast(getString(R.string.invoice_title_length_max));
                } else if (invoiceTitle.length() < 2) {
                    showToast(getString(R.string.invoice_title_length_min));
                } else {
                    String receivePerson = receivePersonEdit.getText().toString().replaceAll("[^\\x00-\\xff]", "**");
                    // Recipient range is 2 to 30 counted units, so at most 15 Chinese characters.
                    if (receivePerson.length() > 30) {
                        showToast(getString(R.string.invoice_receive_length_max));
                    } else if (receivePerson.length() < 2) {
                        showToast(getString(R.string.invoice_receive_length_min));
                    } else {
                        // The length is taken from the untrimmed text, so surrounding spaces count
                        // toward the 11. The leading-zero check uses the trimmed text.
                        String receivePhone = receivePhoneEdit.getText().toString().replaceAll("[^\\x00-\\xff]", "**");
                        String phoneNumber = receivePhoneEdit.getText().toString().trim();
                        // Only the leading digit and the length are checked, not whether every
                        // character is a digit.
                        if (phoneNumber.startsWith("0")) {
                            // The leading-zero test runs before the length test, so "01234567890"
                            // gets the leading-zero message rather than the length message.
                            showToast(getString(R.string.invoice_phone_));
                        } else if (receivePhone.length() != 11) {
                            showToast(getString(R.string.invoice_phone_range));
                        } else if (TextUtils.isEmpty(cityNameText.getText().toString().trim())) {
                            showToast(getString(R.string.please_input_invoice_city));
                        } else {
                            String address = detailedAddressEdit.getText().toString().replaceAll("[^\\x00-\\xff]", "**");
                            // At least 10 counted units, for example 5 Chinese characters.
                            if (address.length() < 10) {
                                // An empty address counts 0 here and takes this branch.
                                showToast(getString(R.string.invoice_address_range));
                            } else {
                                String tax = taxNameEdit.getText().toString().replaceAll("[^\\x00-\\xff]", "**");
                                // This matches the raw text, so any non-ASCII character fails it.
                                // An empty tax field skips both tax checks because the field is
                                // optional.
                                Matcher matcher = Pattern.compile("^[A-Za-z0-9]+$").matcher(taxNameEdit.getText().toString());
                                // For example, an 18-character alphanumeric tax number passes both
                                // tax checks. A 26-character one fails the length check first.
                                if (!TextUtils.isEmpty(tax) && tax.length() > 25) {
                                    showToast(getString(R.string.invoice_tax_range));
                                } else if (!TextUtils.isEmpty(tax) && !matcher.matches()) {
                                    showToast(getString(R.string.invoice_tax_correct));
                                } else {
                                    String register_address = registerAddressEdit.getText().toString().replaceAll("[^\\x00-\\xff]", "**");
                                    // Optional field. When filled, it is limited to 200 counted
                                    // units.
                                    if (!TextUtils.isEmpty(register_address) && register_address.length() > 200) {
                                        showToast(getString(R.string.invoice_register_address_range));
                                    } else {
                                        String register_mobile = registerMobileEdit.getText().toString().replaceAll("[^\\x00-\\xff]", "**");
                                        // When filled, this must be digits and hyphens only, at
                                        // most 15 units.
                                        Matcher register_mobiles = Pattern.compile("^[0-9-]+$").matcher(registerMobileEdit.getText().toString());
                                        // For example, "010-12345678" counts 12 units and matches
                                        // the pattern. A number with a space fails the pattern.
                                        if (!TextUtils.isEmpty(register_mobile) && register_mobile.length() > 15) {
                                            showToast(getString(R.string.invoice_register_mobile_range));
                                        } else if (!TextUtils.isEmpty(register_mobile) && !register_mobiles.matches()) {
                                            showToast(getString(R.string.invoice_register_mobile_correct));
                                        } else {
                                            String open_account = openBankEdit.getText().toString().replaceAll("[^\\x00-\\xff]", "**");
                                            // Optional limits: bank name 100, account 25, remark
                                            // 300 counted units.
                                            if (!TextUtils.isEmpty(open_account) && open_account.length() > 100) {
                                                showToast(getString(R.string.invoice_open_bank_range));
                                            } else {
                                                String bank_account = bankAccountEdit.getText().toString().replaceAll("[^\\x00-\\xff]", "**");
                                                // An empty account skips the check. A 26-digit
                                                // account fails it.
                                                if (!TextUtils.isEmpty(bank_account) && bank_account.length() > 25) {
                                                    showToast(getString(R.string.invoice_bank_account_range));
                                                } else {
                                                    String other_remark = accountDesEdit.getText().toString().replaceAll("[^\\x00-\\xff]", "**");
                                                    if (!TextUtils.isEmpty(other_remark) && other_remark.length() > 300) {
                                                        showToast(getString(R.string.invoice_account_des_range));
                                                    } else {
                                                        // Reached only when every check above passed. Any
                                                        // failure shows one toast and leaves this false.
                                                        isSuccess = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (isSuccess) {
                    // The preview gets every field as a string extra built from the current view
                    // text.
                    Intent intent = new Intent(this, InvoicePrviewActivity.class);

                    // The same boolean is forwarded in both branches.
                    if (isMoneyType) {
                        intent.putExtra("isMoneyType", true);
                    } else {
                        intent.putExtra("isMoneyType", false);
                    }
                    // Sent in every mode, including journey mode, where the preview may ignore it.
                    intent.putExtra("is_more_invoice", isMoreInvoice);
                    // Piece count by mode: money with several invoices forwards the given pieces
                    // and per-invoice value. A single money invoice sends "1". Journey with the
                    // switch on forwards the selected count. Journey with it off sends "1".
                    if (isMoneyType && isMoreInvoice) {//金额类型
                        intent.putExtra("invoice_pieces", invoicePieces);
                        // Key strings are used exactly as written. The receiving screen must read
                        // the same spellings.
                        intent.putExtra("eachInvocie", eachInvoice);
                    } else if (isMoneyType && !isMoreInvoice) {
                        // 1 + "" makes the string "1", so "invoice_pieces" is a String extra in
                        // every branch.
                        intent.putExtra("invoice_pieces", 1 + "");
                    } else if (!isMoneyType && isSwitchChecked) {
                        intent.putExtra("switchSelecorChecked", true);
                        intent.putExtra("invoice_pieces", invoicePieces);
                        // Both journey branches send the selected order ids. Only the piece count
                        // and the switch flag differ.
                        intent.putExtra("JourneyInvoiceData.selectOrderId", selectOrderIds);
                    } else if (!isMoneyType && !isSwitchChecked) {
                        intent.putExtra("switchSelecorChecked", false);
                        intent.putExtra("invoice_pieces", 1 + "");
                        intent.putExtra("JourneyInvoiceData.selectOrderId", selectOrderIds);
                    }
                    // This sends the displayed total, which onResume sets from the "total_money"
                    // extra.
                    intent.putExtra("total_money", totalMoneyText.getText().toString().trim());
                    intent.putExtra("invoice_title", invoiceTitleEdit.getText().toString().trim());
                    intent.putExtra("invoice_content", invoiceContentText.getText().toString().trim());
                    intent.putExtra("invoice_receipts", receivePersonEdit.getText().toString().trim());
                    intent.putExtra("invoice_phone", receivePhoneEdit.getText().toString().trim());
                    intent.putExtra("invoice_detail_address", detailedAddressEdit.getText().toString().trim());
                    // Values are trimmed here, although the length checks above ran on untrimmed
                    // text.
                    intent.putExtra("city_name", cityNameText.getText().toString().toString().trim());
                    // This is "" when there was no previous submission. It is null after a
                    // prior-set reply that omitted it.
                    intent.putExtra("invoiceDefaultId", invoiceDefaultId);

                    // Optional fields are always sent. An unfilled one arrives as "".
                    intent.putExtra("tax", taxNameEdit.getText().toString().trim());
                    intent.putExtra("register_address", registerAddressEdit.getText().toString().trim());
                    intent.putExtra("register_mobile", registerMobileEdit.getText().toString().trim());
                    intent.putExtra("open_account", openBankEdit.getText().toString().trim());
                    intent.putExtra("bank_account", bankAccountEdit.getText().toString().trim());
                    intent.putExtra("remark", accountDesEdit.getText().toString().trim());
                    // When there is no description, the preview gets no "invoiceDes" extra at all.
                    if (invoiceLastSuccessSubmitInfo != null
                            && invoiceLastSuccessSubmitInfo.invoiceAmtDescList.size() > 0) {
                        intent.putExtra("invoiceDes", invoiceLastSuccessSubmitInfo.invoiceAmtDescList.get(0));
                    }
                    // Started without a result request, so this form stays beneath the preview and
                    // runs onResume again when the user comes back.
                    startActivity(intent);
                }
            } else if (v.getId() == R.id.text_btn) {
                //发票预设信息
                Intent intent = new Intent(this, InvoicePriorSetInfoActivity.class);
                // Null if this screen was opened without an "addressBundle" extra.
                intent.putExtra("lastSubmitBundle", addressBundle);
                // The result comes back in onActivityResult under the same request code.
                startActivityForResult(intent, 10201);
            }
        } finally {
            // Runs after every click branch, including the invalid-form branches and any
            // exception.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.afterClick(ajc$tjp_1);
        }
    }

    @Override
    public void onBackPressed() {
        // With no setResult here, the caller gets the default RESULT_CANCELED, unless the onResume
        // flag path has already set RESULT_OK.
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply from the prior-set screen overwrites the form. Cancelling leaves
        // the user's input untouched.
        if (requestCode == 10201 && resultCode == RESULT_OK && data != null) {
            if (data != null) {
                // Null when the reply has no "invoiceHead". The guard below then skips
                // setSelection.
                String invoiceHead = data.getStringExtra("invoiceHead");
                invoiceTitleEdit.setText(invoiceHead);
                if (!TextUtils.isEmpty(invoiceHead))
                    invoiceTitleEdit.setSelection(invoiceHead.length());
                // These required fields are overwritten even with null. Because the watchers are
                // attached, each setText triggers them. onResume then recomputes the button after
                // this callback returns.
                receivePersonEdit.setText(data.getStringExtra("receivePerson"));
                receivePhoneEdit.setText(data.getStringExtra("receivePhone"));
                cityNameText.setText(data.getStringExtra("invoiceCity"));
                detailedAddressEdit.setText(data.getStringExtra("invoiceAddress"));
                // This replaces the id taken from the last submission. It becomes null if the
                // reply omits it.
                invoiceDefaultId = data.getStringExtra("invoiceDefaultId");
                // Empty optional values are cleared rather than skipped, so text from an earlier
                // preset does not linger. The hint marks the field as optional again.
                if (!TextUtils.isEmpty(data.getStringExtra("tax"))) {
                    // The extra is read twice. Both reads return the same value from the reply
                    // intent.
                    taxNameEdit.setText(data.getStringExtra("tax"));
                } else {
                    taxNameEdit.setText("");
                    taxNameEdit.setHint(getString(R.string.feibitian));
                }

                if (!TextUtils.isEmpty(data.getStringExtra("registereAddress"))) {
                    registerAddressEdit.setText(data.getStringExtra("registereAddress"));
                } else {
                    registerAddressEdit.setText("");
                    registerAddressEdit.setHint(getString(R.string.feibitian));
                }


                if (!TextUtils.isEmpty(data.getStringExtra("registereMobile"))) {
                    registerMobileEdit.setText(data.getStringExtra("registereMobile"));
                } else {
                    registerMobileEdit.setText("");
                    registerMobileEdit.setHint(getString(R.string.feibitian));
                }


                if (!TextUtils.isEmpty(data.getStringExtra("openBank"))) {
                    openBankEdit.setText(data.getStringExtra("openBank"));
                } else {
                    openBankEdit.setText("");
                    openBankEdit.setHint(getString(R.string.feibitian));
                }


                if (!TextUtils.isEmpty(data.getStringExtra("bankAccount"))) {
                    bankAccountEdit.setText(data.getStringExtra("bankAccount"));
                } else {
                    bankAccountEdit.setText("");
                    bankAccountEdit.setHint(getString(R.string.feibitian));
                }


                if (!TextUtils.isEmpty(data.getStringExtra("remark"))) {
                    accountDesEdit.setText(data.getStringExtra("remark"));
                } else {
                    accountDesEdit.setText("");
                    // The remark field takes its own hint resource, not the one used by the other
                    // optional fields.
                    accountDesEdit.setHint(getString(R.string.spcielmatter));
                }

            }
        }
    }
}
