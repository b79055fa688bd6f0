/*
 * Shows the user's trip orders so that some of them can be picked for an invoice, then passes the
 * selection to InvoiceInfoActivity. onCreate binds the views and attaches listener objects that
 * each take this activity. onResume asks for the last successful submission, whose invoiceAmount
 * caps what unchecked orders may still claim. loadJourneyList fetches one page per call, with the
 * page number kept in size. The selection state (pieceCount, the static selectedAmount,
 * selectedOrderIds, params) lives here, and the outside listeners and callbacks read and change it
 * through the static accessors. The address bundle comes from the launching intent, or, when
 * opened from a trip detail, from a broadcast received after ParseAddressService is started.
 */
package com.lorvalix.biz.mine.invoice.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshListView;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.biz.mine.invoice.mode.InvoiceLastSuccessSubmitInfo;
import com.lorvalix.biz.mine.invoice.mode.InvoiveOrderItemInfo;
import com.lorvalix.biz.mine.invoice.request.InvoiceJourneyListRequest;
import com.lorvalix.biz.mine.invoice.request.InvoiceLastSuccessSubmitRequest;
import com.lorvalix.biz.mine.invoice.request.InvoicePriorSetListRequest;
import com.lorvalix.biz.mine.invoice.service.ParseAddressService;

import java.util.ArrayList;
import java.util.List;

import com.ixratia.ucar.pilot.R;
import unnamed.AppUtils;
import unnamed.ClickTrackAspect;
import unnamed.InvoiceJourneyCheckedListener;
import unnamed.InvoiceJourneyItemClickListener;
import unnamed.InvoiceJourneyListCallback;
import unnamed.InvoiceJourneyPullRefreshListener;
import unnamed.InvoiceJourneyRefreshClickListener;
import unnamed.InvoiceJourneyScrollListener;
import unnamed.InvoiceLastSubmitCallback;
import unnamed.InvoiceOrderItemAdapter;
import unnamed.InvoicePriorSetCallback;
import unnamed.InvoicePriorSetData;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.MapiRequestDispatcher;
import unnamed.PrefsUtils;

