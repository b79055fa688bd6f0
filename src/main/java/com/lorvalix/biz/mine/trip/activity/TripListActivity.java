/*
 * Trip list screen that wires tabs, two kind filters, a pull-to-refresh list and a countdown task
 * to a presenter that does the loading. onCreate looks up the views, attaches listener objects
 * built around the activity or the presenter, creates the presenter and adapter, picks the
 * starting kind from the intent and starts the first load. Two int fields carry the state:
 * listType is the kind of list and filterType the ucar tab, and the static helpers let other
 * classes change them. The countdown task is posted on resume and removed on pause.
 */
package com.lorvalix.biz.mine.trip.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cytavia.trip.activity.TCarTripDetailActivity;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshSwapeListView;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.trip.mode.TripListItemEntry;

import unnamed.MarkAllReadClickListener;
import unnamed.PartyTripOpenClickListener;
import unnamed.MyTripListAdapter;
import unnamed.TripListCloseListener;
import unnamed.TripListFilterOneClickListener;
import unnamed.TripListFilterOneListener;
import unnamed.TripListFilterThreeListener;
import unnamed.TripListFilterTwoClickListener;
import unnamed.TripListFilterTwoListener;
import unnamed.TripListPollingTask;
import unnamed.TripListPresenter;
import unnamed.TripListRefreshListener;
import unnamed.TripListPullRefreshListener;
import unnamed.TripListScrollListener;

/**
 * The user's trips. Two filters pick the kind (1 ucar, 4 taxi); for ucar trips the tabs pick
 * personal (1), company (2) or family (3) trips. TripListPresenter sends TripListRequest,
 * FamilyTripListRequest or TCARTripListRequest for the chosen kind and fills the list. Opened
 * with the extra "tp" = "tcar" it starts on taxi trips. It hands back RESULT_OK when closed.
 */
public class TripListActivity extends BaseActivity {

    /** Request code of the trip detail screens; the list reloads when one returns. */
    public static final int REQUEST_TRIP_DETAIL = 0x2AF7;

    /** 1 personal, 2 company, 3 family, 4 taxi trips. */
    public int listType = 1;
    /** The selected ucar tab (1 personal, 2 company, 3 family). */
    private int filterType = 1;

    public View tripTypeBar;
    public View personalTab;
    public View companyTab;
    public View familyTab;
    public View personalTabLine;
    public View companyTabLine;
    public View familyTabLine;
    public View companyDivider;
    public View familyDivider;
    public View listContainer;
    public View emptyView;
    public AlertDialog myDialog;
    public AlertDialog tipDialog;
    public MyTripListAdapter tripAdapter;

    private View tabBarLayout;
    private View filterOne;
    private View filterTwo;
    private View partyEntry;
    private PullToRefreshSwapeListView refreshListView;
    private TripListPresenter tripList;
    private TripListPollingTask pollingTask;

    /**
     * This and getTripListView return the same presenter field, which is null until onCreate has
     * run.
     */
    public static TripListPresenter getTripList(TripListActivity activity) {
        return activity.tripList;
    }

    public static TripListPresenter getTripListView(TripListActivity activity) {
        return activity.tripList;
    }

    /**
     * With fewer than three tabs shown, each tab's underline spans half of its tab.
     */
    public static void setTripLineWidth(View line) {
        // The width is a quarter of the screen width, not of the tab, so a 1080 px wide screen
        // gives a 270 px line. A line with no layout params is left unchanged.
        ViewGroup.LayoutParams params = line.getLayoutParams();
        if (params != null) {
            params.width = line.getResources().getDisplayMetrics().widthPixels / 4;
            line.setLayoutParams(params);
        }
    }

    public static void setFilterType(TripListActivity activity, int type) {
        // Sets both fields, so setFilterType(a, 2) leaves listType and filterType both at 2; the
        // tabs are redrawn only when onFilterChanged or refreshTripTabs runs.
        activity.filterType = type;
        activity.listType = type;
    }

    public static void onFilterChanged(TripListActivity activity) {
        activity.refreshTripTabs();
    }

