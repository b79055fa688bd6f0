package unnamed;

import com.lorvalix.order.fragment.SearchDownAddressFragment;

/**
 * Dialog callback that holds only the search-down fragment.
 */
public final class SearchDownDialogCallback extends DialogCallback
{

    @Override
    public final void onLeftButtonClick(int i)
    {
    }

    @Override
    public final void onRightButtonClick(int i)
    {
    }

    final SearchDownAddressFragment fragment;

    public SearchDownDialogCallback(SearchDownAddressFragment searchdownaddressfragment)
    {
        super();
        fragment = searchdownaddressfragment;
    }
}
