package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.company.activity.CompanyServiceActivity;

/**
 * Result callback for the company service activity. Its static block runs once, when the class is
 * loaded.
 */
public final class CompanyServiceRefreshCallback implements ResultCallback {
    final CompanyServiceActivity activity;

    public CompanyServiceRefreshCallback(CompanyServiceActivity activity) {
        this.activity = activity;
    }

    static {
        ELibrary.getLibrary().i1("NTE5");
    }

    @Override
    public final void onResult(Object obj) {}
}
