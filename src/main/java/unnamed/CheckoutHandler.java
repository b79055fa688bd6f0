package unnamed;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;
import de.greenrobot.event.EventBus;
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

    @Override
    public final void handleMessage(Message msg) {
        // The countdown ran out: the page closes now, or when it comes back to the front.
        CheckoutActivity.setTimeoutSeconds(activity, 0);
        if (CheckoutActivity.inForeground) {
            activity.setResult(android.app.Activity.RESULT_OK);
            EventBus.getDefault().post(new CloseEvent());
        }
    }

    static {
        ELibrary.getLibrary().i1("NjY2");
    }

}
