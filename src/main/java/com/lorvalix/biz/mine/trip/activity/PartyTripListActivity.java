/*
 * Shows a pull-to-refresh list of trips loaded in pages of 15 and opens a detail screen for a
 * tapped trip. onCreate looks up the views, attaches the listeners and adapter, and then calls
 * loadFirstPage. loadNextPage reuses the same request object, with a page number worked out from
 * the adapter's item count. showEmptyState and showContentState switch between the list container
 * and the empty view, and openTripDetail picks one of two target screens from the item's map flag.
 */
package com.lorvalix.biz.mine.trip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshSwapeListView;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.trip.mapi.partytriplist.PartyTripListRequest;
import com.lorvalix.biz.mine.trip.mode.TripListItemEntry;

import unnamed.MapiRequestDispatcher;
import unnamed.PartyTripBackClickListener;
import unnamed.PartyTripCloseClickListener;
import unnamed.PartyTripInitialCallback;
import unnamed.PartyTripListCallback;
import unnamed.PartyTripRefreshListener;
import unnamed.PartyTripScrollListener;
import com.ixratia.ucar.pilot.R;
import unnamed.ServiceLocator;
import unnamed.MyTripListAdapter;

public class PartyTripListActivity extends BaseActivity {
    public PullToRefreshSwapeListView refreshListView;
    public MyTripListAdapter adapter;
    private RelativeLayout noItemLayout;
    private LinearLayout contentLayout;
    private LinearLayout noContentLayout;
    private PartyTripListRequest request;
    private int pageNo;
    public boolean hasMore;

    /**
     * Static and taking the activity as a parameter, so code holding a reference to the activity
     * can switch its views; the content layout is only hidden, so showContentState can bring it
     * back.
     */
    public static void showEmptyState(PartyTripListActivity activity) {
        activity.contentLayout.setVisibility(View.GONE);
        activity.noItemLayout.setVisibility(View.VISIBLE);
    }

    public static void showContentState(PartyTripListActivity activity) {
        activity.contentLayout.setVisibility(View.VISIBLE);
        activity.noItemLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_list);
        // One request object is created here and changed for every load, so the page number and
        // size are set again before each send.
        request = new PartyTripListRequest();
        noItemLayout = (RelativeLayout) findViewById(R.id.no_item_layout);
        contentLayout = (LinearLayout) findViewById(R.id.base_content_);
        noContentLayout = (LinearLayout) findViewById(R.id.no_content_);
        noContentLayout.setOnClickListener(new PartyTripBackClickListener(this));
        findViewById(R.id.back_btn).setOnClickListener(new PartyTripCloseClickListener(this));
        refreshListView = (PullToRefreshSwapeListView) findViewById(R.id.pull_refresh_list);
        adapter = new MyTripListAdapter(PartyTripListActivity.this);
        refreshListView.setAdapter(adapter);
        refreshListView.setPullRefreshEnabled(true);
        refreshListView.setFocusable(false);
        refreshListView.setFocusableInTouchMode(false);
        refreshListView.scrollListener = new PartyTripScrollListener(this);
        refreshListView.setOnRefreshListener(new PartyTripRefreshListener(this));
        // The first load passes false for isFreshing; here the flag is only handed on to the
        // callback.
        loadFirstPage(false);
    }

    public final void loadFirstPage(boolean isFreshing) {
        // The pageNo field is set to 1 here but loadNextPage does not read it.
        pageNo = 1;
        request.setPageNo(pageNo);
        request.setPageSize(15);
        MapiRequestDispatcher.send(this, request, new PartyTripListCallback(this, isFreshing));
    }

    // The next page number is derived from how many items are already loaded.
    public final void loadNextPage() {
        // With 30 items this asks for page 3 (30/15+1); with 0 items it asks for page 1; with 20
        // items integer division gives page 2 again.
        request.setPageNo(adapter.getCount() / 15 + 1);
        request.setPageSize(15);
        MapiRequestDispatcher.send(this, request, new PartyTripInitialCallback(this));
    }

    public final void openTripDetail(TripListItemEntry data) {
        ServiceLocator.getWalletService().onEvent(context, "XC_gr_xq");
        // When the flag is set, the boarding coordinates go as strings along with the order id
        // under "order_id"; otherwise TripDetailActivity gets the id under "orderId". Both
        // branches start the screen with the same request code.
        if (data.getIsShowMap()) {
            Intent intent = new Intent();
            intent.setClassName(this, "com.lorvalix.rollorder.activity.DispatchActivity");
            intent.putExtra("upLat", String.valueOf(data.getBoardLat()));
            intent.putExtra("upLng", String.valueOf(data.getBoardLon()));
            intent.putExtra("order_id", data.getOrderid());
            startActivityForResult(intent, 0x2AF7);
        } else {
            Intent intent = new Intent(this, TripDetailActivity.class);
            intent.putExtra("orderId", data.getOrderid());
            startActivityForResult(intent, 0x2AF7);
        }
    }
}
