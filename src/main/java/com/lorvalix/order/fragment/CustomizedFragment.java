/*
 * Order form variant that uses a CustomIconOrderPresenter and greys out the drop-off location when
 * asked to hide extras.
 */
package com.lorvalix.order.fragment;

import com.ixratia.ucar.pilot.R;

import unnamed.BaseOrderPresenter;
import unnamed.CustomIconOrderPresenter;

public class CustomizedFragment extends CreateOrderFragment {

    private CustomIconOrderPresenter presenter;

    @Override
    public final BaseOrderPresenter getPresenter() {
        // Built lazily on first access and linked back to this fragment as its view.
        if (presenter == null) {
            presenter = new CustomIconOrderPresenter(getActivity());
            presenter.view = this;
        }
        return presenter;
    }

    /**
     * 禁用下车地点选择
     */
    @Override
    public final void hideExtras() {
        // Disabling the layout stops drop-off selection, and the grey text signals that state.
        dropoffLocationLayout.setEnabled(false);
        downAddressText.setTextColor(getActivity().getResources().getColor(R.color.color_gray));
        downCityText.setTextColor(getActivity().getResources().getColor(R.color.color_gray));
    }
}
