package unnamed;

import android.view.View;

import com.lorvalix.order.fragment.SearchUpAddressActivityFragment;

/**
 * A tap on the search box starts a new search: the old results and the failure notice are
 * cleared, and the list switches to search results ("002").
 */
public final class SearchUpClearClickListener implements View.OnClickListener {
    final SearchUpAddressActivityFragment fragment;

    public SearchUpClearClickListener(SearchUpAddressActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        fragment.setServiceType("002");
        fragment.setSearchEnabled(false);
        fragment.clearResults();
        fragment.setListVisible(false);
    }
}
