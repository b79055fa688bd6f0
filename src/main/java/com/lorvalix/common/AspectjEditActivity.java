/*
 * Shows the string passed in the value extra in an editable field, with two buttons labelled from
 * extras. The left button only closes. The right button stores the edited text under the key extra
 * in EventCodeMapStore's event-code map, writes the whole map to its file, and closes.
 */
package com.lorvalix.common;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import unnamed.EventCodeMapStore;
import unnamed.JsonMaps;
import unnamed.ResourceIds;

public class AspectjEditActivity extends Activity {

    private EditText titleView;
    private Button leftButton;
    private Button rightButton;
    private String firstButtonText;
    private String secondButtonText;
    /**
     * The map key that the edited text is saved under; if it is missing or empty, the edit is
     * discarded.
     */
    private String key;
    private String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIds.LayoutIds.aspectj_edit_window);
        titleView = (EditText) findViewById(ResourceIds.ViewIds.onetitle_twobutton_title);
        leftButton = (Button) findViewById(ResourceIds.ViewIds.onetitle_twobutton_leftbutton);
        rightButton = (Button) findViewById(ResourceIds.ViewIds.onetitle_twobutton_rightbutton);
        firstButtonText = getIntent().getStringExtra("firstButton");
        secondButtonText = getIntent().getStringExtra("secondButton");
        key = getIntent().getStringExtra("key");
        value = getIntent().getStringExtra("value");
        titleView.setText(value);
        leftButton.setText(firstButtonText);
        rightButton.setText(secondButtonText);
    }

    /**
     * Public, taking a View, which is the signature a layout onClick attribute needs to bind a
     * handler.
     */
    public void leftButtonOnClick(View view) {
        finish();
    }

    public void rightButtonOnClick(View view) {
        String result = titleView.getText().toString();
        EventCodeMapStore store = EventCodeMapStore.getInstance();

        if (!TextUtils.isEmpty(key)) {
            // The map is updated before it is serialized, so the saved file contains this edit.
            store.getEventCodeMap().put(key, result);

            // Serializes the whole map through JsonMaps, so each save rewrites every entry, not
            // only this key.
            store.saveEventCodeFile(JsonMaps.appendMap(store.getEventCodeMap(), null).toString());
        }

        // Closes whether or not anything was saved.
        finish();
    }
}
