package com.lorvalix.biz.mine.vip.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;

import unnamed.MyUserEmptyTipCloseListener;

/**
 * The empty state of a profile page: a title and a tip (extras "title" and "tip"), closed with the
 * back button.
 */
public class MyUserEmptyTip extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_user_empty_tip);
        String title = getIntent().getStringExtra("title");
        initTitle(TextUtils.isEmpty(title) ? "" : title);
        ImageView back = (ImageView) findViewById(R.id.back_title);
        back.setVisibility(android.view.View.VISIBLE);
        back.setOnClickListener(new MyUserEmptyTipCloseListener(this));
        String tip = getIntent().getStringExtra("tip");
        if (!TextUtils.isEmpty(tip)) {
            ((TextView) findViewById(R.id.empty_tip_text)).setText(tip);
        }
    }
}
