package unnamed;

import android.os.Bundle;
import android.view.View;

import com.lorvalix.order.activity.SearchUpAddressActivity;
import com.lorvalix.order.fragment.SearchUpAddressActivityFragment;

/**
 * "Use my location": hands the current city back with useGps set, so the caller takes the
 * located position as the pick-up point.
 */
public final class SearchUpGpsClickListener implements View.OnClickListener {
    final SearchUpAddressActivityFragment fragment;

    public SearchUpGpsClickListener(SearchUpAddressActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("city_info", fragment.getViewModel().getCityInfo());
        bundle.putBoolean("useGps", true);
        bundle.putBoolean("isFromCustom", true);
        if (fragment.getActivity() instanceof SearchUpAddressActivity) {
            ((SearchUpAddressActivity) fragment.getActivity()).finishWithResult(bundle);
        }
    }
}
