/*
 * Drives a repeating dot animation on the plugin update screen. Message 0 advances the dots, shows
 * the resulting text when the dot view exists, and sends message 0 again to the activity's handler
 * 400 ms later. Other messages are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lorvalix.plugin.activity.PluginUpdateActivity;

public final class UpdateProgressHandler extends Handler {
    final PluginUpdateActivity activity;

    public UpdateProgressHandler(PluginUpdateActivity paramPluginUpdateActivity) {
        this.activity = paramPluginUpdateActivity;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        if (paramMessage.what == 0) {
            PluginUpdateActivity.updateDots(this.activity);
            if (PluginUpdateActivity.getDotView(this.activity) != null)
                PluginUpdateActivity.getDotView(this.activity).setText(PluginUpdateActivity.getDotsText(this.activity));
            // The message is re-sent every time, so the cycle continues until the pending message
            // 0 is removed from the activity's handler.
            PluginUpdateActivity.getHandler(this.activity).sendEmptyMessageDelayed(0, 400L);
        }
    }
}
