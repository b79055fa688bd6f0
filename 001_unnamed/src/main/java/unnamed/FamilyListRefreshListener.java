package unnamed;

import android.widget.ListView;

import com.edog.ELibrary;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshBase;
import com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccoutListFragment;

/**
 * Pull-to-refresh listener for the family account ListView, bound to its fragment.
 */
public final class FamilyListRefreshListener
        implements PullToRefreshBase.OnRefreshListener<ListView>
{
    final FamilyAccoutListFragment listFragment;

    static
    {
        ELibrary.getLibrary().i1("NTQ2");
    }

    public FamilyListRefreshListener(FamilyAccoutListFragment paramFamilyAccoutListFragment)
    {
        this.listFragment = paramFamilyAccoutListFragment;
    }

    @Override
    public final void onRefresh()
    {
    }
}
