/*
 * Shows a selectable list of coupons for an order, starting from fragment arguments that carry the
 * first page response and the request that produced it. onCreateView must run first, because it
 * stores that request and stamps it with the current coupon id. It then wires the list to
 * item-click and scroll listener classes and renders the first page through showCoupons. Those
 * classes reach the list, adapter, loading view and result callback through the static accessors,
 * and loadNextPage reuses the stored request for paging. The presenter is created lazily and
 * points back to this fragment as its view.
 */
package com.lorvalix.order.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderRequest;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.CouponListOrderResponse;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

import java.util.ArrayList;

import unnamed.CouponBasePresenter;
import unnamed.CouponItemClickListener;
import unnamed.CouponNextPageCallback;
import unnamed.CouponScrollListener;
import unnamed.CouponSelectListener;
import unnamed.CouponsView;
import unnamed.FieldEncryptor;
import unnamed.MapiRequestDispatcher;
import unnamed.ResultCallback;
import unnamed.TripPayCouponsAdapter;

/**
 * 用车页面-优惠券(更多)
 */
public class CouponFragment<P extends CouponBasePresenter> extends BaseFragment implements View.OnClickListener,CouponsView<CouponBasePresenter> {

    private View view;
    private View loadingView;
    private ListView couponListView;
    private TripPayCouponsAdapter couponAdapter;
    private CouponBasePresenter presenter;
    private CouponListOrderRequest couponRequest;
    private CouponListOrderResponse couponTotal;
    private String currentCouponId = "";
    private View blankLayout;
    private String couponListTitle = "";

    /**
     * Static accessors take the fragment as an argument so that the separate listener and callback
     * classes can read its private views and adapter.
     */
    public static ListView getCouponListView(CouponFragment fragment) {
        return fragment.couponListView;
    }

    public static TripPayCouponsAdapter getCouponAdapter(CouponFragment fragment) {
        return fragment.couponAdapter;
    }

    public static View getLoadingView(CouponFragment fragment) {
        return fragment.loadingView;
    }

    /**
     * 请求下一页优惠券
     */
    public static void loadNextPage(CouponFragment fragment) {
        CouponBasePresenter presenter = fragment.getPresenter();
        CouponListOrderRequest request = fragment.couponRequest;
        // This mutates the request stored in the fragment, so each call moves on by exactly one
        // page (page 2 becomes page 3), and the same object is handed to the callback.
        request.setPageNo(request.getPageNo() + 1);
        MapiRequestDispatcher.sendRequest(presenter.mContext, request, new CouponNextPageCallback(presenter, request));
    }

    public static ResultCallback getCallback(CouponFragment fragment) {
        return fragment.callback;
    }

    public static ResultCallback getSelectCallback(CouponFragment fragment) {
        return fragment.callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.change_coupon_fragment, container, false);
        // The argument bundle must hold "coupon_request", because setCouponId below is called on
        // it without a null check; "total_entry" may be missing.
        couponTotal = (CouponListOrderResponse) getArguments().getSerializable("total_entry");
        couponRequest = (CouponListOrderRequest) getArguments().getSerializable("coupon_request");
        currentCouponId = getArguments().getString("currentCouponId");
        couponListTitle = getArguments().getString("couponListTitle");
        // Writing the current coupon id into the shared request means every later page request
        // sent by loadNextPage carries it too.
        couponRequest.setCouponId(currentCouponId);
        TextView unUse = (TextView) view.findViewById(R.id.text_btn);
        unUse.setVisibility(View.VISIBLE);
        unUse.setText(getString(R.string.bu_shiyong));
        unUse.setOnClickListener(this);
        TextView couponListTitleView = (TextView) view.findViewById(R.id.coupon_list_title);
        // When the title argument is empty, the layout's own text for the title view is left
        // unchanged.
        if (!TextUtils.isEmpty(couponListTitle)) {
            couponListTitleView.setText(String.format(getActivity().getString(R.string.coupon_list_title), FieldEncryptor.toDisplayText(couponListTitle).trim()));
        }
        blankLayout = view.findViewById(R.id.blank_layout);
        blankLayout.setOnClickListener(this);
        // Inflated with no parent, so it is not placed in this layout here; it starts hidden, and
        // refreshCoupons hides it again.
        loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.base_loading_layout, null);
        couponListView = (ListView) view.findViewById(R.id.coupons_list);
        couponListView.setFocusable(false);
        couponListView.setFocusableInTouchMode(false);
        couponListView.setCacheColorHint(0);
        couponListView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dd_dimen_20px));
        couponListView.setOnItemClickListener(new CouponItemClickListener(this));
        couponListView.setOnScrollListener(new CouponScrollListener(this));
        loadingView.setVisibility(View.GONE);
        if (couponTotal != null && couponTotal.getList() != null) {
            // The flag is true only when the first page came back short; with a page size of 10, 7
            // entries give true and 10 entries give false.
            getPresenter().isCouponEnabled = couponTotal.getList().size() < couponRequest.getPageSize();
            showCoupons(couponTotal.getList());
        } else {
            // With no first page, the flag is set to true and an empty list is shown, so the
            // adapter is still created and attached.
            getPresenter().isCouponEnabled = true;
            showCoupons(new ArrayList<CouponsEntry>());
        }
        return view;
    }

    @Override
    public final void showCoupons(ArrayList<CouponsEntry> items) {
        // The first call builds the adapter with the current coupon id and attaches it and its
        // select listener; later calls only swap the data and notify the list.
        if (couponAdapter == null) {
            couponAdapter = new TripPayCouponsAdapter(getActivity(), currentCouponId);
            couponAdapter.setData(items);
            couponListView.setAdapter(couponAdapter);
            couponAdapter.listener = new CouponSelectListener(this);
        } else {
            couponAdapter.setData(items);
            couponAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void refreshCoupons() {
        // Only hides the loading view, and only when it is currently shown.
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_btn: {
                // The "不使用" button reports a null result, meaning no coupon, before the fragment
                // closes; the blank area below closes without reporting anything.
                if (callback != null) {
                    callback.onResult(null);
                }
                popSelf();
                break;
            }
            case R.id.blank_layout:
                popSelf();
                break;
            default:
                break;
        }
    }

    public final CouponBasePresenter getPresenter() {

        // Created once on first use and linked back through its view field, so the presenter can
        // drive this fragment.
        if (presenter == null) {
            presenter = new CouponBasePresenter(getActivity());
            presenter.view = this;
        }

        return presenter;
    }
}
