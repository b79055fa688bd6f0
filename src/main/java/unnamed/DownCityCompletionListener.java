/*
 * A BooleanResultCallback bound to one DownCityOrderPresenter; onResult receives a boolean and
 * takes no action on it.
 */
package unnamed;

import com.edog.ELibrary;

final class DownCityCompletionListener implements BaseOrderPresenter.BooleanResultCallback {
    final DownCityOrderPresenter presenter;

    static {
        ELibrary.getLibrary().i1("MTA1MA==");
    }

    DownCityCompletionListener(DownCityOrderPresenter downCityOrderPresenter) {
        this.presenter = downCityOrderPresenter;
    }

    @Override
    public final void onResult(boolean result) {}
}
