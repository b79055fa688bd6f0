/*
 * Shows the stored push host and port, and sends a push test on demand. The send button trims the
 * typed text and refuses empty input with a toast. Otherwise it builds a PushTestRequest carrying
 * the text, turns on the loading indicator and hands the request to MapiRequestDispatcher with a
 * PushTestCallback bound to this activity. The back title button only closes the screen.
 */
package com.ixratia.ucar.testdebug;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;

import unnamed.MapiRequestDispatcher;
import unnamed.PrefsUtils;
import unnamed.PushTestCallback;

/**
 * Debug: shows the push server in use and asks the server to push a typed message to this
 * device; the raw answer is shown as a toast by PushTestCallback.
 */
public class PushTestActivity extends BaseActivity implements View.OnClickListener {

    private EditText messageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_test);
        initTitle("推送测试");
        findViewById(R.id.back_title).setOnClickListener(this);
        findViewById(R.id.push_test_send).setOnClickListener(this);
        // Kept as a field because onClick reads the text when the send button is pressed, not when
        // the screen is built.
        messageView = (EditText) findViewById(R.id.push_test_message);
        ((TextView) findViewById(R.id.push_test_host)).setText(PrefsUtils.getString("key_push_host_ip", "")
                + ":" + PrefsUtils.getString("key_push_host_port", ""));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_title) {
            finish();
        } else if (id == R.id.push_test_send) {
            // Trimming makes input that is only spaces count as empty, so it is refused below.
            String message = messageView.getText().toString().trim();
            if (TextUtils.isEmpty(message)) {
                showToast("请输入推送内容");
                return;
            }
            PushTestRequest request = new PushTestRequest();
            request.setMessage(message);
            // Nothing in this class turns the loading indicator off again.
            showLoading(true);
            MapiRequestDispatcher.send(this, request, new PushTestCallback(this));
        }
    }
}
