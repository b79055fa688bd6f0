package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.edog.ELibrary;

/**
 * Messages are handled on the thread of the given looper, not on the sender's thread.
 */
final class CallbackHandler extends Handler {
    PackageCallback callback;
    String packageName;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2NjQx");
    }

    @Override
    public final void handleMessage(Message message) {
    }

    public CallbackHandler(PackageCallback callback, String packageName, Looper looper) {
        super(looper);
        this.callback = callback;
        this.packageName = packageName;
    }
}
