/*
 * Collects written feedback and submits it. FeedBackTextWatcher is built with this activity and
 * watches the text box, the word count first shows the formatted limit of 200, and the confirm
 * button starts disabled. On confirm, non-empty text is encrypted with FieldEncryptor, set on the
 * one reused feedback request, and sent with a FeedBackCallback. Static getters expose the edit
 * box, word count and confirm button to those helper classes.
 */
package com.lorvalix.biz.mine.more.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.more.mapi.feedback.MyUserFeedbackViewModel;

import unnamed.AppUtils;
import unnamed.FeedBackCallback;
import unnamed.FeedBackTextWatcher;
import unnamed.FieldEncryptor;
import unnamed.MapiRequestDispatcher;
import com.ixratia.ucar.pilot.R;

/**
 * 功能反馈
 * 
 */
public class MyUserFeedback extends BaseActivity implements View.OnClickListener {

    /**
     * 反馈内容的EditText
     */
    private EditText feedbackEdit;
    /**
     * 字数的TextView
     */
    private TextView wordCount;
    /**
     * 确定按钮
     */
    private TextView confirmButton;

    public MyUserFeedbackViewModel viewModel;
    /**
     * 反馈的request
     */
    MyUserFeedbackViewModel.FeedBackHttpResquest feedbackRequest;

    public static EditText getFeedbackEdit(MyUserFeedback target) {
        return target.feedbackEdit;
    }

    public static TextView getConfirmButton(MyUserFeedback target) {
        return target.confirmButton;
    }

    public static TextView getWordCount(MyUserFeedback target) {
        return target.wordCount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model and the request are created once per activity. The same request object is
        // reused for every submit.
        this.viewModel = new MyUserFeedbackViewModel(context);
        feedbackRequest = new MyUserFeedbackViewModel.FeedBackHttpResquest();
        setContentView(R.layout.myuser_feedback_layout);
        initTitle(R.string.myuser_feedback);
        feedbackEdit = (EditText) findViewById(R.id.feedback_edit);
        wordCount = (TextView) findViewById(R.id.watchWords);
        confirmButton = (TextView) findViewById(R.id.confirm_button);
        ImageView backTitle = (ImageView) findViewById(R.id.back_title);
        backTitle.setVisibility(View.VISIBLE);
        backTitle.setOnClickListener(this);
        // Fills the word-count format string with 200 before any text has been typed.
        wordCount.setText(String.format(getResources().getString(R.string.myuser_feedback_words2), 200));
        // textWatcher is a field initializer, so it already exists when it is registered here.
        feedbackEdit.addTextChangedListener(textWatcher);
        confirmButton.setOnClickListener(this);
        confirmButton.setEnabled(false);
    }

    /**
     * 字数统计
     */
    TextWatcher textWatcher = new FeedBackTextWatcher(MyUserFeedback.this);

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm_button) {
            // The debug-mode check applies only to confirm, so the back button still works in
            // debug mode.
            if(AppUtils.isDebugMode()){
                return;
            }
            // TextUtils.isEmpty checks only the length, so text made up only of spaces is still
            // sent.
            if (TextUtils.isEmpty(feedbackEdit.getText().toString())) {
                showToast(getString(R.string.please_input_feedback_content));
            } else {
                // The content is encrypted before it is put on the request.
                feedbackRequest.setContent(FieldEncryptor.encrypt(feedbackEdit.getText().toString()));
    			MapiRequestDispatcher.send(context, feedbackRequest, new FeedBackCallback(MyUserFeedback.this));
            }
        }
        // This is a separate if rather than an else-if. Because the two IDs differ, a click runs
        // at most one branch.
        if (id == R.id.back_title) {
            finish();
        }
    }
}
