/*
 * View contract for order data screens: shows data, messages and loading, dismisses dialogs, and
 * reports whether input is valid and whether the screen is empty.
 */
package unnamed;

import android.os.Bundle;

public interface OrderDataView<P extends Object> extends MvpView {
    void showOrderData(Bundle data);

    void showMessage(String message);

    void showLoading(boolean show);

    void dismissDialog();

    boolean isInputValid();

    boolean isEmptyState();
}
