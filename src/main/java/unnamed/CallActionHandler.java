package unnamed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Calls the driver from the dispatch page: keeps the call dialog and its buttons, and the time of
 * the last tap on the phone button (repeated taps within 1.5 s are ignored by the page).
 */
public final class CallActionHandler {
    public final Context context;
    public AlertDialog callDialog;
    public long lastCallTime;
    public ImageView stopCallButton;
    public LinearLayout safeCallLayout;
    public TextView originalCallText;

    public CallActionHandler(Context context) {
        this.context = context;
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public final void dial(String phone) {
        dismissDialog();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.logDebug("no dialer for " + phone);
        }
    }

    public final void dismissDialog() {
        if (callDialog != null && callDialog.isShowing()) {
            callDialog.dismiss();
        }
    }

    /**
     * Called when the page's view goes away: an open dialog must not outlive it.
     */
    public final void release() {
        dismissDialog();
        callDialog = null;
    }
}
