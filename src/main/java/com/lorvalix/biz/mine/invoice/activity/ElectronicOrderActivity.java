/*
 * Shows a paged, pull-to-refresh list of orders and sends the ids of the items marked checked,
 * together with an email address, in one send request. onCreate binds the views and builds a list
 * request, and the inner paging controller receives that same request. The address filter activity
 * is started for a result, and its order ids are fed back into that request while the dates and
 * the selection are cleared. Clicks are handled by separate listener objects built with this
 * activity. The selected count is kept here and mirrored into the count label and the submit
 * button.
 */
package com.lorvalix.biz.mine.invoice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshAdapterViewBase;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshBase;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshListView;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mapi.BaseListHttpRequest;
import com.lorvalix.base.mode.BaseEntry;
import com.lorvalix.biz.mine.invoice.fragment.ElectronicOrderTimeFilterFragment;
import com.lorvalix.biz.mine.invoice.mode.ElectronicOrderItemInfo;
import com.lorvalix.biz.mine.invoice.request.ElectronicOrderListRequest;
import com.lorvalix.biz.mine.invoice.request.ElectronicOrderSendRequest;

import java.util.ArrayList;

import com.ixratia.ucar.pilot.R;
import unnamed.AppUtils;
import unnamed.ElectronicOrderFinishClickListener;
import unnamed.ElectronicOrderHideInputClickListener;
import unnamed.ElectronicOrderItemAdapter;
import unnamed.ElectronicOrderItemClickListener;
import unnamed.ElectronicOrderMapiCallback;
import unnamed.ElectronicOrderRefreshClickListener;
import unnamed.ElectronicOrderFilterClickListener;
import unnamed.ElectronicOrderSubmitClickListener;
import unnamed.ElectronicOrderResultCallback;
import unnamed.FieldEncryptor;
import unnamed.ListPagingHelper;
import unnamed.MapiRequestDispatcher;

public class ElectronicOrderActivity extends BaseActivity {


    private ImageView backButton;
    private ElectronicOrderItemAdapter orderAdapter;
    private ElectronicOrderListRequest orderListRequest;
    /**
     * Paging helper built in onCreate around the same request object that onActivityResult later
     * reconfigures through setParams.
     */
    private ElectronicOrderListController listController;
    /**
     * Date bounds handed to the list request by setParams; the static setters change them, and
     * onActivityResult resets both to empty.
     */
    private String startDate = "", endDate = "";
    private RelativeLayout noMessageLayout;
    private TextView selectedCountText, submitButton, noItemImageText;
    private EditText emailEdit;
    /**
     * Number of orders counted as selected; it starts at 0, is changed only by the increment,
     * decrement and clear methods in this class, and is shown in selectedCountText.
     */
    private int selectedCount = 0;
    /**
     * Order ids from the last address filter result; it starts as an empty array and is set back
     * to one right after each result is applied.
     */
    private String[] addressFilterOrderIds = new String[0];

    /**
     * Pairs the startActivityForResult call in openAddressFilter with the check in
     * onActivityResult.
     */
    private final static int ELECTRONIC_FILTER_REQUEST_CODE = 10080;

