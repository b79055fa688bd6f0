/*
 * Screen that lists saved invoice presets; the user picks one to send back to the calling screen
 * or opens the add screen from it. onCreate wires the title bar, list, adapter and empty-state
 * layout, then starts a load with reload set to true, and the reply goes to
 * PriorSetListInfoCallback. Static helpers give outside listener and callback classes access to
 * the list view, adapter, add button and invoiceList, and let them switch between the list and the
 * empty-state layout. When a child screen returns with either request code handled in
 * onActivityResult, the list is shown again and reloaded.
 */
package com.lorvalix.biz.mine.invoice.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshSwapeListView;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.invoice.request.InvoicePriorSetDeleteRequest;
import com.lorvalix.biz.mine.invoice.request.InvoicePriorSetListRequest;

import java.util.ArrayList;
import java.util.List;

import com.ixratia.ucar.pilot.R;
import unnamed.MapiRequestDispatcher;
import unnamed.InfoBackClickListener;
import unnamed.InfoEditClickListener;
import unnamed.InfoSubmitClickListener;
import unnamed.InfoItemClickListener;
import unnamed.PriorSetListInfoCallback;
import unnamed.InvoicePriorSetInfoAdapter;
import unnamed.InvoicePriorSetData;

public class InvoicePriorSetInfoActivity extends BaseActivity {
    // back返回按钮
    private ImageView backView = null;
    // 添加按钮
    private TextView addButton = null;
    // 是否刷新
    private boolean reload = false;
    // 发票list列表
    private List<InvoicePriorSetData> invoiceList = new ArrayList<>();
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
    // 发票默认名称
    String invoiceDefaultName = "";
    // 发票Id
    String invoiceDefaultId = "";
    // 预设发票列表listview
    public PullToRefreshSwapeListView preSetList;
    // 无数据提示布局
    private RelativeLayout noMessageLayout;
    // 预设发票列表adapter
    public InvoicePriorSetInfoAdapter adapter;
    // 删除预设发票
    public InvoicePriorSetDeleteRequest deleteRequest;
    // 预设发票列表请求
    private InvoicePriorSetListRequest listRequest;
    // 从发票列表带过来的上次提交数据
    public Bundle lastSubmitBundle = new Bundle();
    // 启动时传入的fromEnter标志
    public boolean fromEnter = false;

    /**
     * 点击系统后退按钮
     */
    @Override
    public void onBackPressed() {
        // Adds nothing to the default back handling, so no result is set here. The caller gets
        // RESULT_CANCELED unless returnSelectedInvoice has already run.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_prior_set_info);
        // 获取上次提交数据！
        lastSubmitBundle = getIntent().getBundleExtra("lastSubmitBundle");
        // 获取fromEnter标志
        fromEnter = getIntent().getBooleanExtra("fromEnter", false);
        // title
        initTitle(R.string.invoice_info_setting);
        //back按钮
        backView = (ImageView) findViewById(R.id.back_title);

        //添加按钮
        addButton = (TextView) findViewById(R.id.text_btn);
        addButton.setText(getResources().getString(R.string.add_pre_set_invoice));

        //点击事件
        //返回
        backView.setOnClickListener(new InfoBackClickListener(this));

        //添加
        addButton.setOnClickListener(new InfoEditClickListener(this));

        // 初始化控件
        // 预设发票列表listview
        preSetList = (PullToRefreshSwapeListView) findViewById(R.id.pre_set_list);
        // Keeps the list view from taking focus in either touch or non-touch mode.
        preSetList.setFocusable(false);
        preSetList.setFocusableInTouchMode(false);
        adapter = new InvoicePriorSetInfoAdapter(this);
        // 刷新列表设置adpater
        preSetList.setAdapter(adapter);
        // 无数据提示布局
        noMessageLayout = (RelativeLayout) findViewById(R.id.no_message_layout);
        // 无数据提时布局点击事件
        noMessageLayout.setOnClickListener(new InfoSubmitClickListener(this));
        // 设置默认item点击事件
        preSetList.setOnItemClickListener(new InfoItemClickListener(this));
        // 获取预设发票列表
        loadInvoices(true);
    }

    /**
     * 获取预设发票列表
     */
    private void loadInvoices(boolean reload) {
        // Stores the flag on the activity and also hands it to the callback. A new request object
        // is built for every load.
        this.reload = reload;
        listRequest = new InvoicePriorSetListRequest();
        MapiRequestDispatcher.send(this, listRequest, new PriorSetListInfoCallback(this, reload));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled alike. The "保存成功" toast appears only on RESULT_OK, but
        // the list is shown and reloaded whatever the result, so a cancelled child screen still
        // triggers a fresh load. Other codes are ignored.
        switch (requestCode) {
            case 10202:
                if (resultCode == RESULT_OK) {
                    showToast("保存成功");
                }
                showList();
                loadInvoices(true);
                break;
            case 10203:
                if (resultCode == RESULT_OK) {
                    showToast("保存成功");
                }
                showList();
                loadInvoices(true);
                break;
        }
    }

