/*
 * Shows a paged list of past invoices, with pull-to-refresh and an empty panel that reloads when
 * tapped. onCreate binds the views, hands this activity to the adapter and to each listener
 * object, then requests the first page. fetchInvoices sends one history request per call, using
 * the current pageNo and a fixed page size. Its callback is told whether this is a first request.
 * The public static methods give those helper classes access to private state: the page counter,
 * the hasMore flag, the item list and the loading view. They also let them switch between the list
 * and the empty panel.
 */
package com.lorvalix.biz.mine.invoice.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshSwapeListView;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.invoice.mode.InvoiceItemInfo;
import com.lorvalix.biz.mine.invoice.request.InvoiceDeleteRequest;
import com.lorvalix.biz.mine.invoice.request.InvoiceHistoryListRequest;

import java.util.ArrayList;
import java.util.List;

import unnamed.InvoiceItemAdapter;
import unnamed.InvoiceListBackClickListener;
import unnamed.InvoiceListHistoryCallback;
import unnamed.InvoiceListItemClickListener;
import unnamed.InvoiceListPullRefreshListener;
import unnamed.InvoiceListReloadClickListener;
import unnamed.InvoiceListScrollListener;
import unnamed.MapiRequestDispatcher;
import com.ixratia.ucar.pilot.R;

/**
 * 发票：列表
 */
public class InvoiceListActivity extends BaseActivity {
    /**
     * 下拉刷新
     */
    public PullToRefreshSwapeListView listView;

    /**
     * 无消息面板
     */
    private View noMessageLayout;

    public InvoiceDeleteRequest deleteRequest;
    private InvoiceItemAdapter adapter;
    private InvoiceHistoryListRequest historyListRequest;

    // 本地加载更多的view
    private View loadingView;

    /**
     * Backing list returned by getInvoiceItems. It starts empty and this class never replaces it,
     * so every holder of the reference sees the same list.
     */
    private List<InvoiceItemInfo> invoiceItems = new ArrayList<InvoiceItemInfo>();
    private boolean hasMore = true; // 是否有更多

    /**
     * Page sent by fetchInvoices, which reads it without changing it. Callers move it beforehand
     * with resetPageNo, which sets it back to 1, or with nextPageNo.
     */
    private int pageNo = 1; // 当前读取第几页
    private int count = 0;
    /**
     * Overwritten with the isFirstRequst argument on each fetchInvoices call.
     */
    private boolean isRefreshing = false; //记录当前是刷新还是加载更多状态

    public boolean isLoading = false; // flag:正在加载中

    public static PullToRefreshSwapeListView getListView(InvoiceListActivity activity) {
        return activity.listView;
    }

    public static void loadInvoices(InvoiceListActivity activity, boolean isFirstRequst) {
        activity.fetchInvoices(isFirstRequst);
    }

    public static InvoiceItemAdapter getAdapter(InvoiceListActivity activity) {
        return activity.adapter;
    }

    /**
     * Returns the value it stored, so a caller can assign and test in one expression.
     */
    public static boolean setHasMore(InvoiceListActivity activity, boolean hasMore) {
        activity.hasMore = hasMore;
        return hasMore;
    }

    public static View getLoadingView(InvoiceListActivity activity) {
        return activity.loadingView;
    }

    public static int resetPageNo(InvoiceListActivity activity) {
        activity.pageNo = 1;
        return 1;
    }

    public static List getInvoiceItems(InvoiceListActivity activity) {
        return activity.invoiceItems;
    }

    /**
     * Pre-increment: with pageNo at 1 this stores 2 and returns 2.
     */
    public static int nextPageNo(InvoiceListActivity activity) {
        return ++activity.pageNo;
    }

    /**
     * 隐藏列表，显示无消息面板
     */
    public static void showEmpty(InvoiceListActivity activity) {
        // Both views are bound in onCreate, so this method and showList must only run after it.
        activity.listView.setVisibility(View.GONE);
        activity.noMessageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示列表，隐藏无消息面板
     */
    public static void showList(InvoiceListActivity activity) {
        activity.listView.setVisibility(View.VISIBLE);
        activity.noMessageLayout.setVisibility(View.GONE);
    }

    public static boolean hasMore(InvoiceListActivity activity) {
        return activity.hasMore;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_record_layout);

        findViewById(R.id.back_title).setOnClickListener(new InvoiceListBackClickListener(this));

        // Inflated with no parent, so it is not on screen until whoever gets it through
        // getLoadingView attaches it.
        loadingView = LayoutInflater.from(context).inflate(R.layout.base_loading_layout, null);

        noMessageLayout = findViewById(R.id.no_message_layout);
        listView = (PullToRefreshSwapeListView) findViewById(R.id.push_list);

        listView.setFocusable(false);
        listView.setFocusableInTouchMode(false);

        adapter = new InvoiceItemAdapter(this);
        listView.setAdapter(adapter);

        // Tapping the empty panel triggers a reload through this listener.
        noMessageLayout.setOnClickListener(new InvoiceListReloadClickListener(this));
        listView.scrollListener = new InvoiceListScrollListener(this);
        listView.setOnRefreshListener(new InvoiceListPullRefreshListener(this));

        listView.setOnItemClickListener(new InvoiceListItemClickListener(this));

        // First load: pageNo is still 1, and the callback is told this is a first request.
        fetchInvoices(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 请求历史发票
     */
    private void fetchInvoices(boolean isFirstRequst) {

        isRefreshing = isFirstRequst;

        // A new request object on every call; the field keeps only the latest one.
        historyListRequest = new InvoiceHistoryListRequest();

        historyListRequest.setPageNo(pageNo);
        historyListRequest.setPageSize(InvoiceHistoryListRequest.PageSize);

        MapiRequestDispatcher.send(this, historyListRequest, new InvoiceListHistoryCallback(this,isFirstRequst));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
