/*
 * Edits the order remark in a text box capped at 30 characters and returns it to the caller.
 * onCreate reads the option passed as "remark", then prefills the box with its description and
 * updates the counter. It then attaches WordLimitWatcher, which cuts input beyond 30 characters
 * and refreshes the remaining-count label after each change. Submit stores the trimmed text as the
 * description and replies under "companyOption" with RESULT_OK; the back image finishes without
 * setting a result.
 */
package com.lorvalix.order.companyoptions.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.order.companyoptions.mode.CompanyOptionInfo;

public class UseCarRemarkActivity extends BaseActivity implements View.OnClickListener {
    private EditText remarkEditText = null;
    private TextView watchWordsText = null;
    private CompanyOptionInfo optionInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_car_remark);
        this.initTitle(R.string.use_car_remark);
        ImageView backImageView = (ImageView) findViewById(R.id.back_title);
        backImageView.setOnClickListener(this);
        remarkEditText = (EditText) findViewById(R.id.remark_text);

        if (getIntent() != null) {
            this.optionInfo = (CompanyOptionInfo) this.getIntent().getSerializableExtra("remark");
        }
        String text = optionInfo.getOptionDesc();
        watchWordsText = (TextView) findViewById(R.id.watchWords);
        // The counter starts at the full 30 and is recomputed below only when there is prefilled
        // text.
        watchWordsText.setText(String.format(getResources().getString(R.string.myuser_feedback_words2), 30));
        TextView submitText = (TextView) findViewById(R.id.submit_button);
        submitText.setOnClickListener(this);
        if (!TextUtils.isEmpty(text)) {
            remarkEditText.setText(text);
            remarkEditText.setSelection(text.length());
            this.updateWordCount(text);
        }
        // The watcher is added after the prefill, so the setText call above does not reach it;
        // that is why updateWordCount is called directly for prefilled text.
        remarkEditText.addTextChangedListener(new WordLimitWatcher());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller
                // keeps the old remark.
                finish();
                break;
            case R.id.submit_button:
                Intent intent = new Intent();
                // Input is trimmed before it is stored, so a remark made only of spaces is saved
                // as an empty description.
                String value = remarkEditText.getText().toString().trim();
                if (value.isEmpty()) {
                    optionInfo.setOptionDesc("");
                } else {
                    optionInfo.setOptionDesc(value);
                }
                intent.putExtra("companyOption", optionInfo);
                this.setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void updateWordCount(String text) {
        // The remaining count is 30 minus the current length; for example, "hello" leaves 25.
        int count = 30 - text.length();
        String countLable = getResources().getString(R.string.myuser_feedback_words2);
        watchWordsText.setText(String.format(countLable, count));
    }

    public final class WordLimitWatcher implements TextWatcher {

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // When a change pushes the text past 30 characters, it is cut to its first 30. Setting
            // the shorter text calls this watcher again, but the length is then 30, so nothing
            // more is cut. The old cursor end is clamped to the new length: pasting up to 35
            // characters with the cursor at 35 leaves it at 30.
            Editable editable = remarkEditText.getText();
            int len = editable.length();
            if (len > 30) {
                int selectEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0, 30);
                remarkEditText.setText(newStr);
                editable = remarkEditText.getText();

                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if (selectEndIndex > newLen) {
                    selectEndIndex = editable.length();
                }
                //设置新光标所在的位置
                Selection.setSelection(editable, selectEndIndex);

            }

        }

        @Override
        public final void afterTextChanged(Editable editable) {
            // Runs after every change, including the truncating setText, so the counter shows what
            // remains after the cut.
            updateWordCount(remarkEditText.getText().toString());
        }
    }
}
