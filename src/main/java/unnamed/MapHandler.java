/*
 * Handler that DispatchPresenter creates as mapHandler; it ignores every message, while
 * MapRefreshTask uses its presenter.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

final class MapHandler extends Handler {
    final DispatchPresenter presenter;

    static {
        ELibrary.getLibrary().i1("OTI0");
    }

    MapHandler(DispatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void handleMessage(Message message) {

    }
}
