/*
 * Listener that the debug settings screen passes to the app initializer; when it completes, it
 * shows a toast saying the base data was produced.
 */
package unnamed;

import com.ixratia.ucar.testdebug.DebugSetActivity;

public final class DebugSetToastCallback implements AppInitializer.AppInitListener {
    final DebugSetActivity activity;

    public DebugSetToastCallback(DebugSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.showToast("原始基础数据生产成功");
    }
}