    /**
     * Shows the list and hides the empty-state layout; showEmptyState does the reverse.
     */
    private void showList() {
        preSetList.setVisibility(View.VISIBLE);
        noMessageLayout.setVisibility(View.GONE);
    }

    /**
     * 提交数据至上个界面
     */
    public static void returnSelectedInvoice(InvoicePriorSetInfoActivity activity, int position) {
        // position is one greater than the index into invoiceList, so position 1 selects element
        // 0. It must lie between 1 and the list size, or get throws IndexOutOfBoundsException.
        if (activity.invoiceList != null) {
            // Head, receiver, phone, city, address and name replace the activity's fields only
            // when non-empty. An empty value in the chosen entry leaves the field as it was, which
            // is the empty string unless an earlier call set it.
            if (!TextUtils.isEmpty(activity.invoiceList.get(position - 1).invoiceHead)) {
                activity.invoiceHead = activity.invoiceList.get(position - 1).invoiceHead;
            }
            if (!TextUtils.isEmpty(activity.invoiceList.get(position - 1).receivePerson)) {
                activity.receivePerson = activity.invoiceList.get(position - 1).receivePerson;
            }
            if (!TextUtils.isEmpty(activity.invoiceList.get(position - 1).receivePhone)) {
                activity.receivePhone = activity.invoiceList.get(position - 1).receivePhone;
            }
            if (!TextUtils.isEmpty(activity.invoiceList.get(position - 1).invoiceCity)) {
                activity.invoiceCity = activity.invoiceList.get(position - 1).invoiceCity;
            }
            if (!TextUtils.isEmpty(activity.invoiceList.get(position - 1).invoiceAddress)) {
                activity.invoiceAddress = activity.invoiceList.get(position - 1).invoiceAddress;
            }
            // The id is copied whenever it is not null, even when it is empty.
            if (activity.invoiceList.get(position - 1).invoiceDefaultId != null) {
                activity.invoiceDefaultId = activity.invoiceList.get(position - 1).invoiceDefaultId;
            }
            if (!TextUtils.isEmpty(activity.invoiceList.get(position - 1).invoiceDefaultName)) {
                activity.invoiceDefaultName = activity.invoiceList.get(position - 1).invoiceDefaultName;
            }
            Intent intent = new Intent();
            intent.putExtra("invoiceDefaultId", activity.invoiceDefaultId);
            intent.putExtra("invoiceDefaultName", activity.invoiceDefaultName);
            intent.putExtra("invoiceHead", activity.invoiceHead);
            intent.putExtra("receivePerson", activity.receivePerson);
            intent.putExtra("receivePhone", activity.receivePhone);
            intent.putExtra("invoiceCity", activity.invoiceCity);
            intent.putExtra("invoiceAddress", activity.invoiceAddress);
            // The remaining values are taken straight from the entry, null or empty included. The
            // taxpayer number travels under the key "tax".
            intent.putExtra("tax",activity.invoiceList.get(position - 1).taxpayerIdentiNumber);
            intent.putExtra("registereAddress",activity.invoiceList.get(position - 1).registereAddress);
            intent.putExtra("registereMobile",activity.invoiceList.get(position - 1).registereMobile);
            intent.putExtra("openBank",activity.invoiceList.get(position - 1).openBank);
            intent.putExtra("bankAccount",activity.invoiceList.get(position - 1).bankAccount);
            intent.putExtra("remark",activity.invoiceList.get(position - 1).remark);
            // RESULT_OK and the extras are set before finish so the caller receives them.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * 重新加载数据
     */
    public static void reloadList(InvoicePriorSetInfoActivity activity, boolean isELoad) {
        // Lets outside classes start a load; isELoad becomes the reload flag passed to the
        // callback.
        activity.loadInvoices(isELoad);
    }

    /**
     * 获取预设发票数据
     */
    public static List getInvoiceList(InvoicePriorSetInfoActivity activity) {
        // Returns the activity's own list instance, the one returnSelectedInvoice reads, so
        // changes made through it are seen there.
        return activity.invoiceList;
    }

    /**
     * 获取预设发票列表listview
     */
    public static PullToRefreshSwapeListView getPreSetList(InvoicePriorSetInfoActivity activity) {
        return activity.preSetList;
    }

    /**
     * 添加发票组件
     */
    public static TextView getAddButton(InvoicePriorSetInfoActivity activity) {
        return activity.addButton;
    }

    /**
     * 展示无数据页面
     */
    public static void showEmptyState(InvoicePriorSetInfoActivity activity) {
        // Hides the list and shows the empty-state layout, whose click listener was attached in
        // onCreate.
        activity.preSetList.setVisibility(View.GONE);
        activity.noMessageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 展示有数据页面
     */
    public static void showListPage(InvoicePriorSetInfoActivity activity) {
        activity.showList();
    }

    /**
     * @return 预设发票List adapter
     */
    public static InvoicePriorSetInfoAdapter getAdapter(InvoicePriorSetInfoActivity activity) {
        return activity.adapter;
    }
}
