package unnamed;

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
import com.unionpay.uppay.PayActivity;

import org.json.JSONArray;

import java.util.HashMap;

/**
 * The pay view of the pay screen: pay-method tags (each {"label", "tag"}), the user protocol link,
 * next, cancel and close. Actions go to the pay server on a worker thread (BundleRequestTask) and
 * come back on mainHandler. There is no pay server on this machine, so every request fails with
 * session.errorMessage, and the payment ends cancelled or failed, never paid.
 */
public final class PayView extends LinearLayout {

    /** The user protocol: its title and address. */
    public static final class Protocol {
        public final String title;
        public final String url;

        public Protocol(String title, String url) {
            this.title = title;
            this.url = url;
        }
    }

    final PayActivity activity;
    public final PayState session = new PayState();
    final Protocol protocol;
    final String eventPrefix;
    final KeyboardHelper inputHelper = KeyboardHelper.getInstance();
    String selectedTag;
    private final LinearLayout tagsLayout;
    final Handler mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle answer = (Bundle) msg.obj;
            session.loading = false;
            if (answer == null || !answer.getBoolean("success")) {
                showErrorMessage(session.errorMessage);
            } else {
                updateView();
            }
            return true;
        }
    });

    public PayView(PayActivity activity, JSONArray tags, Protocol protocol, String eventPrefix) {
        super(activity);
        setOrientation(VERTICAL);
        this.activity = activity;
        this.protocol = protocol;
        this.eventPrefix = eventPrefix;
        tagsLayout = new LinearLayout(activity);
        for (int i = 0; tags != null && i < tags.length(); i++) {
            TextView tagView = new TextView(activity);
            tagView.setText(JsonUtil.optString(tags.optJSONObject(i), "label"));
            tagView.setTag(JsonUtil.optString(tags.optJSONObject(i), "tag"));
            tagView.setOnClickListener(new TagSelectClickListener(this));
            tagsLayout.addView(tagView);
        }
        addView(tagsLayout);
        TextView protocolView = new TextView(activity);
        protocolView.setText(protocol.title);
        protocolView.setOnClickListener(new ProtocolClickListener(this));
        addView(protocolView);
        addButton("下一步", new NextStepClickListener(this));
        addButton("取消", new CancelClickListener(this));
        addButton("关闭", new CloseClickListener(this));
    }

    private void addButton(String text, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        addView(button);
    }

    /** Ends any waiting. */
    final void resetState() {
        session.loading = false;
    }

    /** Hides the view and the keyboard. */
    final void dismiss() {
        inputHelper.hide();
        setVisibility(GONE);
    }

    final void updateTagView() {
        for (int i = 0; i < tagsLayout.getChildCount(); i++) {
            View tag = tagsLayout.getChildAt(i);
            tag.setSelected(tag.getTag() != null && tag.getTag().equals(selectedTag));
        }
    }

    final void selectTag(String tag, String value) {
        submitAction(tag, value);
    }

    final void showErrorMessage(String message) {
        resetState();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    final void submitAction(String action, String value) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("action", action);
        params.put("value", value);
        session.loading = true;
        new Thread(new BundleRequestTask(this, action, params)).start();
    }

    /** Runs on a worker thread. No pay server answers here: the answer is a failure. */
    final Bundle requestBundle(String action, HashMap params) {
        if (TextUtils.isEmpty(session.errorMessage)) {
            session.errorMessage = "支付服务不可用";
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("success", false);
        return bundle;
    }

    final void logEvent(PayActivity context, String event) {
        AbstractMethod.a(context, event);
    }

    final void openProtocol(String title, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Shows the page of session.viewKind: the tags on every page but the account one. */
    final void updateView() {
        tagsLayout.setVisibility(ViewKind.ACCOUNT.equals(session.viewKind) ? GONE : VISIBLE);
        updateTagView();
    }

    /** Returns the outcome (session.statusInfo.status) to the caller of the pay screen. */
    final void finishPay() {
        activity.setResult(PayActivity.RESULT_OK, new Intent().putExtra("pay_result", session.statusInfo.status));
        activity.finish();
    }
}
