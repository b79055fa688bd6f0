/*
 * Runs the leave-a-message screen: six preset message buttons, a text box with a
 * remaining-character counter, a submit button and a back button. A presenter, created lazily
 * through getPresenter, holds the shared state: the list of preset views, a map from view id to
 * position, the pressed state per position, the stored message and the network request. onCreate
 * binds the views and registers each preset with the presenter before initEvent sends the message
 * request and wires the listeners. Taps go through onClick, and text edits go through the watcher
 * callbacks, which keep the counter, the submit button and the preset highlights in sync.
 * Submitting returns the typed text to the caller.
 */
package com.cytavia.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.cytavia.order.mapi.taximsg.GetTcarMsgHttpRequest;
import com.lorvalix.base.activity.BaseActivity;

import unnamed.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.MapiRequestDispatcher;
import unnamed.TCarMsgCallback;
import unnamed.TCarMsgPresenter;
import unnamed.TCarMsgView;

/**
 * 将EditText和button组合进行编辑
 */
public class TaxiMessageActivity<P extends TCarMsgPresenter> extends BaseActivity implements TextWatcher, View.OnClickListener, TCarMsgView<TCarMsgPresenter> {

    private TextView titleView, msgButton1, msgButton2, msgButton3, msgButton4, msgButton5, msgButton6, submitButton;
    private EditText msgEditText;
    private TextView countView;
    private ImageView backButton;
    /**
     * Accessed only through getPresenter, so it is created on first use rather than in onCreate.
     */
    private TCarMsgPresenter presenter;

    private TCarMsgPresenter getPresenter() {
        if (presenter == null) {
            presenter = new TCarMsgPresenter(this);
            // Sets the presenter's view back-reference, which the click and text handlers later
            // reach through getView.
            presenter.view = this;
        }
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.tcar_activity_taxi_message_layout);
        titleView = (TextView) findViewById(R.id.base_title);
        titleView.setText(getString(R.string.tcar_leavemessage));
        msgButton1 = (TextView) findViewById(R.id.btn_msg_1);
        // Presets are added in the same order as the positions 0 to 5 given to putSelection;
        // afterTextChanged keys pressedStates by list index while onClick keys it by mapped
        // position, so the two orders must match.
        getPresenter().addMessageView(msgButton1);
        getPresenter().putSelection(R.id.btn_msg_1, 0);

        msgButton2 = (TextView) findViewById(R.id.btn_msg_2);
        getPresenter().addMessageView(msgButton2);
        getPresenter().putSelection(R.id.btn_msg_2, 1);

        msgButton3 = (TextView) findViewById(R.id.btn_msg_3);
        getPresenter().addMessageView(msgButton3);
        getPresenter().putSelection(R.id.btn_msg_3, 2);

        msgButton4 = (TextView) findViewById(R.id.btn_msg_4);
        getPresenter().addMessageView(msgButton4);
        getPresenter().putSelection(R.id.btn_msg_4, 3);

        msgButton5 = (TextView) findViewById(R.id.btn_msg_5);
        getPresenter().addMessageView(msgButton5);
        getPresenter().putSelection(R.id.btn_msg_5, 4);

        msgButton6 = (TextView) findViewById(R.id.btn_msg_6);
        getPresenter().addMessageView(msgButton6);
        getPresenter().putSelection(R.id.btn_msg_6, 5);

