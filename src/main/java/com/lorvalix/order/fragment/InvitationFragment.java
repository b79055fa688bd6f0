/*
 * Order form variant for invitation trips, backed by an InvitationOrderPresenter, that locks parts
 * of the form. The drop-off and boarding locations and the title filter are always disabled, and
 * the coupon row is always shown with an InvitationClickListener. In onResume the fragment stops
 * receiving EventBus events when the presenter reports a locked address, unless hideExtras ran
 * after the last setBoardingLocationClickable call.
 */
package com.lorvalix.order.fragment;

import android.view.View;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

import unnamed.BaseOrderPresenter;
import de.greenrobot.event.EventBus;
import unnamed.InvitationClickListener;
import unnamed.InvitationOrderPresenter;

public class InvitationFragment extends CreateOrderFragment {
    private InvitationOrderPresenter presenter;
    /**
     * hideExtras sets this flag and setBoardingLocationClickable clears it, so whichever of them runs
     * last decides what onResume does.
     */
    private boolean inviteSubmitted = false;

    @Override
    public final BaseOrderPresenter getPresenter() {
        // Created lazily and linked back through its view field.
        if (presenter == null) {
            presenter = new InvitationOrderPresenter(getActivity());
            presenter.view = this;
        }
        return presenter;
    }

    @Override
    public final void hideExtras() {
        dropoffLocationLayout.setEnabled(false);
        downAddressText.setTextColor(getActivity().getResources().getColor(R.color.color_gray));
        downCityText.setTextColor(getActivity().getResources().getColor(R.color.color_gray));
        inviteSubmitted = true;
    }

    @Override
    public final void setBoardingLocationClickable(boolean clickable) {
        // Whatever value is passed, the boarding location switch is disabled and the pick-up texts
        // are greyed.
        changeBoardingLocation.setEnabled(false);//禁用起点切换入口
        upAddressText.setTextColor(getActivity().getResources().getColor(R.color.color_gray));
        upCityText.setTextColor(getActivity().getResources().getColor(R.color.color_gray));
        inviteSubmitted = false;
    }

    @Override
    public final void setFilterArrowVisible(boolean visible) {
        // The visible argument is not used; the arrow is always hidden and the title cannot be
        // tapped.
        filterArrow.setVisibility(View.GONE);
        titleLayout.setClickable(false);
    }

    @Override
    public final void setCouponOptionVisible(boolean visible) {
        // Always shown, and each call attaches a new InvitationClickListener.
        couponOptionLayout.setVisibility(View.VISIBLE);
        couponOptionLayout.setOnClickListener(new InvitationClickListener(this));
    }

    @Override
    public final void showCoupon(CouponsEntry couponsEntry) {
        if (couponsEntry != null) {
            // The amount is shown with a leading minus, so an amount of 5 reads "-5". A null
            // coupon leaves the old texts in place, but the row is still shown.
            couponRightText.setText("-" + couponsEntry.getAmount());
            couponLeftText.setText(couponsEntry.getCouponDesc());
        }
        couponOptionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unregistering happens only when the fragment is registered, inviteSubmitted is false and
        // the presenter exists with getLockAddr() equal to 1; a null presenter leaves the
        // registration as it is.
        if (EventBus.getDefault().isRegistered(this) && !inviteSubmitted) {
            if (presenter != null && presenter.getLockAddr() == 1) {
                //锁行程不刷新位置
                EventBus.getDefault().unregister(this);
            }
        }
    }
}
