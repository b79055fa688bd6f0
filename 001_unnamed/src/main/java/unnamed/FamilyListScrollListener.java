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
    public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
    {
        int count = FamilyAccoutListFragment.getAdapter(this.listFragment).getCount();
        if (!FamilyAccoutListFragment.isRefreshing(this.listFragment) && count > 0 && count % 15 == 0
                && paramInt1 + paramInt2 >= paramInt3)
        {
            FamilyAccoutListFragment.setRefreshing(this.listFragment, true);
            FamilyAccountListRequest request = new FamilyAccountListRequest();
            request.setOffset(count);
            request.setLimit(15);
            MapiRequestDispatcher.send(this.listFragment.getActivity(), request, new FamilyListRefreshCallback(this.listFragment));
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
    {
    }
}
