package unnamed;

import android.content.Intent;

/**
 * Main map view contract: loading state, lifecycle hooks, activity results and a readiness check.
 */
public interface MainMapView<P extends Object> extends MvpView {
    void setLoading(boolean loading);

    void onShow();

    void onHide();

    void onActivityResult2(int requestCode, int resultCode, Intent data);

    void onRefresh();

    void onClear();

    void openCreditCardPage();

    void onStop2();

    boolean isReady();
}
