package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.company.activity.CompanyServiceActivity;
import com.lorvalix.biz.mine.company.fragment.CompanyListFragment;
import com.lorvalix.biz.mine.company.request.CompanyListRequest;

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
    public final void onResult(Object obj) {
        // The email-join page closed: the list closes and the page asks for its companies again,
        // so a company joined by email shows.
        CompanyServiceActivity activity = (CompanyServiceActivity) fragment.getActivity();
        fragment.popSelf();
        if (activity != null) {
            MapiRequestDispatcher.send(activity, new CompanyListRequest(), new CompanyInfoListCallback(activity));
        }
    }
}
