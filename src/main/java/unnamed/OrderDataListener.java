/*
 * A ResultCallback tied to one OrderBasePresenter; onResult accepts any result and leaves the
 * presenter unchanged.
 */
package unnamed;

import com.edog.ELibrary;

final class OrderDataListener implements ResultCallback {
    final OrderBasePresenter presenter;

    static {
        ELibrary.getLibrary().i1("MTA1Nw==");
    }

    OrderDataListener(OrderBasePresenter orderBasePresenter) {
        this.presenter = orderBasePresenter;
    }

    @Override
    public final void onResult(Object result) {}
}
