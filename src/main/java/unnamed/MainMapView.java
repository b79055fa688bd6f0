package unnamed;

import android.content.Intent;

/**
 * Main map view contract: loading state, lifecycle hooks, activity results and a readiness check.
 */
public interface MainMapView<P extends Object> extends MvpView {
    void setLoading(boolean loading);

    void loadUserDetail();

    void unlockDrawer();

    void forwardActivityResult(int requestCode, int resultCode, Intent data);

    void lockDrawerClosed();

    void clearUserDetail();

    void openCreditCardPage();

    void closeDrawer();

    boolean isDrawerOpened();
}