public class InvoiceJourneyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static join point for onClick, built once in the static block and reused on each click for
     * tracking.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Static, so one running total is shared by every instance of this activity and is kept until
     * clearSelection or setSelectedAmount resets it.
     */
    private static int selectedAmount = 0;
    /**
     * Extra keys and the request code used when starting InvoiceInfoActivity and when checking its
     * result in onActivityResult.
     */
    private static String countKey = "JourneyInvoiceData.count";
    private static String totalMoneyKey = "total_money";
    private static String phoneKey = "JourneyInvoiceData.phonenum";
    private static String selectedOrderIdKey = "JourneyInvoiceData.selectOrderId";
    private static int invoiceInfoRequestCode = 12000;
    /**
     * These are this class's own values and are passed to setResult in place of the Activity
     * constants.
     */
    private static int RESULT_OK = 0;
    private static int failResultCode = -1;
    /**
     * One-based page number for the journey list request; clearSelection puts it back to 1 and
     * nextPage advances it.
     */
    private int size = 1;
    /**
     * Number of orders currently picked; updatePieceText shows it while the switch is checked.
     */
    private int pieceCount = 0;
    private TextView next = null;
    /**
     * 1 selects the person list and 4 the family list; loadJourneyList sends it as the request
     * type only on the family screen.
     */
    private int payMode = 1;
    private boolean refreshEnabled = true;
    private InvoiveOrderItemInfo selectedOrderItem = null;
    private ArrayList<InvoiveOrderItemInfo> orderItems = null;
    private InvoiceJourneyListRequest journeyListRequest = null;
    private InvoiceLastSuccessSubmitRequest lastSubmitRequest;
    private InvoiceParams params = null;
    /**
     * Order ids sent to InvoiceInfoActivity as a String array; clearSelection empties it in place
     * rather than replacing it.
     */
    private ArrayList<String> selectedOrderIds = new ArrayList();
    /**
     * Starts as an empty Bundle, but onCreate replaces it with the intent's "addressBundle" extra,
     * which may be absent, unless the screen was opened from a trip detail.
     */
    Bundle addressBundle = new Bundle();
    AddressBundleReceiver addressReceiver = new AddressBundleReceiver();
    private String orderId;
    private boolean fromTripDetail;
    private TextView titleText;
    private LinearLayout personFamilyLayout;
    private TextView personText;
    private TextView familyText;
    private RelativeLayout invoiceBelowLayout;
    private RelativeLayout moreInvoiceLayout;
    private View divider;
    private TextView morePiecesText;
    private RelativeLayout invoiceMoneyLayout;
    private TextView invoiceAmountText;
    private TextView totalMoneyText = null;
    private LinearLayout moreInvoiceDetailLayout;
    private LinearLayout contentLayout;
    private CheckBox switchCheckBox = null;
    /**
     * Set by the person/family buttons before a reload, so the list callback can tell a mode
     * change from ordinary paging; cleared through clearModeSwitching.
     */
    private boolean modeSwitching;
    private PullToRefreshListView invoiceList;
    private RelativeLayout noMessageLayout;
    private View loadingView;
    private InvoiceOrderItemAdapter journeyAdapter;
    private InvoiceLastSuccessSubmitInfo invoiceLastSuccessSubmitInfo;
    private InvoicePriorSetListRequest priorSetListRequest;
    /**
     * pendingDefaults, defaultIds, defaultNames and journeyItems are only stored here and handed
     * out through the accessors below.
     */
    private boolean pendingDefaults = false;
    private List<String> defaultIds = new ArrayList();
    private List<String> defaultNames = new ArrayList();
    private List<InvoicePriorSetData> journeyItems = new ArrayList();
    /**
     * Remembers the reload flag of the most recent loadJourneyList call.
     */
    private boolean reload = false;

    // Join point for click tracking of onClick
    static {
        // The signature recorded here names onClick with one View parameter, and onClick hands
        // this static part to Factory.makeJP each time it runs.
        Factory factory = new Factory("InvoiceJourneyActivity.java", InvoiceJourneyActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.activity.InvoiceJourneyActivity", "android.view.View", "arg0", "", "void"), 477);
    }

    /**
     * Values carried to InvoiceInfoActivity; totalMoney and invoiceCount become extras, and
     * onActivityResult blanks all three after a completed flow.
     */
    public final class InvoiceParams {
        public String totalMoney = "";
        public String invoiceCount = "";
        public ArrayList<String> selectedIds = new ArrayList<>();

        InvoiceParams() {
        }
    }

    // Accessors used by the listeners and request callbacks

    public static CheckBox getSwitchCheckBox(InvoiceJourneyActivity activity) {
        return activity.switchCheckBox;
    }

    public static TextView getMorePiecesText(InvoiceJourneyActivity activity) {
        return activity.morePiecesText;
    }

    public static List getDefaultIds(InvoiceJourneyActivity activity) {
        return activity.defaultIds;
    }

    public static List getDefaultNames(InvoiceJourneyActivity activity) {
        return activity.defaultNames;
    }

    public static List getJourneyItems(InvoiceJourneyActivity activity) {
        return activity.journeyItems;
    }

    public static PullToRefreshListView getInvoiceList(InvoiceJourneyActivity activity) {
        return activity.invoiceList;
    }

    /**
     * Each setter below returns the value it stored, the way an assignment expression does, so
     * callers can use it inline.
     */
    public static InvoiceLastSuccessSubmitInfo setInvoiceLastSuccessSubmitInfo(InvoiceJourneyActivity activity,
            InvoiceLastSuccessSubmitInfo invoiceLastSuccessSubmitInfo) {
        activity.invoiceLastSuccessSubmitInfo = invoiceLastSuccessSubmitInfo;
        return invoiceLastSuccessSubmitInfo;
    }

    public static InvoiveOrderItemInfo setSelectedOrderItem(InvoiceJourneyActivity activity, InvoiveOrderItemInfo selectedOrderItem) {
        activity.selectedOrderItem = selectedOrderItem;
        return selectedOrderItem;
    }

    public static ArrayList setOrderItems(InvoiceJourneyActivity activity, ArrayList orderItems) {
        activity.orderItems = orderItems;
        return orderItems;
    }

    public static List setJourneyItems(InvoiceJourneyActivity activity, List journeyItems) {
        activity.journeyItems = journeyItems;
        return journeyItems;
    }

    public static int setSelectedAmount(int amount) {
        selectedAmount = amount;
        return amount;
    }

    public static int addSelectedAmount(int amount) {
        // Adds to the shared static total and returns the new value; a negative amount subtracts.
        return selectedAmount += amount;
    }

    public static InvoiceOrderItemAdapter getJourneyAdapter(InvoiceJourneyActivity activity) {
        return activity.journeyAdapter;
    }

    public static List setDefaultIds(InvoiceJourneyActivity activity, List defaultIds) {
        activity.defaultIds = defaultIds;
        return defaultIds;
    }

    public static boolean setPendingDefaults(InvoiceJourneyActivity activity, boolean pendingDefaults) {
        activity.pendingDefaults = pendingDefaults;
        return pendingDefaults;
    }

    public static List setDefaultNames(InvoiceJourneyActivity activity, List defaultNames) {
        activity.defaultNames = defaultNames;
        return defaultNames;
    }

    public static boolean isPendingDefaults(InvoiceJourneyActivity activity) {
        return activity.pendingDefaults;
    }

    public static boolean isFromTripDetail(InvoiceJourneyActivity activity) {
        return activity.fromTripDetail;
    }

    public static View getLoadingView(InvoiceJourneyActivity activity) {
        return activity.loadingView;
    }

    public static boolean enableRefresh(InvoiceJourneyActivity activity) {
        // Always returns true after setting the flag, which clearSelection turns off again.
        activity.refreshEnabled = true;
        return true;
    }

    public static InvoiveOrderItemInfo getSelectedOrderItem(InvoiceJourneyActivity activity) {
        return activity.selectedOrderItem;
    }

    public static int decrementPieceCount(InvoiceJourneyActivity activity) {
        return --activity.pieceCount;
    }

    public static ArrayList getSelectedOrderIds(InvoiceJourneyActivity activity) {
        return activity.selectedOrderIds;
    }

    public static int incrementPieceCount(InvoiceJourneyActivity activity) {
        return ++activity.pieceCount;
    }

    public static InvoiceLastSuccessSubmitInfo getInvoiceLastSuccessSubmitInfo(InvoiceJourneyActivity activity) {
        return activity.invoiceLastSuccessSubmitInfo;
    }

    public static int getPieceCount(InvoiceJourneyActivity activity) {
        return activity.pieceCount;
    }

    public static TextView getTotalMoneyText(InvoiceJourneyActivity activity) {
        return activity.totalMoneyText;
    }

    public static TextView getNextButton(InvoiceJourneyActivity activity) {
        return activity.next;
    }

    public static void refreshPieceText(InvoiceJourneyActivity activity) {
        activity.updatePieceText();
    }

    public static InvoiceParams getParams(InvoiceJourneyActivity activity) {
        return activity.params;
    }

    public static int getSelectedAmount() {
        return selectedAmount;
    }

    public static void resetSelection(InvoiceJourneyActivity activity) {
        activity.clearSelection();
    }

    public static int nextPage(InvoiceJourneyActivity activity) {
        // Moves to the next page and returns it: with size at 1, the next request asks for page 2.
        return ++activity.size;
    }

    public static boolean isModeSwitching(InvoiceJourneyActivity activity) {
        return activity.modeSwitching;
    }

    public static boolean clearModeSwitching(InvoiceJourneyActivity activity) {
        activity.modeSwitching = false;
        // Always returns false after clearing the flag.
        return false;
    }

    public static void showEmptyView(InvoiceJourneyActivity activity) {
        activity.invoiceList.setVisibility(View.GONE);
        activity.noMessageLayout.setVisibility(View.VISIBLE);
    }

    public static void showListView(InvoiceJourneyActivity activity) {
        activity.invoiceList.setVisibility(View.VISIBLE);
        activity.invoiceBelowLayout.setVisibility(View.VISIBLE);
        // The "more invoice" row is hidden when the screen serves a single trip from a trip
        // detail.
        if (activity.fromTripDetail) {
            activity.moreInvoiceLayout.setVisibility(View.GONE);
        } else {
            activity.moreInvoiceLayout.setVisibility(View.VISIBLE);
        }
        activity.noMessageLayout.setVisibility(View.GONE);
    }

    public static boolean isRefreshEnabled(InvoiceJourneyActivity activity) {
        return activity.refreshEnabled;
    }

    public static ArrayList getOrderItems(InvoiceJourneyActivity activity) {
        return activity.orderItems;
    }

    /**
     * For each unchecked order, shows how much it could still claim: the last submitted
     * invoiceAmount minus the shared selectedAmount, or the order's full amount if that is
     * smaller. Amount strings carry a one-character prefix that substring(1) drops before parsing.
     * Example: invoiceAmount 100, selectedAmount 70, full amount prefix+50 gives 30 < 50, so the
     * order shows prefix+30. Checked orders keep their value, and nothing changes while the submit
     * info is null.
     */
    public static void updateMayOrderAmounts(InvoiceJourneyActivity invoiceJourneyActivity, InvoiceOrderItemAdapter addapter) {
        for (int i = 0; i < addapter.getCount(); i++) {
            InvoiveOrderItemInfo orderItem = addapter.getOrderItem(i);
            if (!orderItem.isChecked && invoiceJourneyActivity.invoiceLastSuccessSubmitInfo != null) {
                int availableCount = ((int) invoiceJourneyActivity.invoiceLastSuccessSubmitInfo.invoiceAmount) - selectedAmount;
                if (availableCount < Integer.parseInt(orderItem.firstOrderAmountNumebr2.substring(1))) {
                    orderItem.mayOrderAmount = invoiceJourneyActivity.getString(R.string.rmb_fuhao) + availableCount;
                } else {
                    orderItem.mayOrderAmount = orderItem.firstOrderAmountNumebr2;
                }
            }
        }
    }

    public static void loadList(InvoiceJourneyActivity invoiceJourneyActivity, boolean reload) {
        invoiceJourneyActivity.loadJourneyList(reload);
    }

    /**
     * Same as updateMayOrderAmounts but does nothing for a null adapter, and once selectedAmount
     * reaches or passes invoiceAmount, every unchecked order shows prefix+0. Example:
     * invoiceAmount 100, selectedAmount 100 gives prefix+0; selectedAmount 40 with full amount
     * prefix+80 gives 60 < 80, so prefix+60.
     */
    public static void updateMayOrderAmountsCapped(InvoiceJourneyActivity invoiceJourneyActivity, InvoiceOrderItemAdapter addapter) {
        if (addapter != null) {
            for (int i = 0; i < addapter.getCount(); i++) {
                InvoiveOrderItemInfo orderItem = addapter.getOrderItem(i);
                if (!orderItem.isChecked && invoiceJourneyActivity.invoiceLastSuccessSubmitInfo != null) {
                    if (((int) invoiceJourneyActivity.invoiceLastSuccessSubmitInfo.invoiceAmount) > selectedAmount) {
                        int availableCount = ((int) invoiceJourneyActivity.invoiceLastSuccessSubmitInfo.invoiceAmount) - selectedAmount;
                        if (availableCount < Integer.parseInt(orderItem.firstOrderAmountNumebr2.substring(1))) {
                            orderItem.mayOrderAmount = invoiceJourneyActivity.getString(R.string.rmb_fuhao) + availableCount;
                        } else {
                            orderItem.mayOrderAmount = orderItem.firstOrderAmountNumebr2;
                        }
                    } else {
                        orderItem.mayOrderAmount = invoiceJourneyActivity.getString(R.string.rmb_fuhao) + "0";
                    }
                }
            }
        }
    }

    /**
     * The piece label depends on the switch: checked with no pieces uses email_0_piece, checked
     * with pieces shows the count followed by more_invoice_right, and unchecked always uses
     * email_1_piece.
     */
    private void updatePieceText() {
        if (this.morePiecesText != null) {
            if (this.switchCheckBox.isChecked()) {
                if (this.pieceCount == 0) {
                    this.morePiecesText.setText(getString(R.string.email_0_piece));
                } else {
                    this.morePiecesText.setText(this.pieceCount + getString(R.string.more_invoice_right));
                }
            } else {
                this.morePiecesText.setText(getString(R.string.email_1_piece));
            }
        }
    }

    /**
     * Returns the screen to its no-selection state and page 1, so callers that reload right after
     * it fetch from the first page.
     */
    private void clearSelection() {
        this.pieceCount = 0;
        selectedAmount = 0;
        // The next button is only disabled when it shows non-empty text.
        if (this.next != null && !TextUtils.isEmpty(this.next.getText().toString().trim())) {
            this.next.setEnabled(false);
            this.next.setBackgroundResource(R.drawable.myuser_button_disabled);
        }
        this.size = 1;
        this.refreshEnabled = false;
        if (this.totalMoneyText != null) {
            this.totalMoneyText.setText("");
        }
        if (this.selectedOrderIds != null) {
            this.selectedOrderIds.clear();
        }
        // Unchecking the switch fires its change listener if setupSwitch has installed one,
        // because CheckBox notifies listeners on a real state change.
        if (this.switchCheckBox != null && this.switchCheckBox.isChecked()) {
            this.switchCheckBox.setChecked(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with the back button or the title arrow reports RESULT_OK, whose value this
        // class sets to 0.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_money_or_journey_layout);
        this.fromTripDetail = getIntent().getBooleanExtra("fromTripDetail", false);
        // Coming from a trip detail, the address is worked out by ParseAddressService and arrives
        // by broadcast, so the receiver must be registered here and released in onDestroy.
        if (this.fromTripDetail) {
            startService(new Intent(this, ParseAddressService.class));
            IntentFilter intentFilter = new IntentFilter("BROADCAST_ACTION");
            intentFilter.addCategory("android.intent.category.DEFAULT");
            // The flag-taking registerReceiver overload exists only from API 33;
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(this.addressReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(this.addressReceiver, intentFilter);
            }
        } else {
            this.addressBundle = getIntent().getBundleExtra("addressBundle");
        }
        this.fromTripDetail = getIntent().getBooleanExtra("fromTripDetail", false);
        this.titleText = (TextView) findViewById(R.id.base_title);
        this.personFamilyLayout = (LinearLayout) findViewById(R.id.person_family);
        this.personText = (TextView) findViewById(R.id.person);
        this.personText.setOnClickListener(this);
        this.familyText = (TextView) findViewById(R.id.family);
        this.familyText.setOnClickListener(this);
        // The family screen swaps the plain title for the person/family toggle; otherwise the
        // title starts as invoice_journey_billing and payMode 4 with isPayer, or payMode 1,
        // replaces it.
        if (getIntent().getBooleanExtra("isFamily", false)) {
            this.titleText.setVisibility(View.GONE);
            this.personFamilyLayout.setVisibility(View.VISIBLE);
        } else {
            this.personFamilyLayout.setVisibility(View.GONE);
            this.titleText.setVisibility(View.VISIBLE);
            initTitle(R.string.invoice_journey_billing);
            if (getIntent().getIntExtra("payMode", -1) == 4 && getIntent().getBooleanExtra("isPayer", false)) {
                initTitle(R.string.family_trip);
            } else if (getIntent().getIntExtra("payMode", -1) == 1) {
                initTitle(R.string.individual_trip);
            }
        }
        // Only the trip-detail path carries a single order id, which loadJourneyList later sends
        // in place of a type.
        if (this.fromTripDetail) {
            this.orderId = getIntent().getStringExtra("orderId");
        }
        ImageView imageView = (ImageView) findViewById(R.id.back_title);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(this);
        this.divider = findViewById(R.id.line3);
        this.divider.setVisibility(View.GONE);
        this.invoiceBelowLayout = (RelativeLayout) findViewById(R.id.invoice_below_view);
        this.invoiceBelowLayout.setVisibility(View.GONE);
        this.moreInvoiceLayout = (RelativeLayout) findViewById(R.id.more_invoice_layout);
        this.moreInvoiceLayout.setVisibility(View.GONE);
        this.morePiecesText = (TextView) findViewById(R.id.more_invoice_pieces);
        this.invoiceMoneyLayout = (RelativeLayout) findViewById(R.id.invoice_money_layout);
        this.invoiceMoneyLayout.setVisibility(View.GONE);
        this.moreInvoiceDetailLayout = (LinearLayout) findViewById(R.id.more_invoice_detail);
        this.moreInvoiceDetailLayout.setVisibility(View.GONE);
        this.contentLayout = (LinearLayout) findViewById(R.id.base_content_);
        this.contentLayout.setVisibility(View.VISIBLE);
        this.switchCheckBox = (CheckBox) findViewById(R.id.switchSelecor);
        this.params = new InvoiceParams();
        this.invoiceAmountText = (TextView) findViewById(R.id.invoice_amount_number);
        this.totalMoneyText = (TextView) findViewById(R.id.total_invoice_money_number);
        // Inflated without a parent, so it is not shown by onCreate itself; other classes get it
        // through getLoadingView.
        this.loadingView = LayoutInflater.from(this).inflate(R.layout.base_loading_layout, null);
        this.invoiceList = (PullToRefreshListView) findViewById(R.id.invoice_list);
        this.next = (TextView) findViewById(R.id.next);
        this.next.setOnClickListener(this);
        // Starts as an empty object so that setupSwitch and the amount helpers have something to
        // read before the request in onResume returns.
        if (this.invoiceLastSuccessSubmitInfo == null) {
            this.invoiceLastSuccessSubmitInfo = new InvoiceLastSuccessSubmitInfo();
        }
        this.noMessageLayout = (RelativeLayout) findViewById(R.id.no_message_layout);
        // Touching the empty-state view triggers the refresh listener, which is how the user
        // retries after an empty result.
        this.noMessageLayout.setOnClickListener(new InvoiceJourneyRefreshClickListener(this));
        this.journeyAdapter = new InvoiceOrderItemAdapter(getApplicationContext());
        this.invoiceList.setAdapter(this.journeyAdapter);
        // scrollListener is assigned as a field of the list widget and not through a setter.
        this.invoiceList.scrollListener = new InvoiceJourneyScrollListener(this);
        this.invoiceList.setOnItemClickListener(new InvoiceJourneyItemClickListener(this));
        this.invoiceList.setOnRefreshListener(new InvoiceJourneyPullRefreshListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh request on every resume, so the amount cap is fetched again after returning from
        // another screen, such as InvoiceInfoActivity.
        this.lastSubmitRequest = new InvoiceLastSuccessSubmitRequest();
        MapiRequestDispatcher.send(this, this.lastSubmitRequest, new InvoiceLastSubmitCallback(this));
        if (PrefsUtils.getBoolean("isBackToMoneyOrJourneyActivity", false)) {
            PrefsUtils.putBoolean("isBackToMoneyOrJourneyActivity", false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is only registered on the trip-detail path, and unregistering one that was
        // never registered throws IllegalArgumentException, hence the same condition here.
        if (this.addressReceiver != null && this.fromTripDetail) {
            unregisterReceiver(this.addressReceiver);
        }
    }

    /**
     * Shows the last submitted invoice amount (0 when there is no info), installs the switch
     * listener, and then refreshes the piece label to match the switch state.
     */
    public static void setupSwitch(InvoiceJourneyActivity activity) {
        int i;
        if (activity.invoiceLastSuccessSubmitInfo != null) {
            i = (int) activity.invoiceLastSuccessSubmitInfo.invoiceAmount;
        } else {
            i = 0;
        }
        activity.invoiceAmountText.setText(activity.getString(R.string.rmb_fuhao) + i);
        activity.switchCheckBox.setOnCheckedChangeListener(new InvoiceJourneyCheckedListener(activity));
        activity.updatePieceText();
    }

    /**
     * Returns -1 for a null adapter; otherwise returns the sum of checked amounts. Pass one tops
     * up each checked order that is below its full amount by adding order i's current amount,
     * capped at the full amount, and adds each checked amount to the sum. Pass two gives each
     * unchecked order the room left under invoiceAmount. Example: a checked order at prefix+30 of
     * prefix+50 with order i at prefix+40 gives 70, capped to prefix+50.
     */
    public static int distributeAmount(InvoiceJourneyActivity invoiceJourneyActivity, InvoiceOrderItemAdapter addapter, int i) {
        if (addapter == null) {
            return -1;
        }
        int checkedSum = 0;
        for (int n = 0; n < addapter.getCount(); n++) {
            InvoiveOrderItemInfo orderItem = addapter.getOrderItem(n);
            if (orderItem.isChecked) {
                // Only partly covered checked orders are topped up; a fully covered one goes
                // straight to the sum.
                if (Integer.parseInt(orderItem.mayOrderAmount.substring(1)) < Integer.parseInt(orderItem.firstOrderAmountNumebr2.substring(1))) {
                    int parseInt = Integer.parseInt(addapter.getOrderItem(i).mayOrderAmount.substring(1)) + Integer.parseInt(orderItem.mayOrderAmount.substring(1));
                    if (parseInt < Integer.parseInt(orderItem.firstOrderAmountNumebr2.substring(1))) {
                        orderItem.mayOrderAmount = invoiceJourneyActivity.getString(R.string.rmb_fuhao) + parseInt;
                    } else {
                        orderItem.mayOrderAmount = orderItem.firstOrderAmountNumebr2;
                    }
                }
                checkedSum += Integer.parseInt(orderItem.mayOrderAmount.substring(1));
            }
        }
        int total = checkedSum;
        for (int n = 0; n < addapter.getCount(); n++) {
            InvoiveOrderItemInfo orderItem = addapter.getOrderItem(n);
            if (!orderItem.isChecked && invoiceJourneyActivity.invoiceLastSuccessSubmitInfo != null) {
                // With invoiceAmount 100 and total 90, an unchecked order of prefix+50 gets
                // prefix+10; with total 100 or more it gets prefix+0.
                if (((int) invoiceJourneyActivity.invoiceLastSuccessSubmitInfo.invoiceAmount) > total) {
                    int remaining = ((int) invoiceJourneyActivity.invoiceLastSuccessSubmitInfo.invoiceAmount) - total;
                    if (remaining < Integer.parseInt(orderItem.firstOrderAmountNumebr2.substring(1))) {
                        orderItem.mayOrderAmount = invoiceJourneyActivity.getString(R.string.rmb_fuhao) + String.valueOf(remaining);
                    } else {
                        orderItem.mayOrderAmount = orderItem.firstOrderAmountNumebr2;
                    }
                } else {
                    orderItem.mayOrderAmount = invoiceJourneyActivity.getString(R.string.rmb_fuhao) + "0";
                }
            }
        }
        return total;
    }

    public static void loadPriorSetList(InvoiceJourneyActivity activity) {
        activity.priorSetListRequest = new InvoicePriorSetListRequest();
        MapiRequestDispatcher.send(activity, activity.priorSetListRequest, new InvoicePriorSetCallback(activity));
    }

    /**
     * Builds a page request filtered by the trip's order id, or by payMode on the family screen;
     * otherwise neither is set. The page number comes from size, so paging callers must advance it
     * with nextPage first, and mode switches must reset it with clearSelection first.
     */
    private void loadJourneyList(boolean reload) {
        this.journeyListRequest = new InvoiceJourneyListRequest();
        if (this.fromTripDetail) {
            this.journeyListRequest.setTrimOrderId(this.orderId);
        } else if (getIntent().getBooleanExtra("isFamily", false)) {
            this.journeyListRequest.setType(this.payMode);
        }
        this.journeyListRequest.setPageSize(InvoiceJourneyListRequest.PageSize);
        this.journeyListRequest.setPageNo(this.size);
        MapiRequestDispatcher.send(this, this.journeyListRequest, new InvoiceJourneyListCallback(this, reload));
        this.reload = reload;
    }

    @Override
    public void onClick(View view) {
        // The join point is built before the body runs, and the finally block reports the click
        // even if the handling throws.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            if (view.getId() == R.id.back_title) {
                onBackPressed();
            } else if (view.getId() != R.id.next) {
                if (view.getId() == R.id.person) {
                    this.payMode = 1;
                    this.modeSwitching = true;
                    updateModeButtons(this.payMode);
                    // clearSelection must run before loadJourneyList so that the request asks for
                    // page 1 and the old picks are gone when the new list arrives.
                    clearSelection();
                    loadJourneyList(true);
                } else if (view.getId() == R.id.family) {
                    this.payMode = 4;
                    this.modeSwitching = true;
                    updateModeButtons(this.payMode);
                    clearSelection();
                    loadJourneyList(true);
                }
            } else if (!AppUtils.isFastDoubleClick()) {
                // Copies the selected ids into an array, since the extra is sent as String[] under
                // selectedOrderIdKey.
                String[] strArr = this.selectedOrderIds.toArray(new String[this.selectedOrderIds.size()]);
                Intent intent = new Intent(this, InvoiceInfoActivity.class);
                intent.putExtra(totalMoneyKey, this.params.totalMoney);
                intent.putExtra(countKey, this.params.invoiceCount);
                intent.putExtra(phoneKey, PilotApp.getAccount().tel);
                intent.putExtra(selectedOrderIdKey, strArr);
                if (this.invoiceLastSuccessSubmitInfo != null) {
                    intent.putExtra("last_request_invoice", this.invoiceLastSuccessSubmitInfo);
                }
                intent.putExtra("addressBundle", this.addressBundle);
                if (this.switchCheckBox.isChecked()) {
                    intent.putExtra("switchSelecorChecked", true);
                } else {
                    intent.putExtra("switchSelecorChecked", false);
                }
                intent.putExtra("isMoneyType", false);
                // The request code lets onActivityResult match this launch.
                startActivityForResult(intent, invoiceInfoRequestCode);
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    /**
     * Highlights the chosen mode: 1 marks person, 4 marks family, and any other value leaves both
     * buttons unchanged.
     */
    private void updateModeButtons(int i) {
        if (i == 1) {
            this.personText.setBackgroundResource(R.drawable.person_family_selecked);
            this.personText.setTextColor(getResources().getColor(R.color.common_color_ten_c7a770));
            this.familyText.setBackgroundResource(R.color.transparent);
            this.familyText.setTextColor(getResources().getColor(R.color.white));
        } else if (i == 4) {
            this.personText.setBackgroundResource(R.color.transparent);
            this.personText.setTextColor(Color.WHITE);
            this.familyText.setBackgroundResource(R.drawable.person_family_selecked);
            this.familyText.setTextColor(getResources().getColor(R.color.common_color_ten_c7a770));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any result that is not this screen's request code with RESULT_OK (0 here) ends this
        // activity with failResultCode (-1).
        if (requestCode != invoiceInfoRequestCode || resultCode != RESULT_OK) {
            setResult(failResultCode);
            finish();
        } else if (intent != null && intent.getBooleanExtra("isreturnMyUserInvoice", false)) {
            // After a completed submission, the invoice list opens, local selection and params are
            // reset, and this screen finishes with RESULT_OK.
            startActivity(new Intent(this, InvoiceListActivity.class));
            clearSelection();
            if (this.params != null) {
                this.params.invoiceCount = "";
                this.params.totalMoney = "";
                this.params.selectedIds = null;
            }
            intent.putExtra("isreturnMyUserInvoice", false);
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Receives the address result that ParseAddressService broadcasts under BROADCAST_ACTION and
     * stores its "bundle" extra; if a broadcast arrives after the user pressed next, the
     * already-started InvoiceInfoActivity does not receive it.
     */
    final class AddressBundleReceiver extends BroadcastReceiver {
        AddressBundleReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            InvoiceJourneyActivity.this.addressBundle = intent.getBundleExtra("bundle");
        }
    }
}
