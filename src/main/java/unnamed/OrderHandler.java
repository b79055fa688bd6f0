/*
 * The Handler that OrderBasePresenter creates for its handler field; handleMessage ignores every
 * message it is given.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

final class OrderHandler extends Handler {
    final OrderBasePresenter presenter;

    static {
        ELibrary.getLibrary().i1("MTA1OA==");
    }

    OrderHandler(OrderBasePresenter orderBasePresenter) {
        this.presenter = orderBasePresenter;
    }

    @Override
    public final void handleMessage(Message message) {}
}
