/*
 * Shows a read-only preview of an invoice application built on an earlier screen and submits it.
 * onCreate copies the Intent extras into fields and text views, then initView hides each optional
 * tax or bank row whose value is empty. onClick either closes the page or builds an
 * InvoicingRequest from those same fields and the displayed texts and sends it through
 * MapiRequestDispatcher. The request fields depend on two flags read from the Intent: billing by
 * monthly bill or by trip, and whether the amount is split across several invoices.
 */
package com.lorvalix.biz.mine.invoice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.invoice.request.InvoicingRequest;

import unnamed.AppUtils;
import unnamed.MapiRequestDispatcher;
import unnamed.AppUtils;
import unnamed.PrefsUtils;
import unnamed.PreviewStringCallback;
import com.ixratia.ucar.pilot.R;

/**
 * 发票信息预览界面
 */
public class InvoicePrviewActivity extends BaseActivity implements View.OnClickListener {

    TextView invoiceTypeInfo = null;
    TextView invoiceMoneyNumber = null;//发票金额
    TextView invoiceMoneyPieces = null; //多张
    TextView invoiceTitleText = null;
    TextView invoiceContentText = null;
    TextView invoiceReceiptsText = null;
    TextView invoicePhoneText = null;
    TextView detailAddressText = null;
    TextView modifyInfoView = null;
    TextView doSubmitButton = null;
    private TextView invoiceIllustrationText = null;
    /**
     * Defaults to true when the extra is missing, so a caller that omits it gets the monthly-bill
     * layout and request.
     */
    boolean isMoneyType = false; // 是否按月申请开票
    /**
     * Only read on submit, and only when isMoneyType is true; it then selects the
     * split-into-several-invoices request.
     */
    boolean isMoreInvoice = false;
    /**
     * Kept as text for display and parsed to an int on submit; a null value becomes the text
     * "null" when concatenated and fails Integer.parseInt.
     */
    String invoicePieces = "";
    String eachInvoice = "";
    Intent sourceIntent = null;
    /**
     * Created once in onCreate and refilled on each submit, so every send reuses this one object.
     */
    private InvoicingRequest invoicingRequest = null;
    private String city_name = "";
    private String selectOrderIds[] = null;
    private String invoiceDefaultId = "";
    private String invoiceDetailAddress = "";
    private String totalMoney = "";
    TextView totalMoneyText = null;
    TextView next = null;
    /**
     * Read only for trip billing; when true the trip request is sent with isOnePiece false.
     */
    boolean switchChecked = false;

    TextView taxNameText = null;
    RelativeLayout taxLayout = null;

    TextView registerAddressText = null;
    RelativeLayout registerAddressLayout = null;
    TextView registerMobileText = null;
    RelativeLayout registerMobileLayout = null;
    TextView openBankText = null;
    RelativeLayout openBankLayout = null;
    TextView bankAccountText = null;
    RelativeLayout bankAccountLayout = null;
    TextView accountDesText = null;
    LinearLayout accountDesLayout = null;
    View bankAccountDivider = null;

    /**
     * These six optional values decide both which rows initView hides and what the request
     * carries, so the preview and the submitted data always match.
     */
    String taxpayerNumber = null;
    String registerAddress = null;
    String registerMobile = null;
    String openBank = null;
    String bankAccount = null;
    String remark = null;