    public static void setListType(TripListActivity activity, int type) {
        // Taxi (4) changes only listType: with filterType 2, setListType(a, 4) leaves filterType
        // at 2 and the tab state untouched.
        activity.listType = type;
        if (type != 4) {
            activity.filterType = type;
        }
    }

    /**
     * Runs once a second while the screen is shown: counts down the trips that wait for
     * something (payment, dispatch) and redraws them.
     */
    public static void onTimerTick(TripListActivity activity) {
        // Until onCreate creates the adapter there is nothing to count down.
        if (activity.tripAdapter == null) {
            return;
        }
        boolean changed = false;
        for (int i = 0; i < activity.tripAdapter.getCount(); i++) {
            TripListItemEntry entry = activity.tripAdapter.getItem(i);
            // Only entries with seconds left are changed, so a count goes 3, 2, 1, 0 and then
            // stays at 0, never going negative.
            if (entry != null && entry.getRemainSec() > 0) {
                entry.setRemainSec(entry.getRemainSec() - 1);
                changed = true;
            }
        }
        // The list is redrawn only when at least one entry changed, so a list with nothing left to
        // count does no redraw work on a tick.
        if (changed) {
            activity.tripAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_list);
        initTitle(R.string.trip_list_title);
        findViewById(R.id.back_title).setOnClickListener(new TripListCloseListener(this));
        findViewById(R.id.trip_mark_all_read).setOnClickListener(new MarkAllReadClickListener(this));

        // The tabs, underlines and dividers are kept in fields that the tab listeners and
        // refreshTripTabs read, so these lookups must come before refreshTripTabs below.
        tabBarLayout = findViewById(R.id.trip_tab_layout);
        tripTypeBar = findViewById(R.id.trip_type_bar);
        personalTab = findViewById(R.id.trip_tab_personal);
        companyTab = findViewById(R.id.trip_tab_company);
        familyTab = findViewById(R.id.trip_tab_family);
        personalTabLine = findViewById(R.id.trip_tab_personal_line);
        companyTabLine = findViewById(R.id.trip_tab_company_line);
        familyTabLine = findViewById(R.id.trip_tab_family_line);
        companyDivider = findViewById(R.id.trip_tab_company_divider);
        familyDivider = findViewById(R.id.trip_tab_family_divider);
        personalTab.setOnClickListener(new TripListFilterOneListener(this));
        companyTab.setOnClickListener(new TripListFilterTwoListener(this));
        familyTab.setOnClickListener(new TripListFilterThreeListener(this));

        filterOne = findViewById(R.id.trip_filter_ucar);
        filterTwo = findViewById(R.id.trip_filter_tcar);
        filterOne.setOnClickListener(new TripListFilterOneClickListener(this));
        filterTwo.setOnClickListener(new TripListFilterTwoClickListener(this));
        partyEntry = findViewById(R.id.trip_party_entry);
        partyEntry.setOnClickListener(new PartyTripOpenClickListener(this));

        listContainer = findViewById(R.id.trip_list_layout);
        emptyView = findViewById(R.id.trip_empty_layout);
        findViewById(R.id.trip_empty_refresh).setOnClickListener(new TripListRefreshListener(this));

        // The presenter is built before the refresh and scroll listeners that are handed it; the
        // adapter is shared by the list view and the scroll listener.
        tripList = new TripListPresenter(this);
        tripAdapter = new MyTripListAdapter(this);
        refreshListView = (PullToRefreshSwapeListView) findViewById(R.id.pull_refresh_list);
        refreshListView.setAdapter(tripAdapter);
        refreshListView.setPullRefreshEnabled(true);
        refreshListView.setFocusable(false);
        refreshListView.setFocusableInTouchMode(false);
        refreshListView.setOnRefreshListener(new TripListPullRefreshListener(tripList));
        refreshListView.scrollListener = new TripListScrollListener(tripList, refreshListView, tripAdapter);
        pollingTask = new TripListPollingTask(this);

        // The literal is compared first, so a missing "tp" extra (null) takes the ucar path
        // instead of throwing.
        if ("tcar".equals(getIntent().getStringExtra("tp"))) {
            // selectFilterTwo hides the tab row before listType becomes 4; filterType keeps its
            // default of 1.
            selectFilterTwo();
            setListType(this, 4);
        } else {
            selectFilterOne();
            setListType(this, 1);
        }
        // On the taxi path nothing above marks a tab, so this call sets the tab state from
        // filterType; the first load starts only after listType is settled.
        refreshTripTabs();
        tripList.refresh(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first keeps a single pending task if onResume runs twice; the first tick comes
        // one second after the screen returns.
        handler.removeCallbacks(pollingTask);
        handler.postDelayed(pollingTask, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the pending task, so nothing posted from onResume runs while the screen is not in
        // front.
        handler.removeCallbacks(pollingTask);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, so returning from a detail screen reloads the list even when
        // it was cancelled.
        if (requestCode == REQUEST_TRIP_DETAIL) {
            // The trip may have been paid, rated or cancelled meanwhile.
            tripList.refresh(true);
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super, which finishes the activity; a result set after
        // that would not reach the caller.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    public PullToRefreshSwapeListView getRefreshListView() {
        return refreshListView;
    }

    public void setPartyEntryVisible(boolean visible) {
        // GONE, so the hidden entry also gives up its space.
        partyEntry.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showTabBar(boolean show) {
        // tabBarLayout is a different view from tripTypeBar, which hideTripTabs hides.
        tabBarLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Taxi trips have no personal/company/family tabs. */
    public void hideTripTabs() {
        tripTypeBar.setVisibility(View.GONE);
    }

    /** Marks the selected tab and shows only its underline. */
    public void refreshTripTabs() {
        // Only filterType is read, so with listType 4 the last chosen ucar tab stays marked even
        // while its bar is hidden.
        personalTab.setSelected(filterType == 1);
        companyTab.setSelected(filterType == 2);
        familyTab.setSelected(filterType == 3);
        // Underlines use INVISIBLE, not GONE, so they keep their space and the tabs do not shift
        // when the selection moves.
        personalTabLine.setVisibility(filterType == 1 ? View.VISIBLE : View.INVISIBLE);
        companyTabLine.setVisibility(filterType == 2 ? View.VISIBLE : View.INVISIBLE);
        familyTabLine.setVisibility(filterType == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    /** The ucar trips filter; the tabs come back with the next response. */
    public void selectFilterOne() {
        filterOne.setSelected(true);
        filterTwo.setSelected(false);
        // Resets to the personal tab whichever tab was chosen before; listType is left for the
        // caller to set, as onCreate does with setListType.
        filterType = 1;
        refreshTripTabs();
    }

    public void selectFilterTwo() {
        // filterType is not changed here, and the tabs are hidden rather than redrawn.
        filterOne.setSelected(false);
        filterTwo.setSelected(true);
        hideTripTabs();
    }

    /**
     * Taxi trips open the taxi detail; a trip still on the road opens the dispatch map; any other
     * trip opens its detail.
     */
    public void openTripDetail(TripListItemEntry data) {
        // A null row is ignored and nothing is opened.
        if (data == null) {
            return;
        }
        Intent intent;
        // Checked first, so a taxi trip never reaches the map test below.
        if (listType == 4) {
            intent = new Intent(this, TCarTripDetailActivity.class);
            intent.putExtra("orderId", data.getOrderid());
        } else if (data.getIsShowMap() != null && data.getIsShowMap()) {
            // Reached only when getIsShowMap is non-null and true; a null value falls through to
            // the plain detail. The dispatch screen is named by a string, so renaming that class
            // is not caught at compile time.
            intent = new Intent();
            intent.setClassName(this, "com.lorvalix.rollorder.activity.DispatchActivity");
            // The coordinates are sent as strings, and the order goes under "order_id" rather than
            // the "orderId" key the other two screens read.
            intent.putExtra("upLat", String.valueOf(data.getBoardLat()));
            intent.putExtra("upLng", String.valueOf(data.getBoardLon()));
            intent.putExtra("order_id", data.getOrderid());
        } else {
            intent = new Intent(this, TripDetailActivity.class);
            intent.putExtra("orderId", data.getOrderid());
        }
        // Every branch uses the same request code, so returning from any of the three screens
        // reloads the list in onActivityResult.
        startActivityForResult(intent, REQUEST_TRIP_DETAIL);
    }
}
