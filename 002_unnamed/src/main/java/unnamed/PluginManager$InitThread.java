package unnamed;

import android.content.Context;
import android.os.Looper;

final class InitThread extends Thread {
    public Context context;
    public String packageName;
    PackageCallback callback;

    @Override
    public final void run() {
        // Thread.run does nothing here, because no Runnable was passed to this thread.
        super.run();
        try {
            PluginManager.initPlugin(this.context, this.packageName);
            // Message 1 is posted to the main looper only if initPlugin returns normally. On an
            // exception nothing is sent.
            new CallbackHandler(this.callback, this.packageName, Looper.getMainLooper()).sendEmptyMessage(1);
        } catch (Exception e) {
        }
    }

    public InitThread(Context context, String packageName, PackageCallback callback) {
        this.packageName = packageName;
        this.context = context;
        this.callback = callback;
    }
}
