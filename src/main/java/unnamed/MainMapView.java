package unnamed;

import android.content.Intent;

/**
 * Main map view contract: the red dot, lifecycle hooks, activity results and a readiness check.
 */
public interface MainMapView<P extends Object> extends MvpView {
    void setShowRedDot(boolean showRedDot);

    void loadUserDetail();

    void unlockDrawer();

    void forwardActivityResult(int requestCode, int resultCode, Intent data);

    void lockDrawerClosed();

    void clearUserDetail();

    void openCreditCardPage();

    void closeDrawer();

    boolean isDrawerOpened();
}
