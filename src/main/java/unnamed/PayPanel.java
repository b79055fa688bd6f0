/*
 * Builds the panel top to bottom from the tags array, the card form, the apply button and the
 * account link. submitAction marks the session loading, arms the timeout and starts a
 * ServerRequestTask thread. uiHandler clears loading and relays the result as message 2004 to
 * timeoutHandler, so ResponseHandler handles answers and timeouts alike on the main thread.
 * requestServer always returns a bundle with success set to false. Static helpers let the listener
 * classes reach the private methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.unionpay.mobile.android.views.order.AbstractMethod;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The card pay panel: pay-method tags (each {"label", "tag"}), the card form and the apply
 * button, plus a link to the account page. Actions go to the pay server on a worker thread (ServerRequestTask); the answer
 * comes back through uiHandler to ResponseHandler, which also gets message 2006 when no answer
 * came within 30 s. There is no pay server on this machine, so every request fails with
 * session.errorMessage.
 */
public final class PayPanel extends LinearLayout {
    private static final long TIMEOUT_MS = 30000;

    final Context context;
    final PayConfig config;
    public final PayState session = new PayState();
    public final CardForm cardStage;
    public final PayStatistics statistics;
    public final String eventPrefix;
    public String selectedTag;
    public boolean cancelled;
    final Handler timeoutHandler;
    final Handler uiHandler;
    private final LinearLayout tagsLayout;
    private final TextView accountView;

    public PayPanel(Context context, PayConfig config, JSONArray tags, JSONArray cardFields, String eventPrefix) {
        super(context);
        setOrientation(VERTICAL);
        this.context = context;
        this.config = config;
        this.eventPrefix = eventPrefix;
        statistics = new PayStatistics(context);
        // Both handlers run on the main looper, so their callbacks may touch views even when
        // messages are sent from the worker thread.
        timeoutHandler = new Handler(Looper.getMainLooper(), new ResponseHandler(this));
        uiHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                session.loading = false;
                // Loading is cleared before the answer is relayed as message 2004's obj, so
                // ResponseHandler already sees the panel as not busy.
                timeoutHandler.sendMessage(timeoutHandler.obtainMessage(2004, msg.obj));
                return true;
            }
        });
        tagsLayout = new LinearLayout(context);
        // A null tags array leaves the tag row empty. Each tag's "tag" string becomes its view
        // tag, which updateTags compares with selectedTag.
        for (int i = 0; tags != null && i < tags.length(); i++) {
            TextView tagView = new TextView(context);
            tagView.setText(JsonUtil.optString(tags.optJSONObject(i), "label"));
            tagView.setTag(JsonUtil.optString(tags.optJSONObject(i), "tag"));
            tagView.setOnClickListener(new SelectionClickListener(this));
            tagsLayout.addView(tagView);
        }
        addView(tagsLayout);
        cardStage = new CardForm(context, cardFields, eventPrefix);
        addView(cardStage);
        Button applyButton = new Button(context);
        applyButton.setText("下一步");
        applyButton.setOnClickListener(new ApplyClickListener(this));
        addView(applyButton);
        accountView = new TextView(context);
        accountView.setText(UiStrings.instance.accountMethodTitle);
        accountView.setOnClickListener(new AccountClickListener(this));
        addView(accountView);
    }

    /**
     * Counts the event with the same plugin call that PayStatistics.onEvent makes.
     */
    public static void trackEvent(Context context, String event) {
        AbstractMethod.a(context, event);
    }

    public final boolean isBusy() {
        return session.loading;
    }

    /** Ends any waiting and redraws the tags. */
    public final void refresh() {
        session.loading = false;
        updateTags();
    }

    public final void openUrl(String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public final void selectItem(String tag, String value) {
        submitAction(tag, value);
    }

    /** Runs on a worker thread. No pay server answers here: the answer is a failure. */
    public final Bundle requestServer(String action, HashMap params) {
        // The fallback message is set only when none is stored, so an earlier, more specific error
        // is kept.
        if (TextUtils.isEmpty(session.errorMessage)) {
            session.errorMessage = "支付服务不可用";
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("success", false);
        return bundle;
    }

    private void submitAction(String action, String value) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("action", action);
        params.put("value", value);
        // Set before the thread starts, so isBusy reports true until uiHandler, refresh or
        // showError clears it.
        session.loading = true;
        // Posted before the request starts, so ResponseHandler gets 2006 after 30000 ms unless the
        // message is removed first.
        timeoutHandler.sendEmptyMessageDelayed(2006, TIMEOUT_MS);
        new Thread(new ServerRequestTask(this, action, params)).start();
    }

    private void showError(String message) {
        session.loading = false;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private void updateTags() {
        // A view is marked selected only when its view tag equals selectedTag. With selectedTag
        // null, or a view with no tag, nothing is marked.
        for (int i = 0; i < tagsLayout.getChildCount(); i++) {
            View tag = tagsLayout.getChildAt(i);
            tag.setSelected(tag.getTag() != null && tag.getTag().equals(selectedTag));
        }
    }

    /** Shows the account page or the card form, as session.viewKind says. */
    private void showPage() {
        // Compared with equals because viewKind is a boxed Integer. Null, or any other kind, shows
        // the card form.
        boolean account = ViewKind.ACCOUNT.equals(session.viewKind);
        cardStage.setVisibility(account ? GONE : VISIBLE);
        accountView.setSelected(account);
    }

    private void finishPay(String status) {
        session.statusInfo.status = status;
        // Outside an Activity the status is only recorded. Inside one, the status is returned with
        // RESULT_OK as pay_result and the activity finishes.
        if (context instanceof Activity) {
            ((Activity) context).setResult(Activity.RESULT_OK, new Intent().putExtra("pay_result", status));
            ((Activity) context).finish();
        }
    }

    /**
     * Static bridges for the listener and handler classes, each running the matching private
     * method on the given panel.
     */
    static void showPage(PayPanel panel) {
        panel.showPage();
    }

    static void cancelPay(PayPanel panel) {
        panel.finishPay("cancel");
    }

    static void showError(PayPanel panel, String message) {
        panel.showError(message);
    }

    /** Whether a decrypted server answer carries no error. */
    static boolean isErrorFree(JSONObject answer) {
        // True when the errMsg value read is null or empty.
        return TextUtils.isEmpty(JsonUtil.getString(answer, "errMsg"));
    }

    static void submitAction(PayPanel panel, String action, String value) {
        panel.submitAction(action, value);
    }

    static void updateTags(PayPanel panel) {
        panel.updateTags();
    }
}
