/*
 * Decides how one HTTP API request's progress and errors reach the user, and times the request.
 * The constructor records a start time and takes the top activity as mContext. showLoading and
 * showErrorMessage read the MapiCallback options to pick a loading dialog, toast, tip dialog or
 * confirm dialog. recordDelay ends the timing and reports slow requests using getFullUrl. A static
 * dialogShowing flag, shared by all instances, keeps to one type-3 dialog at a time, and
 * SureDialogListener clears it when that dialog closes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.mapi.HttpMapiRequest;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mapi.common.PlaceholderMapiRequest;

/**
 * Http请求弹窗及Toast控制统一类
 */
public final class MapiRequestController<T extends HttpMapiResponse> {

    /**
     * Read on every display call, so it must be non-null before showLoading or showErrorMessage
     * runs.
     */
    public MapiCallback options;

    // 重置弹窗已显示的标记
    static boolean resetDialogShowing() {
        // Always returns false, the flag's new value.
        dialogShowing = false;
        return false;
    }

    public MapiRequestController(MapiCallback options) {
        this.options = options;
        // Timing starts here, so recordDelay measures from construction rather than from when the
        // request is sent.
        this.startTime = System.nanoTime();
        // Whatever activity is on top now decides later whether the BaseActivity dialogs and
        // toasts can be used.
        mContext = ImageLoader.getTopActivity();
    }

    public void showLoading(boolean isShow) {
        // remote请求统一显示加载弹窗
        if (options.isShowLoading() && mContext instanceof BaseActivity) {
            // Only a BaseActivity can show the loading dialog; any other context shows nothing.
            final BaseActivity context = (BaseActivity) mContext;
            context.showLoading(isShow);
        }
    }

    // 数据结果未成功时的toast提示
    public void showErrorMessage(int error, String errorMsg) {
        // A null or empty message shows nothing for any error type.
        if (!TextUtils.isEmpty(errorMsg)) {
            // Error types other than 1, 2 and 3 are ignored.
            switch (error) {
                case 1:
                    if (options.isShowToast()) {
                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = PaymentInfo.PaymentInfoHolder.getInstance().getDeadLine();
                        }
                        // Messages longer than 19 characters go to a tip dialog: a 20-character
                        // message opens a dialog, a 19-character one a toast. A long message whose
                        // context is not a BaseActivity shows nothing.
                        if (errorMsg.length() > 19) {
                            if (mContext instanceof BaseActivity) {
                                ((BaseActivity) mContext).showTipDialog(errorMsg);
                            }
                        } else {
                            if (mContext instanceof BaseActivity) {
                                ((BaseActivity) mContext).showToast(errorMsg);
                            } else {
                                // Without a BaseActivity, a short message falls back to the global
                                // toast on mContext.
                                BaseActivity.showGlobalToast(mContext, errorMsg);
                            }
                        }
                    }
                    break;
                // Type 2 always uses a toast, whatever the message length.
                case 2:
                    if (options.isShowToast()) {
                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = PaymentInfo.PaymentInfoHolder.getInstance().getDeadLine();
                        }
                        if (mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).showToast(errorMsg);
                        } else {
                            BaseActivity.showGlobalToast(mContext, errorMsg);
                        }
                    }
                    break;
                case 3:
                    // Type 3 ignores isShowToast and allows one dialog at a time, because the
                    // static flag is set before the dialog is built and only SureDialogListener
                    // clears it.
                    if (!dialogShowing) {
                        DialogBuilder dlg = DialogBuilder.createMessage(errorMsg, mContext.getResources().getString(R.string.action_sure));
                        dlg.gravity=Gravity.RIGHT;
                        dialogShowing = true;
                        new ChoiceDialogBuilder().createDialog(mContext, dlg, new SureDialogListener(this));
                    }
                    break;
            }
        }
    }

    /**
     * Upper bound in milliseconds: delays of 500000 ms or more are not tracked.
     */
    private int delayThreshold = 500000;

    public long recordDelay() {
        int delay = RefreshConfig.RefreshConfigHolder.getInstance().getDelay();
        endTime = System.nanoTime();
        // Despite its name, delayNanos holds milliseconds: the nanoTime difference divided by
        // 1,000,000.
        long delayNanos = (endTime - startTime) / 1000000;
        // With a configured delay of 2, a 2500 ms request is tracked (2500 >= 2000 and below
        // 500000), while a 1500 ms one is not.
        if (delayNanos >= delay * 1000 && delayNanos < delayThreshold) {
            ServiceLocator.getWalletService().trackEvent(mContext, "requestDelay", getFullUrl() + "  delay:" + delayNanos, "", "", request.EVENT_ID());
        }
        // The time is returned even when nothing is tracked, and endTime holds the latest call's
        // reading.
        return delayNanos;
    }

    public String getFullUrl() {
        String url = "";
        String path = "";
        String headPath = "";
        // Reads whatever request the public field holds at call time; it starts as a
        // PlaceholderMapiRequest.
        url = request.buildUrl();
        path = request.apiPath();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(path)) {
            // For url "host/api/order?id=1" and path "/api/order" the index is 4, giving "host" +
            // path = "host/api/order", with the query dropped. A path that is missing or sits at
            // index 0 yields the path alone.
            int index = url.indexOf(path);
            if (index > 0) {
                headPath = url.substring(0, index);
            }
        }
        return headPath + path;
    }

    public Context mContext = null;

    private static boolean dialogShowing = false;//加一个变量标记alertDialog是否已经显示过
    /**
     * Field initializers run before the constructor body, so this placeholder is built with this
     * controller before options is set.
     */
    public HttpMapiRequest request = new PlaceholderMapiRequest(this);
    public String tag = "";
    private long startTime;
    private long endTime;
}
