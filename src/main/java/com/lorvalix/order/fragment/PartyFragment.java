/*
 * Order form variant for party trips, backed by a PartyCarUsePresenter. It disables drop-off
 * selection, hides the title filter and gives the other-person text view a transparent colour and
 * a PartyClickListener. The coupon row is always shown, but it is only made clickable when
 * setCouponOptionVisible receives false.
 */
package com.lorvalix.order.fragment;

import android.view.View;

import com.ixratia.ucar.pilot.R;

import unnamed.BaseOrderPresenter;
import unnamed.PartyCarUsePresenter;
import unnamed.PartyClickListener;
import unnamed.PartySecondClickListener;

public class PartyFragment extends CreateOrderFragment {

    private PartyCarUsePresenter presenter;

    @Override
    public final BaseOrderPresenter getPresenter() {
        // Created once on first use and linked back to this fragment as its view.
        if (presenter == null) {
            presenter = new PartyCarUsePresenter(getActivity());
            presenter.view = this;
        }
        return presenter;
    }

    /**
     * 禁用下车地点选择
     */
    @Override
    public final void hideExtras() {
        dropoffLocationLayout.setEnabled(false);
        downAddressText.setTextColor(getActivity().getResources().getColor(R.color.color_gray));
        downCityText.setTextColor(getActivity().getResources().getColor(R.color.color_gray));

    }

    /**
     * 隐藏筛选箭头并禁止点击标题
     */
    @Override
    public final void setFilterArrowVisible(boolean visible) {
        // The visible argument is ignored; the arrow is always hidden and the title stays
        // unclickable.
        filterArrow.setVisibility(View.GONE);
        titleLayout.setClickable(false);
    }

    @Override
    public final void showExtras() {
        // The text is drawn in the transparent colour yet still gets a PartyClickListener, so the
        // area keeps responding to taps.
        forOtherText.setTextColor(getResources().getColor(R.color.transparent));
        forOtherText.setOnClickListener(new PartyClickListener(this));
    }

    @Override
    public final void setCouponOptionVisible(boolean hide) {
        couponOptionLayout.setVisibility(View.VISIBLE);
        // Despite its name, hide does not hide the row; it only decides whether a
        // PartySecondClickListener is attached.
        if (!hide) {
            couponOptionLayout.setOnClickListener(new PartySecondClickListener(this));
        }
    }
}
