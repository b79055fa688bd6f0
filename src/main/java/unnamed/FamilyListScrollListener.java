package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.familyaccout.mapi.familyaccountlist.FamilyAccountListRequest;
import com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccoutListFragment;

/**
 * Scroll listener bound to one FamilyAccoutListFragment: at the last row, while the last page was
 * full (15), the next 15 accounts are loaded and added.
 */
public final class FamilyListScrollListener
        implements AbsListView.OnScrollListener
{
    final FamilyAccoutListFragment listFragment;

    private int lastRequestedOffset = -1;

    /**
     * Runs once when the class is first loaded, before the first listener exists.
     */
    static
    {
        ELibrary.getLibrary().i1("NTQ1");
    }

    public FamilyListScrollListener(FamilyAccoutListFragment paramFamilyAccoutListFragment)
    {
        this.listFragment = paramFamilyAccoutListFragment;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        int count = FamilyAccoutListFragment.getAdapter(this.listFragment).getCount();
        if (!FamilyAccoutListFragment.isRefreshing(this.listFragment) && count > 0 && count % 15 == 0
                && count != this.lastRequestedOffset
                && firstVisibleItem + visibleItemCount >= totalItemCount)
        {
            this.lastRequestedOffset = count;
            FamilyAccoutListFragment.setRefreshing(this.listFragment, true);
            FamilyAccountListRequest request = new FamilyAccountListRequest();
            request.setOffset(count);
            request.setLimit(15);
            MapiRequestDispatcher.send(this.listFragment.getActivity(), request, new FamilyListRefreshCallback(this.listFragment));
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // A new drag may ask for the same offset again, after a failed page or a refresh.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL)
            this.lastRequestedOffset = -1;
    }
}