        submitButton = (TextView) findViewById(R.id.btn_submit);
        msgEditText = (EditText) findViewById(R.id.et_msg);
        countView = (TextView) findViewById(R.id.et_msg_num);
        backButton = (ImageView) findViewById(R.id.back_title);
        // Called last because it dereferences every view field assigned above.
        initEvent();
    }

    private void initEvent() {
        TCarMsgPresenter msgPresenter = getPresenter();
        // The request is stored on the presenter before dispatch, and the callback receives that
        // presenter.
        msgPresenter.request = new GetTcarMsgHttpRequest();
        MapiRequestDispatcher.dispatch(msgPresenter.mContext, msgPresenter.request, new TCarMsgCallback(msgPresenter));
        msgButton1.setOnClickListener(this);
        msgButton2.setOnClickListener(this);
        msgButton3.setOnClickListener(this);
        msgButton4.setOnClickListener(this);
        msgButton5.setOnClickListener(this);
        msgButton6.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        msgEditText.addTextChangedListener(this);
        backButton.setOnClickListener(this);
    }

    private static final JoinPoint.StaticPart onClickJoinPoint;

    @Override
    public void onClick(View v) {
        // Built before the try so the finally block can report this click whatever branch runs.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        try {
            getPresenter();
            switch (v.getId()) {
                case R.id.btn_msg_1:
                case R.id.btn_msg_2:
                case R.id.btn_msg_3:
                case R.id.btn_msg_4:
                case R.id.btn_msg_5:
                case R.id.btn_msg_6:
                    int viewId = v.getId();
                    // Stays -1 when the tapped id was never registered with putSelection, and the
                    // toggle below is then skipped.
                    int position = -1;
                    if (getPresenter().selectionMap.containsKey(viewId)) {
                        position = (Integer) getPresenter().selectionMap.get(viewId);
                    }
                    boolean currentState = (Boolean) getPresenter().pressedStates.get(position);
                    TextView messageView = (TextView) ((TaxiMessageActivity) getPresenter().mContext).findViewById(v.getId());
                    if (getPresenter().isViewAttached() && position != -1) {
                        // Passes the counter text, the current input text and the old pressed
                        // state; the returned flag becomes the new pressed state for that
                        // position.
                        boolean tmp = getPresenter().toggleMessage(((TCarMsgView) getPresenter().getView()).getSelectedText(), messageView, ((TCarMsgView) getPresenter().getView()).getSavedText(), currentState);
                        getPresenter().pressedStates.put(position, tmp);
                    }
                    break;
                case R.id.btn_submit:
                    // Submit goes through the view's resetInput, which returns the text and closes
                    // the screen.
                    if (getPresenter().isViewAttached()) {
                        ((TCarMsgView) getPresenter().getView()).resetInput();
                    }
                    break;
                case R.id.back_title:
                    ((BaseActivity) getPresenter().mContext).finish();
                    break;
            }
        } finally {
            // In the finally block, so every click is tracked, including one whose handler throws.
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Edits the text from inside the callback, which fires the watcher again. For example, typing
     * a space at start 6 of "hello  " finds spaces at 5 and 6 and deletes index 5, leaving "hello
     * ".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 不允许只输入空格，连续的空格合并为一个
        try {
            String strs = s.toString();

            // A box holding only one space is cleared.
            if (strs.equals(" "))
                msgEditText.setText("");
            else if (start != 0 && strs.charAt(start - 1) == ' ') {
                if (strs.charAt(start) == ' ')
                    msgEditText.getText().delete(start - 1, start);
            } else if (start != 0 && strs.charAt(start + 1) == ' ') {
                if (strs.charAt(start) == ' ') {
                    msgEditText.getText().delete(start, start + 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        // Counts down from 20; five typed characters show 15.
        int leftSize = 20 - msgEditText.getText().toString().length();
        String strings = msgEditText.getText().toString();
        countView.setText(String.valueOf(leftSize));
        // With a stored message, submit is enabled only when the text differs from it; without
        // one, it is enabled for any non-empty text.
        if (!TextUtils.isEmpty(getPresenter().message)) {
            if (!strings.equals(getPresenter().message)) {
                submitButton.setEnabled(true);
                submitButton.setBackgroundResource(R.drawable.btn_yellow_pressed);
            } else {
                submitButton.setEnabled(false);
                submitButton.setBackgroundResource(R.drawable.btn_gray_pressed);
            }
        } else {
            if (!TextUtils.isEmpty(msgEditText.getText().toString())) {
                submitButton.setEnabled(true);
                submitButton.setBackgroundResource(R.drawable.btn_yellow_pressed);
            } else {
                submitButton.setEnabled(false);
                submitButton.setBackgroundResource(R.drawable.btn_gray_pressed);
            }
        }

        // Recomputes each preset's highlight from the text: a preset whose label occurs in the
        // input is pressed, and otherwise unpressed. For example, input "A,B" presses the preset
        // labelled "A". Empty input leaves all states unchanged.
        if (getPresenter().messageViews != null && getPresenter().messageViews.size() > 0) {
            for (int i = 0; i < getPresenter().messageViews.size(); i++) {
                if (!TextUtils.isEmpty(strings) && !strings.contains(((TextView) getPresenter().messageViews.get(i)).getText().toString())) {
                    getPresenter().pressedStates.put(i, false);
                    if (getPresenter().isViewAttached()) {
                        ((TCarMsgView) getPresenter().getView()).setButtonState((TextView) getPresenter().messageViews.get(i), false);
                    }
                }
                if (!TextUtils.isEmpty(strings) && strings.contains(((TextView) getPresenter().messageViews.get(i)).getText().toString())) {
                    getPresenter().pressedStates.put(i, true);
                    if (getPresenter().isViewAttached()) {
                        ((TCarMsgView) getPresenter().getView()).setButtonState((TextView) getPresenter().messageViews.get(i), true);
                    }
                }
            }
        }
    }


    @Override
    public final void resetInput() {
        // Hands the current text back under the "msg" extra with RESULT_OK, then finishes.
        String messageStr = msgEditText.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("msg", messageStr);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final String getSelectedText() {
        // Reads the remaining-count label, not the input, and turns an empty value into "".
        String notifySize = countView.getText().toString();
        if (TextUtils.isEmpty(notifySize)) {
            notifySize = "";
        }
        return notifySize;
    }

    @Override
    public final String getSavedText() {
        // Returns the typed text, with an empty or null value turned into "".
        String notifyText = msgEditText.getText().toString();

        if (TextUtils.isEmpty(notifyText)) {
            notifyText = "";
        }
        return notifyText;
    }

    @Override
    public final void setInputText(String message) {
        // Does nothing if called before onCreate has bound the field.
        if (msgEditText != null) {
            msgEditText.setText(message);
        }
    }

    @Override
    public final void setInputLength(int length) {
        if (msgEditText != null) {
            // Moves the cursor to the given offset, for example to the end after setInputText.
            msgEditText.setSelection(length);
        }
    }

    @Override
    public final int getInputLength() {
        // Reports 0 while the text box is not yet bound.
        return msgEditText != null ? msgEditText.getText().toString().length() : 0;
    }

    @Override
    public final void setButtonState(TextView button, boolean isPressed) {
        // Pressed presets get the highlighted background and colour; unpressed ones get the grey
        // style.
        if (isPressed) {
            button.setBackgroundResource(R.drawable.taxi_message_btn_pressed);
            button.setTextColor(getResources().getColor(R.color.color_ffa200));
        } else {
            button.setBackgroundResource(R.drawable.taxi_message_btn_unpressed);
            button.setTextColor(getResources().getColor(R.color.color_999999));
        }
    }

    static {
        // Runs once when the class loads and builds the static join-point description of the
        // public onClick(View) method that each click's join point is made from.
        Factory joinPointFactory = new Factory("TaxiMessageActivity.java", TaxiMessageActivity.class);
        onClickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.cytavia.order.activity.TaxiMessageActivity", "android.view.View", "v", "", "void"), 104);
    }

}
