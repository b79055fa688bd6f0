/*
 * Loads paged trip lists into TripListActivity and shapes its tabs from each answer. refresh
 * starts over at page 1 and loadMore asks for the next page. Both go through buildRequest, which
 * picks one of three reused request objects by the activity's list type and fills the paging
 * fields. The static onTripListLoaded and onMoreTripsLoaded handle the answers: they fill the
 * adapter and set noMoreData, which loadMore checks. pageNo, listType and orderState are shared
 * between building a request and handling its answer. If a family-list answer does not allow
 * family trips, a second request is sent for the personal list.
 */
package unnamed;

import android.view.View;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshSwapeListView;
import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import com.lorvalix.biz.mine.trip.mapi.triplist.FamilyTripListRequest;
import com.lorvalix.biz.mine.trip.mapi.triplist.TCARTripListRequest;
import com.lorvalix.biz.mine.trip.mapi.triplist.TripListRequest;
import com.lorvalix.biz.mine.trip.mapi.triplist.TripListResponse;

public final class TripListPresenter {
    public TripListActivity activity;
    public FamilyTripListRequest familyRequest;
    public TripListRequest tripRequest;
    public TCARTripListRequest tcarRequest;
    /**
     * The page asked for last; refresh resets it to 1 and loadMore raises it by one.
     */
    public int pageNo = 1;
    /**
     * Copied from the activity in each buildRequest; the answer handlers read this copy.
     */
    int listType = 1;
    /**
     * Sent as the order state with every request, including the personal reload.
     */
    int orderState = 0;
    /**
     * Set when a page brings fewer than 15 trips; loadMore then does nothing until refresh clears
     * it.
     */
    boolean noMoreData;

    public final void setRefreshing(boolean refreshing) {
        // Only false has an effect, ending the pull-to-refresh animation; true is ignored.
        if (!refreshing && activity != null) {
            activity.getRefreshListView().onRefreshComplete();
        }
    }

    public final int getPageNo() {
        return pageNo;
    }

    /**
     * The request for the activity's list type: 4 taxi, 3 family, otherwise the personal (1) or
     * company (2) list, with the paging fields set.
     */
    private TripListRequest buildRequest() {
        // The type is read again on each build, so a tab switch in the activity takes effect on
        // the next request.
        this.listType = activity.listType;
        TripListRequest request;
        if (listType == 4) {
            request = tcarRequest;
        } else if (listType == 3) {
            request = familyRequest;
        } else {
            request = tripRequest;
            // The same TripListRequest serves both the personal and company lists, so its type is
            // set on every build.
            request.setType("" + listType);
        }
        request.setPageNo("" + pageNo);
        // 15 matches the short-page test in the handlers: fewer than 15 trips marks the last page.
        request.setPageSize("15");
        request.setOrderState("" + orderState);
        // The returned request is the shared field itself, so the next build overwrites its paging
        // fields.
        return request;
    }

    /**
     * Loads the first page again; with refresh the list is cleared when the answer comes.
     */
    public final void refresh(boolean refresh) {
        // A presenter built with a null activity has null requests too, so it stops here.
        if (activity == null) {
            return;
        }
        // Paging starts over and the end flag is cleared before the request is built, so page 1 is
        // asked for.
        pageNo = 1;
        noMoreData = false;
        MapiRequestDispatcher.send(activity, buildRequest(), new TripListRefreshCallback(this, refresh));
    }

    /**
     * Loads the next page, unless the last one was short.
     */
    public final void loadMore() {
        // After a short page, noMoreData blocks further requests until the next refresh.
        if (activity == null || noMoreData) {
            return;
        }
        // Raised before the build, so the request asks for the next page, for example 2 after the
        // first load.
        pageNo++;
        MapiRequestDispatcher.send(activity, buildRequest(), new TripListMoreCallback(this, false));
    }

