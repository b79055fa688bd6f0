/*
 * Screen for creating a new invoice preset or editing an existing one, chosen by the "Flag" intent
 * extra: "editFlag" in any letter case prefills the form from intent extras and shows the edit
 * title, while any other value or none gives an empty form with the add title. The same data is
 * held twice, once in the views and once in a set of string fields. onCreate copies the strings
 * into the views, readInputs copies the views back into the strings, and submitEdit or submitAdd
 * build a request from the strings. The static helpers take the activity as an argument and reach
 * its private members, so listener classes outside this class can drive validation, reading and
 * submission. validateInput checks the fields in a fixed order and stops at the first failure,
 * showing one toast.
 */
package com.lorvalix.biz.mine.invoice.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.invoice.request.InvoicePriorSetAddRequest;
import com.lorvalix.biz.mine.invoice.request.InvoicePriorSetEditRequset;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.ixratia.ucar.pilot.R;
import unnamed.EditOrAddBackClickListener;
import unnamed.AddressAreaClickListener;
import unnamed.EditOrAddSubmitClickListener;
import unnamed.EditOrAddStringCallback;
import unnamed.EditOrAddWildcardCallback;
import unnamed.MapiRequestDispatcher;

/**
 * Class description：添加修改发票预设页
 */
public class InvoicePriorSetEditOrAddActivity extends BaseActivity {
    /**
     * Public and assigned in onCreate from getSupportFragmentManager, so it is null until onCreate
     * has run.
     */
    public FragmentManager fragmentManager;
    // back返回按钮
    private ImageView backView = null;
    // save保存按钮
    private TextView saveButton = null;
    // 所在地区布局
    private RelativeLayout addressLayout = null;
    // 发票抬头
    private EditText invoiceTitleEdit = null;
    // 收票人
    private EditText receivePersonEdit = null;
    // 收票人手机号
    private EditText receivePhoneEdit = null;
    // 所在地区
    private TextView cityText = null;
    // 详细地址
    private EditText detailedAddressEdit = null;
    // 纳税人识别号
    private EditText taxpayerNumberEdit = null;
    // 注册地址
    private EditText registereAddressEdit = null;
    // 注册电话
    private EditText registereMobileEdit = null;
    // 开户银行
    private EditText openBankEdit = null;
    // 银行账号
    private EditText bankAccountEdit = null;
    // 账户描述
    private EditText accountDesEdit = null;
    // 编辑标示
    public String flag = "";
    // 发票抬头
    String invoiceHead = "";
    // 收票人
    String receivePerson = "";
    // 收票人电话
    String receivePhone = "";
    // 所在城市
    String invoiceCity = "";
    // 详细地址
    String invoiceAddress = "";
    // 纳税人识别号
    String taxpayerIdentiNumber = "";
    // 注册地址
    String registereAddress = "";
    // 注册电话
    String registereMobile = "";
    // 开户银行
    String openBank = "";
    // 银行账号
    String bankAccount = "";
    // 账户描述
    String remark = "";
    // 发票Id
    String invoiceDefaultId = "";
    // 编辑发票请求request
    InvoicePriorSetEditRequset editRequest;
    // 添加发票请求request
    InvoicePriorSetAddRequest addRequest;
    // 从发票列表带过来的上次提交数据
    public Bundle lastSubmitBundle = new Bundle();


