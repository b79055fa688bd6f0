/*
 * A ResultCallback tied to one DownCityOrderPresenter; onResult accepts any result and does
 * nothing with it.
 */
package unnamed;

import com.edog.ELibrary;

final class CreateOrderListener implements ResultCallback {
    final DownCityOrderPresenter presenter;

    static {
        ELibrary.getLibrary().i1("MTA0OQ==");
    }

    CreateOrderListener(DownCityOrderPresenter downCityOrderPresenter) {
        this.presenter = downCityOrderPresenter;
    }

    @Override
    public final void onResult(Object result) {}
}
