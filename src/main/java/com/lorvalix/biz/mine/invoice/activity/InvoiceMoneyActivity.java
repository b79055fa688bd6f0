/*
 * Collects the amount for a money-type invoice, then checks the total against a cap and opens
 * InvoiceInfoActivity. The amount is either a single sum or, when the checkbox is on, a count of
 * invoices times an amount each. onCreate binds the views, attaches watcher and listener objects
 * that receive this activity, and builds the list of selectable counts. Each onResume requests the
 * last successful submission; its data is kept in invoiceLastSuccessSubmitInfo, which only the
 * static setter assigns. The public static accessors let the helper classes read the views and
 * store fetched data. onClick reports every click to a tracking aspect through an AspectJ join
 * point.
 */
package com.lorvalix.biz.mine.invoice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.invoice.mode.InvoiceLastSuccessSubmitInfo;
import com.lorvalix.biz.mine.invoice.request.InvoiceLastSuccessSubmitRequest;
import com.lorvalix.biz.mine.invoice.request.InvoicePriorSetListRequest;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ClickTrackAspect;
import unnamed.CityManager;
import unnamed.DefaultConfig;
import unnamed.InvoicePriorSetData;
import unnamed.InvoiceMoneyAmountTextWatcher;
import unnamed.InvoiceMoneyCheckedListener;
import unnamed.InvoiceMoneyPiecesClickListener;
import unnamed.InvoiceMoneyTextWatcher;
import unnamed.InvoiceEachMoneyTextWatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.LastSuccessSubmitCallback;
import unnamed.MapiRequestDispatcher;
import unnamed.PriorSetListCallback;
import unnamed.PrefsUtils;
import com.ixratia.ucar.pilot.R;

