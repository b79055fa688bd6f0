/*
 * Shows a title and two button labels taken from intent extras. The left button closes the
 * activity. The right button also closes it, and depending on actionType it can first open
 * AspectjEditActivity. In that case it passes cancel and confirm labels in Chinese, along with
 * this activity's key and value extras.
 */
package com.lorvalix.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import unnamed.ImageLoader;
import unnamed.ResourceIds;

public class AspectjTipActivity extends Activity {

    private TextView titleView;
    private Button leftButton;
    private Button rightButton;
    private String titleText;
    private String firstButtonText;
    private String secondButtonText;
    private String key;
    /**
     * Value extra is not displayed here; it is only carried so it can be passed on to the edit
     * screen together with key.
     */
    private String value;
    /**
     * Controls what the right button does; 1 means it only closes.
     */
    private int actionType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIds.LayoutIds.aspectj_tip_window);
        titleView = (TextView) findViewById(ResourceIds.ViewIds.onetitle_twobutton_title);
        leftButton = (Button) findViewById(ResourceIds.ViewIds.onetitle_twobutton_leftbutton);
        rightButton = (Button) findViewById(ResourceIds.ViewIds.onetitle_twobutton_rightbutton);
        titleText = getIntent().getStringExtra("title");
        firstButtonText = getIntent().getStringExtra("firstButton");
        secondButtonText = getIntent().getStringExtra("secondButton");
        key = getIntent().getStringExtra("key");
        value = getIntent().getStringExtra("value");
        titleView.setText(titleText);
        leftButton.setText(firstButtonText);
        rightButton.setText(secondButtonText);
    }

    public void leftButtonOnClick(View view) {
        finish();
    }

    public void rightButtonOnClick(View view) {
        if (actionType != 1) {
            Intent intent = new Intent(ImageLoader.getContext(), AspectjEditActivity.class);

            intent.putExtra("firstButton", "取消");
            intent.putExtra("secondButton", "确认");
            // Key and value are forwarded unchanged, so the edit screen saves under the same key.
            intent.putExtra("key", key);
            intent.putExtra("value", value);
            startActivity(intent);
        }

        // Closes in every case, including after starting the edit screen.
        finish();
    }
}
