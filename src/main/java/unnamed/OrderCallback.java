/*
 * A BooleanResultCallback tied to one OrderBasePresenter; onResult receives a boolean and does
 * nothing with it. The constructor is package-private, so only this package creates it.
 */
package unnamed;

import com.edog.ELibrary;

public final class OrderCallback implements BaseOrderPresenter.BooleanResultCallback {
    final OrderBasePresenter presenter;

    static {
        ELibrary.getLibrary().i1("MTA1NQ==");
    }

    OrderCallback(OrderBasePresenter orderBasePresenter) {
        this.presenter = orderBasePresenter;
    }

    @Override
    public final void onResult(boolean result) {}
}
