package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.company.fragment.CompanyListFragment;

/**
 * Result callback for the company list fragment, which is fixed at construction.
 */
public final class CompanyListCallback implements ResultCallback {

    final CompanyListFragment fragment;

    public CompanyListCallback(CompanyListFragment fragment) {
        this.fragment = fragment;
    }

    static {
        ELibrary.getLibrary().i1("NTI2");
    }

    @Override
    public final void onResult(Object obj) {}
}