    View taxDivider, registerAddressDivider, registerMobileDivider, openBankDivider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_layout);
        initTitle(R.string.invoice_info);
        ((ImageView) findViewById(R.id.back_title)).setVisibility(View.VISIBLE);
        TextView priorOrderInBackTitle = (TextView) findViewById(R.id.text_btn);
        priorOrderInBackTitle.setVisibility(View.VISIBLE);
        priorOrderInBackTitle.setText(R.string.invoice_prior_set);

        totalMoneyText = (TextView) findViewById(R.id.total_invoice_money_number);

        next = (TextView) findViewById(R.id.next);
        next.setBackgroundResource(R.drawable.yellow_button_selector);
        invoiceTypeInfo = (TextView) findViewById(R.id.invoice_type_info);
        invoiceMoneyNumber = (TextView) findViewById(R.id.invoice_money_number);
        invoiceMoneyPieces = (TextView) findViewById(R.id.invoice_money_pieces);
        invoiceTitleText = (TextView) findViewById(R.id.myuser_invoice_title_text);
        invoiceContentText = (TextView) findViewById(R.id.myuser_invoice_content_hint);
        invoiceReceiptsText = (TextView) findViewById(R.id.invoice_receipts_edit);
        invoicePhoneText = (TextView) findViewById(R.id.invoice_phone_number);
        detailAddressText = (TextView) findViewById(R.id.detail_address_name);
        modifyInfoView = (TextView) findViewById(R.id.modify_info);
        modifyInfoView.setOnClickListener(this);
        doSubmitButton = (TextView) findViewById(R.id.do_submit);
        doSubmitButton.setOnClickListener(this);
        invoicingRequest = new InvoicingRequest();
        invoiceIllustrationText = (TextView) findViewById(R.id.invoice_illustration);

        // 发票税号
        taxNameText = (TextView) findViewById(R.id.tax_name);
        taxLayout = (RelativeLayout) findViewById(R.id.tax_layout);

        // 注册地址
        registerAddressText = (TextView) findViewById(R.id.register_address_name);
        registerAddressLayout = (RelativeLayout) findViewById(R.id.register_address_layout);

        // 注册电话(手机)
        registerMobileText = (TextView) findViewById(R.id.register_mobile_name);
        registerMobileLayout = (RelativeLayout) findViewById(R.id.register_mobile_layout);

        // 开户银行
        openBankText = (TextView) findViewById(R.id.openBank_name);
        openBankLayout = (RelativeLayout) findViewById(R.id.openBank_layout);

        // 银行账户
        bankAccountText = (TextView) findViewById(R.id.bank_account_name);
        bankAccountLayout = (RelativeLayout) findViewById(R.id.bank_account_layout);

        // 账户说明
        accountDesText = (TextView) findViewById(R.id.account_des_name);
        accountDesLayout = (LinearLayout) findViewById(R.id.account_des_layout);

        // bank_account_name 是否显示
        bankAccountDivider = findViewById(R.id.flight_line2);

        // Every text view is filled only inside this block, so without an Intent the screen keeps
        // its layout defaults and submit sends empty or null fields.
        if (getIntent() != null) {
            isMoneyType = getIntent().getBooleanExtra("isMoneyType", true);
            isMoreInvoice = getIntent().getBooleanExtra("is_more_invoice", false);
            if (isMoneyType == false) {
                selectOrderIds = this.getIntent().getStringArrayExtra("JourneyInvoiceData.selectOrderId");
            }
            invoicePieces = (String) getIntent().getCharSequenceExtra("invoice_pieces");
            eachInvoice = (String) getIntent().getCharSequenceExtra("eachInvocie");
            if (isMoneyType) {
                invoiceTypeInfo.setText(R.string.bill_record_byMoney);
            } else {
                invoiceTypeInfo.setText(R.string.bill_record_byTrip);
                switchChecked = getIntent().getBooleanExtra("switchSelecorChecked", false);
            }

            totalMoney = getIntent().getStringExtra("total_money");
            // Drops the first character of the total, so "X120.50" becomes "120.50"; this stripped
            // text is shown and later parsed with Double.parseDouble. The extra must be present:
            // null throws NullPointerException and an empty string throws
            // StringIndexOutOfBoundsException.
            totalMoney = totalMoney.substring(1);
            // The unstripped total, first character included, goes to the total line, while the
            // per-invoice line below uses the stripped value.
            totalMoneyText.setText(getIntent().getStringExtra("total_money"));
            invoiceMoneyNumber.setText(totalMoney + getString(R.string.each_invoice_right));
            invoiceMoneyPieces.setText("(" + invoicePieces + getString(R.string.more_invoice_right) + ")");
            invoiceTitleText.setText(getIntent().getCharSequenceExtra("invoice_title"));
            invoiceContentText.setText(getIntent().getCharSequenceExtra("invoice_content"));
            invoiceReceiptsText.setText(getIntent().getCharSequenceExtra("invoice_receipts"));
            invoicePhoneText.setText(getIntent().getCharSequenceExtra("invoice_phone"));
            // The city and the detail address are joined with no separator, so "CityA" and "Road
            // 5" show as "CityARoad 5"; the request receives them as separate fields.
            detailAddressText.setText(getIntent().getStringExtra("city_name") + getIntent().getCharSequenceExtra("invoice_detail_address"));
            city_name = getIntent().getStringExtra("city_name");
            invoiceDetailAddress = (String) getIntent().getCharSequenceExtra("invoice_detail_address");
            selectOrderIds = this.getIntent().getStringArrayExtra("JourneyInvoiceData.selectOrderId");
            invoiceDefaultId = getIntent().getStringExtra("invoiceDefaultId");
            invoiceIllustrationText.setText(getIntent().getStringExtra("invoiceDes"));
            taxpayerNumber = getIntent().getStringExtra("tax");
            registerAddress = getIntent().getStringExtra("register_address");
            registerMobile = getIntent().getStringExtra("register_mobile");
            openBank = getIntent().getStringExtra("open_account");
            bankAccount = getIntent().getStringExtra("bank_account");
            remark = getIntent().getStringExtra("remark");

            // Must run after the optional extras above are stored, because it hides rows based on
            // those fields.
            initView();
        }

    }

    /**
     * Finds the divider views, then for each optional value hides its row together with its
     * divider when TextUtils.isEmpty is true (null or ""), and otherwise shows the value. The
     * remark row has no divider, so only its layout is hidden.
     */
    private void initView() {

        taxDivider = findViewById(R.id.view2);
        registerAddressDivider = findViewById(R.id.view3);
        registerMobileDivider = findViewById(R.id.view4);
        openBankDivider = findViewById(R.id.view5);

        if (TextUtils.isEmpty(taxpayerNumber)) {
            taxDivider.setVisibility(View.GONE);
            taxLayout.setVisibility(View.GONE);
        } else {
            taxNameText.setText(taxpayerNumber);
        }

        if (TextUtils.isEmpty(registerAddress)) {
            registerAddressDivider.setVisibility(View.GONE);
            registerAddressLayout.setVisibility(View.GONE);
        } else {
            registerAddressText.setText(registerAddress);
        }

        if (TextUtils.isEmpty(registerMobile)) {
            registerMobileDivider.setVisibility(View.GONE);
            registerMobileLayout.setVisibility(View.GONE);
        } else {
            registerMobileText.setText(registerMobile);
        }

        if (TextUtils.isEmpty(openBank)) {
            openBankDivider.setVisibility(View.GONE);
            openBankLayout.setVisibility(View.GONE);
        } else {
            openBankText.setText(openBank);
        }

        if (TextUtils.isEmpty(bankAccount)) {
            // This divider comes from a view found in onCreate, while the other four come from the
            // views looked up just above.
            bankAccountDivider.setVisibility(View.GONE);
            bankAccountLayout.setVisibility(View.GONE);
        } else {
            bankAccountText.setText(bankAccount);
        }

        if (TextUtils.isEmpty(remark)) {
            accountDesLayout.setVisibility(View.GONE);
        } else {
            accountDesText.setText(remark);
        }

    }

    /**
     * 返回时设置结果为 RESULT_OK 并关闭页面
     */
    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed so that it is in place when the activity
        // finishes.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Modify only closes this page and sets no result, unlike onBackPressed, which reports
        // RESULT_OK.
        if (v.getId() == R.id.modify_info) {
            finish();
        } else if (v.getId() == R.id.do_submit) {
            // In debug mode submit returns at once, before the button is disabled, so nothing is
            // sent and the button stays enabled.
            if (AppUtils.isDebugMode()) {
                return;
            }
            if (!AppUtils.isNetworkAvailable(context)) {
                // The stored service phone, or the given default when none is stored, replaces
                // each "%" in the error text before the toast is shown.
                String tel = PrefsUtils.getString("key_server_phone", "00000000");
                showToast(getString(R.string.error_network_tip).replace("%", tel));
                return;
            } else {
                // Disabled before the request is built, so repeat taps cannot send a second
                // request; nothing in this class enables it again.
                findViewById(R.id.do_submit).setEnabled(false);
                // Recipient, phone, content and title are taken from the displayed text and
                // trimmed, while address, city and the optional tax fields come straight from the
                // stored extras.
                invoicingRequest.setReceivePerson(invoiceReceiptsText.getText().toString().trim());
                invoicingRequest.setReceivePhone(invoicePhoneText.getText().toString().trim());
                invoicingRequest.setInvoiceContent(invoiceContentText.getText().toString().trim());
                invoicingRequest.setInvoiceHead(invoiceTitleText.getText().toString().trim());
                invoicingRequest.setInvoiceAddress(invoiceDetailAddress);
                invoicingRequest.setInvoiceCity(city_name);
                invoicingRequest.setDefaultInvoiceId(invoiceDefaultId);
                invoicingRequest.setSaveFlag(true);

                invoicingRequest.setTaxpayerIdentiNumber(taxpayerNumber);
                invoicingRequest.setRegistereAddress(registerAddress);
                invoicingRequest.setRegistereMobile(registerMobile);
                invoicingRequest.setOpenBank(openBank);
                invoicingRequest.setBankAccount(bankAccount);
                invoicingRequest.setRemark(remark);

                if (isMoneyType) {//根据月账单
                    // The split request sends an amount of 1, the per-invoice money and the piece
                    // count; for eachInvoice "100" and invoicePieces "3" it sends moneyPerPiece
                    // 100.0 and invoicePiece 3. A null extra becomes "null" and throws
                    // NumberFormatException.
                    if (isMoreInvoice) { // 是否开多张发票
                        invoicingRequest.setInvoiceAmount(Double.parseDouble("1"));
                        invoicingRequest.setMoneyPerPiece(Double.parseDouble("" + eachInvoice));
                        invoicingRequest.setInvoicePiece(Integer.parseInt("" + invoicePieces));
                        invoicingRequest.setInvoiceType(1);//1 月账单 2 行程单
                        invoicingRequest.setIsOnePiece(false);
                        invoicingRequest.setOrderId(null);
                    } else {
                        // A single monthly invoice carries the whole stripped total, for example
                        // "120.50" parsed to 120.5, with one piece and a per-piece value of 1.
                        invoicingRequest.setInvoiceAmount(Double.parseDouble(totalMoney));
                        invoicingRequest.setMoneyPerPiece(Double.parseDouble("1"));
                        invoicingRequest.setInvoicePiece(1);
                        invoicingRequest.setInvoiceType(1);//1 月账单 2 行程单
                        invoicingRequest.setIsOnePiece(true);
                        invoicingRequest.setOrderId(null);
                    }
                } else {
                    // Trip billing also sends the whole total as one piece, but as type 2 with the
                    // selected order ids attached.
                    invoicingRequest.setInvoiceAmount(Double.parseDouble(totalMoney));
                    invoicingRequest.setMoneyPerPiece(Double.parseDouble("1"));
                    invoicingRequest.setInvoicePiece(1);
                    invoicingRequest.setInvoiceType(2);//1 月账单 2 行程单
                    // The switch inverts the flag: checked sends isOnePiece false, unchecked sends
                    // true.
                    invoicingRequest.setIsOnePiece(switchChecked ? false : true);
                    invoicingRequest.setOrderId(selectOrderIds);
                }

                // The callback is built with this activity; the return ends the submit path after
                // the request is handed off.
                MapiRequestDispatcher.send(InvoicePrviewActivity.this, invoicingRequest, new PreviewStringCallback(this));
                return;
            }
        }
    }
}
