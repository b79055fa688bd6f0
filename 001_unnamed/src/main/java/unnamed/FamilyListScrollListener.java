package unnamed;

import android.widget.AbsListView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccoutListFragment;

/**
 * Scroll listener bound to one FamilyAccoutListFragment.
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
    }

    @Override
    public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
    {
    }
}