public class InvoiceMoneyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static description of onClick(View), built once in the static block and used to create a
     * join point on each click.
     */
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;
    /**
     * Replaced in onCreate by the intent's "addressBundle" extra, which is null when that extra is
     * absent. It is forwarded unchanged to the next screen.
     */
    Bundle addressBundle = new Bundle();
    private EditText invoiceMoneyInput = null;
    private TextView invoiceAmountView;
    private TextView totalMoneyView = null;
    private CheckBox switchCheckBox = null;
    private RelativeLayout invoiceMoneyLayout = null;
    private LinearLayout moreInvoiceDetailLayout = null;
    private TextView howMuchInvoicesView = null;
    private TextView invoiceIllustrationView = null;
    private EditText eachInvoiceMoneyInput = null;
    private TextView next = null;
    private LinearLayout contentLayout = null;
    private InvoiceLastSuccessSubmitRequest lastSuccessSubmitRequest;
    /**
     * Cap data from the last successful submission. While it is null, the next button never
     * submits and refreshViews does nothing.
     */
    private InvoiceLastSuccessSubmitInfo invoiceLastSuccessSubmitInfo;
    // 次数选择列表
    public ArrayList<Integer> invoiceNumbers = null;
    private InvoicePriorSetListRequest priorSetListRequest;
    // 默认
    private List<String> defaultIds = new ArrayList<>();
    private List<String> defaultNames = new ArrayList<>();
    // 发票设置
    private List<InvoicePriorSetData> priorSetItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_or_journey_layout);
        addressBundle = getIntent().getBundleExtra("addressBundle");
        initTitle(R.string.invoice_money_billing);
        ImageView back_title = (ImageView) findViewById(R.id.back_title);
        back_title.setVisibility(View.VISIBLE);
        back_title.setOnClickListener(this);
        findViewById(R.id.base_loading).setVisibility(View.GONE);
        invoiceMoneyInput = (EditText) findViewById(R.id.invoice_money_number);
        invoiceAmountView = (TextView) findViewById(R.id.invoice_amount_number);

        totalMoneyView = (TextView) findViewById(R.id.total_invoice_money_number);
        switchCheckBox = (CheckBox) findViewById(R.id.switchSelecor);
        invoiceMoneyLayout = (RelativeLayout) findViewById(R.id.invoice_money_layout);
        moreInvoiceDetailLayout = (LinearLayout) findViewById(R.id.more_invoice_detail);
        howMuchInvoicesView = (TextView) findViewById(R.id.how_much_invoices);
        // No input type, so tapping opens no keyboard; the count is picked through the click
        // listener set below.
        howMuchInvoicesView.setInputType(InputType.TYPE_NULL);
        eachInvoiceMoneyInput = (EditText) findViewById(R.id.each_invoice_money);
        next = (TextView) findViewById(R.id.next);
        next.setOnClickListener(this);
        contentLayout = (LinearLayout) findViewById(R.id.base_content_);
        // Hidden at start; nothing in this class makes it visible again.
        contentLayout.setVisibility(View.GONE);
        invoiceIllustrationView = (TextView) findViewById(R.id.invoice_illustration);


        switchCheckBox.setOnCheckedChangeListener(new InvoiceMoneyCheckedListener(this));

        invoiceMoneyInput.addTextChangedListener(new InvoiceMoneyTextWatcher(this));

        howMuchInvoicesView.addTextChangedListener(new InvoiceMoneyAmountTextWatcher(this));

        howMuchInvoicesView.setOnClickListener(new InvoiceMoneyPiecesClickListener(this));

        eachInvoiceMoneyInput.addTextChangedListener(new InvoiceEachMoneyTextWatcher(this));

        ArrayList<Integer> pieces = new ArrayList<Integer>();
        CityManager defaultConfig = CityManager.CityManagerHolder.getInstance();
        // 配置数据按需初始化
        if (defaultConfig.dataVersion == null) {
            defaultConfig.dataVersion = new DefaultConfig();
            defaultConfig.dataVersion.init();
        }
        // The +1 turns the exclusive loop bound into an inclusive one. A data version of 5 gives a
        // bound of 6 and counts 1 to 5; a value of 0 or less leaves the list empty.
        int dataVersion = defaultConfig.dataVersion.getDataVersion() + 1;
        for (int i = 1; i < dataVersion; i++) {
            pieces.add(i);
        }
        invoiceNumbers = pieces;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh request on every resume, so the cap is read again each time the user comes back
        // to this screen.
        lastSuccessSubmitRequest = new InvoiceLastSuccessSubmitRequest();
        MapiRequestDispatcher.send(this, lastSuccessSubmitRequest, new LastSuccessSubmitCallback(this));
        // The flag is only cleared here; its value has no other effect in this method.
        boolean isBackToMoneyOrJourneyActivity = PrefsUtils.getBoolean("isBackToMoneyOrJourneyActivity", false);
        if (isBackToMoneyOrJourneyActivity) {
            PrefsUtils.putBoolean("isBackToMoneyOrJourneyActivity", false);
        }
    }

    static {
        Factory factory = new Factory("InvoiceMoneyActivity.java", InvoiceMoneyActivity.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.activity.InvoiceMoneyActivity", "android.view.View", "view", "", "void"), 420);
    }

    @Override
    public void onClick(View view) {
        boolean canSubmit = false;
        // Created before any check, so the finally block tracks the click even on the early
        // returns.
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
        try {
            // In debug mode a click has no effect other than the tracking in the finally block.
            if (AppUtils.isDebugMode()) {
                return;
            }
            if (view.getId() == R.id.back_title) {
                finish();
            } else if (view.getId() == R.id.next) {
                if (AppUtils.isDebugMode()) {
                    return;
                }
                // Zero check for each mode. Only text of exactly one character is parsed, so "0"
                // is rejected while "00" or "05" falls through to the checks below. An empty total
                // is rejected in the same way.
                if (!switchCheckBox.isChecked() && invoiceMoneyLayout.getVisibility() == View.VISIBLE && invoiceMoneyInput.getText().toString().length() == 1 && Integer.parseInt(invoiceMoneyInput.getText().toString()) <= 0) {
                    showToast(getString(R.string.invoice_not_zero));
                } else if (switchCheckBox.isChecked() && moreInvoiceDetailLayout.getVisibility() == View.VISIBLE && eachInvoiceMoneyInput.getText().toString().length() == 1 && Integer.parseInt(eachInvoiceMoneyInput.getText().toString()) <= 0) {
                    showToast(getString(R.string.invoice_not_zero));
                } else if (TextUtils.isEmpty(totalMoneyView.getText().toString())) {
                    showToast(getString(R.string.invoice_not_zero));
                } else if (invoiceLastSuccessSubmitInfo != null) {//判断最大能开票额
                    // substring(1) drops the first character, so the total is read as one prefix
                    // character followed by digits, of any length: "¥300" gives 300. If the cap
                    // info is still null, nothing happens on this click.
                    if (Double.parseDouble(totalMoneyView.getText().toString().substring(1)) > invoiceLastSuccessSubmitInfo.invoiceAmount) {
                        // The cap is cast to int for the message, so a cap of 300.75 is shown as
                        // 300.
                        showToast(getString(R.string.invoice_max) + ((int) invoiceLastSuccessSubmitInfo.invoiceAmount));
                        // Only the input of the active mode is cleared, together with the total,
                        // so the user must enter the amount again.
                        if (!switchCheckBox.isChecked() && invoiceMoneyLayout.getVisibility() == View.VISIBLE) {
                            invoiceMoneyInput.setText("");
                            totalMoneyView.setText("");
                        }
                        if (switchCheckBox.isChecked() && moreInvoiceDetailLayout.getVisibility() == View.VISIBLE) {
                            eachInvoiceMoneyInput.setText("");
                            totalMoneyView.setText("");
                        }
                    } else {
                        // The only place that allows submission: cap info is present and the total
                        // does not exceed it.
                        canSubmit = true;
                    }
                }
                if (canSubmit) {
                    Intent intent = new Intent(this, InvoiceInfoActivity.class);
                    // In multi mode the count and the per-invoice amount are sent; otherwise the
                    // single amount is sent. Both modes add the shared extras below.
                    if (switchCheckBox.isChecked()) {  //选中：定制按钮被打开
                        intent.putExtra("is_more_invoice", true);
                        intent.putExtra("much_more_invoice", howMuchInvoicesView.getText().toString().trim());
                        intent.putExtra("each_invoice", eachInvoiceMoneyInput.getText().toString().trim());
                    } else {
                        intent.putExtra("is_more_invoice", false);
                        intent.putExtra("invoice_money", invoiceMoneyInput.getText().toString().trim());
                    }
                    intent.putExtra("addressBundle", addressBundle);
                    intent.putExtra("total_money", totalMoneyView.getText().toString().trim());
                    // The whole cap object goes into the intent, so its type must be Parcelable or
                    // Serializable for putExtra to accept it.
                    intent.putExtra("last_request_invoice", invoiceLastSuccessSubmitInfo);
                    intent.putExtra("isMoneyType", true);
                    startActivity(intent);
                }
            }
        } finally {
            // Runs on every path, including the early returns and any exception thrown while
            // parsing above.
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns the assigned value, as the other static setters do.
     */
    public static InvoiceLastSuccessSubmitInfo setLastSuccessSubmitInfo(InvoiceMoneyActivity this_, InvoiceLastSuccessSubmitInfo i) {
        return this_.invoiceLastSuccessSubmitInfo = i;
    }

    public static List setPriorSetItems(InvoiceMoneyActivity this_, List p) {
        return this_.priorSetItems = p;
    }

    public static CheckBox getSwitchCheckBox(InvoiceMoneyActivity this_) {
        return this_.switchCheckBox;
    }

    public static List setDefaultIds(InvoiceMoneyActivity this_, List defaultIds) {
        return this_.defaultIds = defaultIds;
    }

    public static RelativeLayout getInvoiceMoneyLayout(InvoiceMoneyActivity this_) {
        return this_.invoiceMoneyLayout;
    }

    public static List setDefaultNames(InvoiceMoneyActivity this_, List defaultNames) {
        return this_.defaultNames = defaultNames;
    }

    public static LinearLayout getMoreInvoiceDetailLayout(InvoiceMoneyActivity this_) {
        return this_.moreInvoiceDetailLayout;
    }

    public static TextView getHowMuchInvoicesView(InvoiceMoneyActivity this_) {
        return this_.howMuchInvoicesView;
    }

    public static EditText getEachInvoiceMoneyInput(InvoiceMoneyActivity this_) {
        return this_.eachInvoiceMoneyInput;
    }

    public static TextView getTotalMoneyView(InvoiceMoneyActivity this_) {
        return this_.totalMoneyView;
    }

    public static TextView getNext(InvoiceMoneyActivity this_) {
        return this_.next;
    }

    public static EditText getInvoiceMoneyInput(InvoiceMoneyActivity this_) {
        return this_.invoiceMoneyInput;
    }

    public static InvoiceLastSuccessSubmitInfo getLastSuccessSubmitInfo(InvoiceMoneyActivity this_) {
        return this_.invoiceLastSuccessSubmitInfo;
    }

    public static TextView getInvoiceIllustrationView(InvoiceMoneyActivity this_) {
        return this_.invoiceIllustrationView;
    }

    public static List getDefaultIds(InvoiceMoneyActivity this_) {
        return this_.defaultIds;
    }

    public static List getDefaultNames(InvoiceMoneyActivity this_) {
        return this_.defaultNames;
    }

    public static List getPriorSetItems(InvoiceMoneyActivity this_) {
        return this_.priorSetItems;
    }

    public static void refreshViews(InvoiceMoneyActivity this_) {
        // Does nothing until the cap info has been set.
        if (this_.invoiceLastSuccessSubmitInfo != null) {

            if (this_.invoiceMoneyInput != null) {
                // Prefills the single amount with the cap truncated to int, then moves the cursor
                // to the end. setText also fires the TextWatcher attached to this input in
                // onCreate.
                this_.invoiceMoneyInput.setText(((int) this_.invoiceLastSuccessSubmitInfo.invoiceAmount) + "");
                this_.invoiceMoneyInput.setSelection(this_.invoiceMoneyInput.getText().length());
            }

            // Shows the cap with a ¥ prefix, for example "¥300".
            this_.invoiceAmountView.setText("¥" + ((int) this_.invoiceLastSuccessSubmitInfo.invoiceAmount));


            // Only the button background follows the inputs. Clicks stay enabled, and onClick runs
            // its own checks.
            if (this_.switchCheckBox.isChecked()) {
                if (TextUtils.isEmpty(this_.howMuchInvoicesView.getText().toString()) || TextUtils.isEmpty(this_.eachInvoiceMoneyInput.getText().toString())) {
                    this_.next.setBackgroundResource(R.drawable.myuser_button_disabled);
                } else {
                    this_.next.setBackgroundResource(R.drawable.yellow_button_selector);
                }
            } else {
                if (TextUtils.isEmpty(this_.invoiceMoneyInput.getText().toString())) {
                    this_.next.setBackgroundResource(R.drawable.myuser_button_disabled);
                } else {
                    this_.next.setBackgroundResource(R.drawable.yellow_button_selector);
                }
            }
        }
    }

    public static void requestPriorSetList(InvoiceMoneyActivity this_) {
        // New request per call; the callback receives this activity.
        this_.priorSetListRequest = new InvoicePriorSetListRequest();
        MapiRequestDispatcher.send(this_, this_.priorSetListRequest, new PriorSetListCallback(this_));
    }


    public static void hideSoftInput(InvoiceMoneyActivity this_) {
        InputMethodManager inputMethodManager = (InputMethodManager) this_.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when a focused view with a window token exists; otherwise
        // nothing happens.
        if (inputMethodManager != null && this_.getBaseContext() != null && this_.getCurrentFocus() != null && this_.getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(this_.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
