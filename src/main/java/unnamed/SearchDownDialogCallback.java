/*
 * Answers the fragment's city dialog: both buttons close it, and the right one also opens city
 * selection; the button index argument is never read.
 */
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
        fragment.getCityDialog().dismiss();
    }

    @Override
    public final void onRightButtonClick(int i)
    {
        // Pick another city.
        fragment.getCityDialog().dismiss();
        // Runs after dismiss, so the city picker opens with the dialog already gone.
        fragment.openCitySelect();
    }

    final SearchDownAddressFragment fragment;

    public SearchDownDialogCallback(SearchDownAddressFragment searchdownaddressfragment)
    {
        super();
        fragment = searchdownaddressfragment;
    }
}