    /**
     * Handles a first-page answer: sets up the tabs, then either reloads the personal list in
     * place of the family list or fills the list.
     */
    static void onTripListLoaded(TripListPresenter presenter, boolean refresh, TripListResponse response) {
        if (presenter.activity != null) {
            PullToRefreshSwapeListView listView = presenter.activity.getRefreshListView();
            MyTripListAdapter adapter = presenter.activity.tripAdapter;
            // The taxi list (type 4) shows no trip tabs and no tab bar.
            if (presenter.listType == 4) {
                presenter.activity.hideTripTabs();
                presenter.activity.showTabBar(false);
            } else {
                TripListActivity activity = presenter.activity;
                boolean showCompany = response.isShowCompany();
                boolean showFamily = response.isShowFamily();
                // The type bar is only ever made visible here, so with neither flag it keeps
                // whatever state it had.
                if (showCompany || showFamily) {
                    activity.tripTypeBar.setVisibility(View.VISIBLE);
                }
                // With both flags, all three tabs show.
                if (showCompany && showFamily) {
                    activity.companyTab.setVisibility(View.VISIBLE);
                    activity.personalTab.setVisibility(View.VISIBLE);
                    activity.familyTab.setVisibility(View.VISIBLE);
                } else if (showCompany && !showFamily) {
                    activity.companyTab.setVisibility(View.VISIBLE);
                    TripListActivity.setTripLineWidth(activity.companyTabLine);
                    activity.personalTab.setVisibility(View.VISIBLE);
                    TripListActivity.setTripLineWidth(activity.personalTabLine);
                    activity.familyDivider.setVisibility(View.GONE);
                    activity.familyTab.setVisibility(View.GONE);
                } else if (!showCompany && showFamily) {
                    activity.companyTab.setVisibility(View.GONE);
                    activity.companyDivider.setVisibility(View.GONE);
                    activity.personalTab.setVisibility(View.VISIBLE);
                    TripListActivity.setTripLineWidth(activity.personalTabLine);
                    activity.familyTab.setVisibility(View.VISIBLE);
                    TripListActivity.setTripLineWidth(activity.familyTabLine);
                }
                activity.refreshTripTabs();
                presenter.activity.showTabBar(true);
            }
            if (presenter.listType == 3 && !response.isShowFamily()) {
                // Family trips are not available, so load the personal trip list instead
                presenter.tripRequest.setPageNo("" + presenter.pageNo);
                presenter.tripRequest.setType("1");
                presenter.tripRequest.setPageSize("15");
                presenter.tripRequest.setOrderState("" + presenter.orderState);
                // TripListReloadCallback clears the adapter and appends the answer through
                // onMoreTripsLoaded.
                MapiRequestDispatcher.request(presenter.activity, presenter.tripRequest, new TripListReloadCallback(presenter, refresh));
            } else {
                // Only a refresh clears the old rows and ends the pull animation; otherwise the
                // page is added to the rows already there.
                if (refresh) {
                    adapter.clear();
                    listView.onRefreshComplete();
                }
                if (response.isShowParty()) {
                    presenter.activity.setPartyEntryVisible(true);
                } else {
                    presenter.activity.setPartyEntryVisible(false);
                }
                // An empty first page shows the empty view, hides the tab bar and stops paging.
                if (response.getTransform().size() <= 0) {
                    presenter.noMoreData = true;
                    TripListActivity activity = presenter.activity;
                    activity.listContainer.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                    presenter.activity.showTabBar(false);
                } else {
                    // For example, 15 trips leave noMoreData false, so scrolling to the end asks
                    // for page 2, while 14 trips set it to true.
                    if (response.getTransform().size() < 15) {
                        presenter.noMoreData = true;
                    } else {
                        presenter.noMoreData = false;
                    }
                    TripListActivity activity = presenter.activity;
                    activity.listContainer.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                    adapter.addItems(response.getTransform());
                    // After a first-page load, the list jumps back to its top row.
                    listView.refreshableView.setSelection(0);
                }
            }
        }
    }

    /**
     * Appends a later page. Unlike onTripListLoaded, it never clears the adapter, touches no tabs
     * and keeps the list shown even when the page is empty.
     */
    static void onMoreTripsLoaded(TripListPresenter presenter, boolean refresh, TripListResponse response) {
        if (presenter.activity != null) {
            PullToRefreshSwapeListView listView = presenter.activity.getRefreshListView();
            MyTripListAdapter adapter = presenter.activity.tripAdapter;
            if (presenter.activity != null) {
                if (refresh) {
                    listView.onRefreshComplete();
                }
                if (response.isShowParty()) {
                    presenter.activity.setPartyEntryVisible(true);
                } else {
                    presenter.activity.setPartyEntryVisible(false);
                }
                // An empty page, with 0 below 15, also ends paging here.
                if (response.getTransform().size() < 15) {
                    presenter.noMoreData = true;
                } else {
                    presenter.noMoreData = false;
                }
                adapter.addItems(response.getTransform());
            }
        }
    }

    /**
     * With a null activity, the request fields stay null, and refresh and loadMore return early.
     */
    public TripListPresenter(TripListActivity activity) {
        if (activity != null) {
            this.activity = activity;
            this.familyRequest = new FamilyTripListRequest();
            this.tripRequest = new TripListRequest();
            this.tcarRequest = new TCARTripListRequest();
        }

    }

    static {
        ELibrary.getLibrary().i1("NzI2");
    }
}
