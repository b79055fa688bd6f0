/*
 * Handler bound to the Looper given at construction, so messages sent to it are delivered on that
 * Looper's thread. handleMessage is empty, so each message is taken with no effect.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.SearchUpAddressFragment;

public final class SearchUpAddressHandler extends Handler {
    final SearchUpAddressFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTAzNQ==");
    }

    public SearchUpAddressHandler(SearchUpAddressFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message message) {}
}