    /**
     * The intent is read before any view is touched, so the edit-mode strings are ready when the
     * views are filled further down. Every view is looked up once here and kept in a field for the
     * static helpers to use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or each lookup returns null.
        setContentView(R.layout.activity_invoice_prior_set_edit_or_add_info);
        // 获取上次提交数据！
        lastSubmitBundle = getIntent().getBundleExtra("lastSubmitBundle");
        // flag is null when the extra is missing, and both mode checks below test for null before
        // comparing. lastSubmitBundle, read just above, is likewise null when the caller passed no
        // bundle, replacing the empty Bundle it started with.
        flag = getIntent().getStringExtra("Flag");
        // Only in edit mode are the string fields replaced from extras. getStringExtra gives null
        // for a missing key, so a field can end up null instead of the empty string it started as.
        if (flag != null && flag.equalsIgnoreCase("editFlag")) {
            // 发票抬头
            invoiceHead = getIntent().getStringExtra("invoiceHead");
            // 收票人
            receivePerson = getIntent().getStringExtra("receivePerson");
            // 收票人电话
            receivePhone = getIntent().getStringExtra("receivePhone");
            // 所在城市
            invoiceCity = getIntent().getStringExtra("invoiceCity");
            // 详细地址
            invoiceAddress = getIntent().getStringExtra("invoiceAddress");
            // 发票ID
            invoiceDefaultId = getIntent().getStringExtra("invoiceDefaultId");
            // 纳税人识别号
            taxpayerIdentiNumber = getIntent().getStringExtra("taxpayerIdentiNumber");
            // 注册地址
            registereAddress = getIntent().getStringExtra("registereAddress");
            // 注册电话
            registereMobile = getIntent().getStringExtra("registereMobile");
            // 开户银行
            openBank = getIntent().getStringExtra("openBank");
            // 银行账号
            bankAccount = getIntent().getStringExtra("bankAccount");
            // 账户描述
            remark = getIntent().getStringExtra("remark");
        }
        // 初始化组件
        findViewById(R.id.base_title);
        // back返回按钮
        backView = (ImageView) findViewById(R.id.back_title);
        // save保存按钮
        saveButton = (TextView) findViewById(R.id.text_btn);
        // The right-hand text button of the shared title bar is reused as the save button and made
        // visible here.
        saveButton.setText(getResources().getString(R.string.myuser_edit_info_save));
        saveButton.setVisibility(View.VISIBLE);
        // 所在地区布局
        addressLayout = (RelativeLayout) findViewById(R.id.address_layout);
        // 发票抬头
        invoiceTitleEdit = (EditText) findViewById(R.id.myuser_invoice_title_text);
        // 收票人
        receivePersonEdit = (EditText) findViewById(R.id.invoice_receipts_edit);
        // 收票人电话
        receivePhoneEdit = (EditText) findViewById(R.id.invoice_phone_number);
        // 所在地区
        cityText = (TextView) findViewById(R.id.city_name);
        // 详细地址
        detailedAddressEdit = (EditText) findViewById(R.id.invoice_detailed_address_edit);
        // 纳税人识别号
        taxpayerNumberEdit = (EditText) findViewById(R.id.taxpayerIdentiNumber);
        // 注册地址
        registereAddressEdit = (EditText) findViewById(R.id.registereAddress);
        // 注册电话
        registereMobileEdit = (EditText) findViewById(R.id.registereMobile);
        // 开户银行
        openBankEdit = (EditText) findViewById(R.id.openBank);
        // 银行账号
        bankAccountEdit = (EditText) findViewById(R.id.bankAccount);
        // 账户描述
        accountDesEdit = (EditText) findViewById(R.id.account_des_name);
        fragmentManager = getSupportFragmentManager();
        // Same mode test as above; it decides the title and whether the views are prefilled from
        // the strings read earlier.
        if (flag != null && flag.equalsIgnoreCase("editFlag")) {
            // 修改的时候
            initTitle(R.string.pre_set_invoice_edit_title);
            // 发票抬头
            invoiceTitleEdit.setText(invoiceHead);
            // setSelection puts the cursor after the last character. It runs only for a non-empty
            // title because it reads invoiceHead's length.
            if (!TextUtils.isEmpty(invoiceHead)) {
                invoiceTitleEdit.setSelection(invoiceHead.length());
            }
            // 收票人
            receivePersonEdit.setText(receivePerson);
            // 收票人电话
            receivePhoneEdit.setText(receivePhone);
            // 所在地区
            cityText.setText(invoiceCity);
            // 详细地址
            detailedAddressEdit.setText(invoiceAddress);
            // 纳税人识别号
            if (!TextUtils.isEmpty(taxpayerIdentiNumber)) {
                // The optional fields are written only when their value has text, so a null or
                // empty value leaves the view untouched.
                taxpayerNumberEdit.setText(taxpayerIdentiNumber);
            }
            // 注册地址
            if (!TextUtils.isEmpty(registereAddress)) {
                registereAddressEdit.setText(registereAddress);
            }
            // 注册电话
            if (!TextUtils.isEmpty(registereMobile)) {
                registereMobileEdit.setText(registereMobile);
            }
            // 开户银行
            if (!TextUtils.isEmpty(openBank)) {
                openBankEdit.setText(openBank);
            }
            // 银行账号
            if (!TextUtils.isEmpty(bankAccount)) {
                bankAccountEdit.setText(bankAccount);
            }
            // 账户描述
            if (!TextUtils.isEmpty(remark)) {
                accountDesEdit.setText(remark);
            }
        } else {
            //添加的时候

            initTitle(R.string.pre_set_invoice_add_title);
        }

        // 点击事件
        //返回
        backView.setOnClickListener(new EditOrAddBackClickListener(this));

        //地址布局
        addressLayout.setOnClickListener(new AddressAreaClickListener(this));

        //保存
        saveButton.setOnClickListener(new EditOrAddSubmitClickListener(this));

    }


    /**
     * 点击系统后退按钮
     */
    @Override
    public void onBackPressed() {
        // The result is set first because super.onBackPressed finishes the activity, and the
        // caller must see RESULT_CANCELED when the user backs out.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 提交编辑后的预设发票
     */
    public static void submitEdit(InvoicePriorSetEditOrAddActivity activity) {
        // Builds a fresh edit request from the string fields, not from the views, so readInputs
        // must have run first for the user's changes to be sent. Unlike submitAdd it carries
        // invoiceDefaultId, which in this class is set only from the intent in edit mode.
        activity.editRequest = new InvoicePriorSetEditRequset();
        activity.editRequest.setInvoiceDefaultId(activity.invoiceDefaultId);
        activity.editRequest.setReceivePerson(activity.receivePerson);
        activity.editRequest.setReceivePhone(activity.receivePhone);
        activity.editRequest.setInvoiceHead(activity.invoiceHead);
        activity.editRequest.setInvoiceCity(activity.invoiceCity);
        activity.editRequest.setInvoiceAddress(activity.invoiceAddress);
        activity.editRequest.setTaxpayerIdentiNumber(activity.taxpayerIdentiNumber);
        activity.editRequest.setRegistereAddress(activity.registereAddress);
        activity.editRequest.setRegistereMobile(activity.registereMobile);
        activity.editRequest.setOpenBank(activity.openBank);
        activity.editRequest.setBankAccount(activity.bankAccount);
        activity.editRequest.setRemark(activity.remark);
        // The request is kept on the activity in editRequest as well as passed to the dispatcher,
        // and the reply goes to EditOrAddWildcardCallback.
        MapiRequestDispatcher.send(activity, activity.editRequest, new EditOrAddWildcardCallback(activity));
    }

    /**
     * 提交新增的预设发票
     */
    public static void submitAdd(InvoicePriorSetEditOrAddActivity activity) {
        // Copies the same fields as submitEdit except invoiceDefaultId, again from the string
        // fields, so readInputs must come first here too.
        activity.addRequest = new InvoicePriorSetAddRequest();
        activity.addRequest.setReceivePerson(activity.receivePerson);
        activity.addRequest.setReceivePhone(activity.receivePhone);
        activity.addRequest.setInvoiceHead(activity.invoiceHead);
        activity.addRequest.setInvoiceCity(activity.invoiceCity);
        activity.addRequest.setInvoiceAddress(activity.invoiceAddress);
        activity.addRequest.setTaxpayerIdentiNumber(activity.taxpayerIdentiNumber);
        activity.addRequest.setRegistereAddress(activity.registereAddress);
        activity.addRequest.setRegistereMobile(activity.registereMobile);
        activity.addRequest.setOpenBank(activity.openBank);
        activity.addRequest.setBankAccount(activity.bankAccount);
        activity.addRequest.setRemark(activity.remark);
        // Replies go to EditOrAddStringCallback, not the callback used for edits.
        MapiRequestDispatcher.send(activity, activity.addRequest, new EditOrAddStringCallback(activity));
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(InvoicePriorSetEditOrAddActivity activity) {

        // Reads the focused view's window token. With no focused view or no token there is nothing
        // to hide and the call is skipped. HIDE_NOT_ALWAYS leaves a keyboard the user opened
        // explicitly.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            if (imm != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 有效性验证
     */
    public static boolean validateInput(InvoicePriorSetEditOrAddActivity activity) {
        // validate stays false unless every check below passes. Each failed check shows one toast
        // and skips all later checks.
        boolean validate = false;
        // Each character outside 0x00 to 0xFF becomes two, so such characters count double toward
        // the limits. A title of 30 such characters counts 60 and passes; 31 count 62 and fail. An
        // empty title skips both title checks.
        String invoiceTitle = activity.invoiceTitleEdit.getText().toString().replaceAll("[^\\x00-\\xff]", "xx");
        if (!invoiceTitle.isEmpty() && invoiceTitle.length() > 60) {
            activity.showToast(activity.getString(R.string.invoice_title_length_max));
        } else if (!invoiceTitle.isEmpty() && invoiceTitle.length() < 2) {
            activity.showToast(activity.getString(R.string.invoice_title_length_min));
        } else {
            // The receiver is required, unlike the title. An empty value has length 0 and fails
            // the minimum of 2, while a single wide character counts 2 and passes.
            String receivePerson = activity.receivePersonEdit.getText().toString().replaceAll("[^\\x00-\\xff]", "xx");
            if (receivePerson.length() > 30) {
                activity.showToast(activity.getString(R.string.invoice_receive_length_max));
            } else if (receivePerson.length() < 2) {
                activity.showToast(activity.getString(R.string.invoice_receive_length_min));
            } else if (TextUtils.isEmpty(activity.receivePhoneEdit.getText().toString().trim())) {
                activity.showToast(activity.getString(R.string.invoice_phone_not_empty));
            } else {
                // The empty test above trims, but the length test below does not, so spaces count.
                // " 12345678901" with a leading space is 12 long and fails.
                String receivePhone = activity.receivePhoneEdit.getText().toString().replaceAll("[^\\x00-\\xff]", "xx");
                // A number that starts with 0 after trimming is rejected before the length test.
                // Otherwise exactly 11 counted characters are needed.
                if (activity.receivePhoneEdit.getText().toString().trim().startsWith("0")) {
                    activity.showToast(activity.getString(R.string.invoice_phone_));
                } else if (receivePhone.length() != 11) {
                    activity.showToast(activity.getString(R.string.invoice_phone_range));
                } else {
                    // The detailed address is optional. When given it needs at least 10 counted
                    // characters, so five wide characters (10) pass and four (8) fail.
                    String detailedAddress = activity.detailedAddressEdit.getText().toString().replaceAll("[^\\x00-\\xff]", "xx");
                    if (!detailedAddress.isEmpty() && detailedAddress.length() < 10) {
                        activity.showToast(activity.getString(R.string.invoice_address_range));
                    } else {
                        // From here on, wide characters are replaced with "**" instead of "xx".
                        // The count is the same, two per character.
                        String taxpayerNumber = activity.taxpayerNumberEdit.getText().toString()
                                .replaceAll("[^\\x00-\\xff]", "**");
                        // The pattern is matched against the raw text, not the replaced string, so
                        // any character other than an ASCII letter or digit fails. An empty number
                        // skips both checks because each guard tests for emptiness first.
                        Pattern pattern = Pattern.compile("^[A-Za-z0-9]+$");
                        Matcher matcher = pattern.matcher(activity.taxpayerNumberEdit.getText().toString());
                        // More than 25 counted characters is rejected before the character-set
                        // test, so a long value with bad characters reports the length error.
                        if (!TextUtils.isEmpty(taxpayerNumber) && taxpayerNumber.length() > 25) {
                            activity.showToast(activity.getString(R.string.invoice_tax_range));
                        } else if (!TextUtils.isEmpty(taxpayerNumber) && !matcher.matches()) {
                            activity.showToast(activity.getString(R.string.invoice_tax_correct));
                        } else {
                            String registereAddress = activity.registereAddressEdit.getText().toString()
                                    .replaceAll("[^\\x00-\\xff]", "**");
                            // The registered address is optional, with at most 200 counted
                            // characters.
                            if (!TextUtils.isEmpty(registereAddress) && registereAddress.length() > 200) {
                                activity.showToast(activity.getString(R.string.invoice_register_address_range));
                            } else {
                                String registereMobile = activity.registereMobileEdit.getText().toString()
                                        .replaceAll("[^\\x00-\\xff]", "**");
                                // The pattern and matcher variables are reused for a
                                // digits-and-hyphens pattern, again checked on the raw text. The
                                // value is optional and allows up to 15 counted characters, so a
                                // 16-character value fails.
                                pattern = Pattern.compile("^[0-9-]+$");
                                matcher = pattern.matcher(activity.registereMobileEdit.getText().toString());
                                if (!TextUtils.isEmpty(registereMobile) && registereMobile.length() > 15) {
                                    activity.showToast(activity.getString(R.string.invoice_register_mobile_range));
                                } else if (!TextUtils.isEmpty(registereMobile) && !matcher.matches()) {
                                    activity.showToast(activity.getString(R.string.invoice_register_mobile_correct));
                                } else {
                                    String openBank = activity.openBankEdit.getText().toString()
                                            .replaceAll("[^\\x00-\\xff]", "**");
                                    // The bank name is optional, with at most 100 counted
                                    // characters.
                                    if (!TextUtils.isEmpty(openBank) && openBank.length() > 100) {
                                        activity.showToast(activity.getString(R.string.invoice_open_bank_range));
                                    } else {
                                        String bankAccount = activity.bankAccountEdit.getText().toString().
                                                replaceAll("[^\\x00-\\xff]", "**");
                                        // The account number is optional, with at most 25 counted
                                        // characters. Its characters are not restricted here.
                                        if (!TextUtils.isEmpty(bankAccount) && bankAccount.length() > 25) {
                                            activity.showToast(activity.getString(R.string.invoice_bank_account_range));
                                        } else {
                                            String accountDes = activity.accountDesEdit.getText().toString()
                                                    .replaceAll("[^\\x00-\\xff]", "**");
                                            // The description is optional, with at most 300
                                            // counted characters. Passing this last check is the
                                            // only path that sets validate to true.
                                            if (!TextUtils.isEmpty(accountDes) && accountDes.length() > 300) {
                                                activity.showToast(activity.getString(R.string.invoice_account_des_range));
                                            } else {
                                                validate = true;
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
        return validate;
    }

    /**
     * 读取输入框数据
     */
    public static void readInputs(InvoicePriorSetEditOrAddActivity activity) {
        // Copies the views into the string fields that submitEdit and submitAdd send. The title
        // and the optional fields are copied as they stand, empty included.
        activity.invoiceHead = activity.invoiceTitleEdit.getText().toString();
        // The receiver and phone are copied only when they hold non-whitespace text. A blank entry
        // keeps the previous value, which in edit mode is the one from the intent.
        if (!TextUtils.isEmpty(activity.receivePersonEdit.getText().toString().trim())) {
            activity.receivePerson = activity.receivePersonEdit.getText().toString();
        }
        if (!TextUtils.isEmpty(activity.receivePhoneEdit.getText().toString().trim())) {
            activity.receivePhone = activity.receivePhoneEdit.getText().toString();
        }
        // The area comes from a TextView, so it holds whatever text was last set on that view. In
        // edit mode that is the intent value.
        activity.invoiceCity = activity.cityText.getText().toString();
        activity.invoiceAddress = activity.detailedAddressEdit.getText().toString();
        activity.taxpayerIdentiNumber = activity.taxpayerNumberEdit.getText().toString();
        activity.registereAddress = activity.registereAddressEdit.getText().toString();
        activity.registereMobile = activity.registereMobileEdit.getText().toString();
        activity.openBank = activity.openBankEdit.getText().toString();
        activity.bankAccount = activity.bankAccountEdit.getText().toString();
        activity.remark = activity.accountDesEdit.getText().toString();
    }

    /**
     * 获取所在地区选择
     */
    public static TextView getCityText(InvoicePriorSetEditOrAddActivity activity) {
        // Hands out the area view so code outside this class can read or set the chosen area.
        // readInputs later takes its text.
        return activity.cityText;
    }

    /**
     * 获取详细地址
     */
    public static EditText getDetailedAddressEdit(InvoicePriorSetEditOrAddActivity activity) {
        // Returns the same view that validateInput and readInputs read, so text set through it is
        // checked and submitted.
        return activity.detailedAddressEdit;
    }

}