    private Button timeFilterButton, addressFilterButton;
    private PullToRefreshListView orderListView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_order_layout);
        backButton = (ImageView) findViewById(R.id.back_title);
        timeFilterButton = (Button) findViewById(R.id.time_filter_btn);
        addressFilterButton = (Button) findViewById(R.id.address_filter_btn);
        orderListView = (PullToRefreshListView) findViewById(R.id.elec_order_list);
        noMessageLayout = (RelativeLayout) findViewById(R.id.no_message_layout);
        selectedCountText = (TextView) findViewById(R.id.commit_orders_count);
        submitButton = (TextView) findViewById(R.id.submit_click_btn);
        emailEdit = (EditText) findViewById(R.id.edit_email_address);
        noItemImageText = (TextView) findViewById(R.id.no_item_image);

        initTitle(R.string.myuser_electronic_activity_title);
        noItemImageText.setText(getResources().getString(R.string.electronic_order_no_item_tips));
        // selectedCount is still 0 here, so the label first reads the zero-count text.
        selectedCountText.setText(String.format(getResources().getString(R.string.electronic_orders_selected_orders_count), selectedCount));
        // Prefills the email from the logged-in account when one exists; otherwise the field keeps
        // what the layout gave it.
        if (PilotApp.getAccount() != null) emailEdit.setText(PilotApp.getAccount().email);
        orderListView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        orderAdapter = new ElectronicOrderItemAdapter(this);
        orderListRequest = new ElectronicOrderListRequest();
        // The controller gets the same instance stored in orderListRequest, so parameters set
        // later through that field reach the object the controller was given.
        listController = new ElectronicOrderListController(orderListView, orderAdapter, orderListRequest,
                ElectronicOrderItemInfo.class);
        listController.setLoading(false);
        orderListView.setOnItemClickListener(new ElectronicOrderItemClickListener(this));
        backButton.setOnClickListener(new ElectronicOrderFinishClickListener(this));
        timeFilterButton.setOnClickListener(new ElectronicOrderHideInputClickListener(this));
        addressFilterButton.setOnClickListener(new ElectronicOrderRefreshClickListener(this));
        noMessageLayout.setOnClickListener(new ElectronicOrderFilterClickListener(this));
        submitButton.setOnClickListener(new ElectronicOrderSubmitClickListener(this));
    }

    /**
     * Resets the count to 0, refreshes the label, and disables the submit button with the disabled
     * background. The views are null-checked, so nothing is done to them if they are not yet
     * bound. The isChecked flags on the adapter's items are not touched here.
     */
    private void clearSelection() {
        selectedCount = 0;
        if (selectedCountText != null) {
            selectedCountText.setText(String.format(getResources().
                    getString(R.string.electronic_orders_selected_orders_count), selectedCount));
        }
        if(submitButton != null){
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.myuser_button_disabled);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        // Acts only on a successful result, for this request code, that carries data; cancelled or
        // other results leave the list as it is.
        if (requestCode == ELECTRONIC_FILTER_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // Reads the order-id array that the filter activity put under its result key;
            // getStringArrayExtra gives null if that extra is absent.
            addressFilterOrderIds = data.getStringArrayExtra(ElectronicOrderAddressFilterActivity.ADDRESS_FILTER_RESULT_ORDER_ID);
            // Both dates are cleared so the rebuilt request carries only the address filter ids.
            startDate = endDate = "";
            clearSelection();
            orderListRequest.setParams(addressFilterOrderIds, startDate, endDate);
            if (listController != null) listController.setLoading(false);
            // Reset after setParams has received the ids, so getAddressFilterOrderIds returns an
            // empty array until the next result arrives.
            addressFilterOrderIds = new String[0];
        }
    }

    /**
     * Paging helper for this screen: it matches entries by order id and switches between the list
     * and the empty-state views as loading starts and succeeds.
     */
    public final class ElectronicOrderListController extends ListPagingHelper {

        public ElectronicOrderListController(
                      final PullToRefreshAdapterViewBase listView,
                      final ArrayAdapter<ElectronicOrderItemInfo> adapter,
                      final BaseListHttpRequest request,
                      final Class mclass) {
            super(listView, adapter, request, mclass);
        }

        @Override
        protected boolean allowsAnyResponse() {
            return true;
        }

        @Override
        protected boolean isSameEntry(final BaseEntry oldElement, final BaseEntry newElement) {
            ElectronicOrderItemInfo item1 = (ElectronicOrderItemInfo) oldElement;
            ElectronicOrderItemInfo item2 = (ElectronicOrderItemInfo) newElement;
            if (item1 != null && item2 != null) {
                if (item1.orderId != null && item2.orderId != null)
                    return item1.orderId.equalsIgnoreCase(item2.orderId);
            }
            return false;
        }

        @Override
        protected void onLoadStart() {
            orderListView.setVisibility(View.VISIBLE);
            noMessageLayout.setVisibility(View.GONE);
        }

        @Override
        protected void onLoadSuccess() {
            orderListView.setVisibility(View.GONE);
            noMessageLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onLoadFinish() {
            showToast(getApplication().getResources().getString(R.string.show_total_invoice_journey));
        }
    }

    /**
     * The public static accessors below give code outside the class, such as the listener objects
     * created in onCreate, read and write access to this activity's private fields.
     */
    public static ElectronicOrderItemAdapter getOrderAdapter(ElectronicOrderActivity electronicOrderActivity) {
        return electronicOrderActivity.orderAdapter;
    }

    public static int getSelectedCount(ElectronicOrderActivity electronicOrderActivity) {
        return electronicOrderActivity.selectedCount;
    }

    /**
     * Pre-decrement: it changes the count and returns the new value, so 3 becomes 2 and 2 is
     * returned; no lower bound is applied here.
     */
    public static int decrementSelectedCount(ElectronicOrderActivity electronicOrderActivity) {
        return --electronicOrderActivity.selectedCount;
    }

    public static TextView getSelectedCountText(ElectronicOrderActivity electronicOrderActivity) {
        return electronicOrderActivity.selectedCountText;
    }

    /**
     * Pre-increment: it returns the count after adding one, so 0 becomes 1 and 1 is returned.
     */
    public static int incrementSelectedCount(ElectronicOrderActivity electronicOrderActivity) {
        return ++electronicOrderActivity.selectedCount;
    }

    public static TextView getSubmitButton(ElectronicOrderActivity electronicOrderActivity) {
        return electronicOrderActivity.submitButton;
    }

    /**
     * Stores the start date and returns the argument unchanged, so a caller can assign and use it
     * in one expression.
     */
    public static String setStartDate(ElectronicOrderActivity electronicOrderActivity, String startDate) {electronicOrderActivity.startDate = startDate;return startDate;
    }

    public static String setEndDate(ElectronicOrderActivity electronicOrderActivity, String endDate) {
        electronicOrderActivity.endDate = endDate;return endDate;
    }

    public static ElectronicOrderListController getListController(ElectronicOrderActivity electronicOrderActivity) {
        return electronicOrderActivity.listController;
    }

    public static String getStartDate(ElectronicOrderActivity electronicOrderActivity) {
        return electronicOrderActivity.startDate;
    }

    public static String getEndDate(ElectronicOrderActivity electronicOrderActivity) {
        return electronicOrderActivity.endDate;
    }

    public static ElectronicOrderListRequest getOrderListRequest(ElectronicOrderActivity electronicOrderActivity) {
        return electronicOrderActivity.orderListRequest;
    }

    /**
     * Lets outside code run the private clearSelection.
     */
    public static void resetSelection(ElectronicOrderActivity electronicOrderActivity) {
         electronicOrderActivity.clearSelection();
    }

    /**
     * The whole body runs only when AppUtils.isDebugMode() is false; in debug mode the call does
     * nothing. Checks run in order: a blank or invalid email shows a tip and stops, and then a
     * null or empty adapter or a count of zero or less stops silently.
     */
    public static void submitOrders(ElectronicOrderActivity electronicOrderActivity) {
        if(!AppUtils.isDebugMode()){
            if (TextUtils.isEmpty(electronicOrderActivity.emailEdit.getText().toString()) ||
                    !FieldEncryptor.isValidEmail(electronicOrderActivity.emailEdit.getText().toString())) {
                electronicOrderActivity.showToast(electronicOrderActivity.getResources().getString(R.string.electronic_order_email_format_tip));
                return;
            }
            if (electronicOrderActivity.orderAdapter == null || electronicOrderActivity.orderAdapter.getCount() <= 0 || electronicOrderActivity.selectedCount <= 0) return;
            // Collects the ids of items whose isChecked flag is set, in adapter order; with three
            // items where the first and third are checked, the list holds the first id and then
            // the third.
            ArrayList<String> selectOrderIds = new ArrayList<>();
            for (int i = 0, count = electronicOrderActivity.orderAdapter.getCount(); i < count; i++) {
                ElectronicOrderItemInfo item = electronicOrderActivity.orderAdapter.getOrderItem(i);
                if (item != null && item.isChecked) {
                    selectOrderIds.add(item.orderId);
                }
            }
            // selectedCount is a separate counter from the flags, so this checks the flags
            // themselves and stops when none is set.
            if (selectOrderIds.size() == 0) {
                return;
            }
            ElectronicOrderSendRequest request = new ElectronicOrderSendRequest();
            request.setOrderId(selectOrderIds.toArray(new String[]{}));
            request.setEmail(electronicOrderActivity.emailEdit.getText().toString());
            // The button is disabled before dispatch, so it cannot start a second send through its
            // click listener while it stays disabled.
            electronicOrderActivity.submitButton.setEnabled(false);
            MapiRequestDispatcher.send(electronicOrderActivity, request,
                    new ElectronicOrderMapiCallback(electronicOrderActivity));
        }
    }

    /**
     * Creates the time filter fragment with a result callback bound to this activity and shows it
     * through showFragment.
     */
    public static void showTimeFilter(ElectronicOrderActivity electronicOrderActivity) {
        ElectronicOrderTimeFilterFragment timefragment = (ElectronicOrderTimeFilterFragment) BaseFragment
                .newInstance(electronicOrderActivity, ElectronicOrderTimeFilterFragment.class, null,
                        new ElectronicOrderResultCallback(electronicOrderActivity));
        electronicOrderActivity.showFragment(-1, timefragment);
    }

    public static String[] getAddressFilterOrderIds(ElectronicOrderActivity electronicOrderActivity) {
        return electronicOrderActivity.addressFilterOrderIds;
    }

    /**
     * Opens the address filter screen for a result; the reply returns to onActivityResult under
     * ELECTRONIC_FILTER_REQUEST_CODE.
     */
    public static void openAddressFilter(ElectronicOrderActivity electronicOrderActivity) {
        Intent intent = new Intent(electronicOrderActivity, ElectronicOrderAddressFilterActivity.class);
        electronicOrderActivity.startActivityForResult(intent, ELECTRONIC_FILTER_REQUEST_CODE);
    }

}
