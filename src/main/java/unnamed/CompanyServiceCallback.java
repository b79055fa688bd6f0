/*
 * A result callback holding the company service activity; its onResult ignores the object it
 * receives.
 */
package unnamed;

import com.lorvalix.biz.mine.company.activity.CompanyServiceActivity;

public final class CompanyServiceCallback implements ResultCallback {

    final CompanyServiceActivity activity;

    public CompanyServiceCallback(CompanyServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {}
}
