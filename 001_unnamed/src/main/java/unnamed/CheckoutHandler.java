package unnamed;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.CheckoutActivity;

/**
 * Handler bound to one CheckoutActivity.
 */
public final class CheckoutHandler extends Handler {

    final CheckoutActivity activity;

    /**
     * The implicit super() binds to the current thread's Looper; Handler throws if that thread has
     * none.
     */
    public CheckoutHandler(CheckoutActivity activity) {
        this.activity = activity;
    }

    /**
     * Messages are ignored.
     */
    @Override
    public final void handleMessage(Message msg) {
    }

    static {
        ELibrary.getLibrary().i1("NjY2");
    }

}
