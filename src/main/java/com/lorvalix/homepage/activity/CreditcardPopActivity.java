/*
 * A pop-up asking the user to bind a credit card. The left button dismisses it, the right button
 * opens the default pay method screen, and the select image toggles isSelected. Whichever way it
 * closes, finish() sends a push-status request with the intent's code and status 0 when isSelected
 * is true. Each click runs with a join point that the click-tracking aspect receives after the
 * switch.
 */
package com.lorvalix.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.more.activity.DefaultPayMethodActivity;
import com.lorvalix.homepage.mapi.creditcardpushstatus.CreditcardPushStatusRequest;

import unnamed.CreditcardPopCallback;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.ClickTrackAspect;
import unnamed.MapiRequestDispatcher;

/**
 * 信用卡绑定提示弹窗
 */
public class CreditcardPopActivity extends BaseActivity implements View.OnClickListener {

    // onClick 执行点，供点击切面使用
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

    static {
        // Built once when the class loads; every onClick call reuses it to create its join point.
        Factory factory = new Factory("CreditcardPopActivity.java", CreditcardPopActivity.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.homepage.activity.CreditcardPopActivity", "android.view.View", "v", "",
                "void"), 55);
    }

    @Override
    public boolean isCancelWhenQuit() {
        return false;
    }

    private boolean isSelected = false;
    private ImageView selectImageView;
    /**
     * Taken from the intent's "code" extra. It stays empty without an intent and becomes null when
     * the extra is missing.
     */
    private String code = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creditcard_pop_activity);
        setContentView(R.layout.creditcard_pop_activity);
        findViewById(R.id.left_button).setOnClickListener(this);
        findViewById(R.id.right_button).setOnClickListener(this);

        selectImageView = (ImageView)findViewById(R.id.select_iv);
        selectImageView.setOnClickListener(this);
        Intent intent = getIntent();
        if (intent!=null){
            String tipString= intent.getStringExtra("tip");
            // Only a non-empty tip replaces the layout's own text.
            if (!TextUtils.isEmpty(tipString)){
                ((TextView)findViewById(R.id.tip_tv)).setText(tipString);
            }

            code = intent.getStringExtra("code");
        }
    }

    @Override
    public void onClick(View v) {
        // Created before the switch so that the finally block can hand it to afterClick even if a
        // branch throws.
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
        try {
            switch (v.getId()){
                case R.id.left_button:
                    finish();
                    break;
                case R.id.right_button:
                    // Opens the pay method screen and then closes the pop-up; that close also
                    // sends the push-status request when the box is ticked.
                    Intent intent = new Intent(context, DefaultPayMethodActivity.class);
                    context.startActivity(intent);
                    finish();
                    break;
                case R.id.select_iv:
                    // Each tap flips isSelected and swaps the drawable between selected and not
                    // selected.
                    if (isSelected){
                        selectImageView.setImageDrawable(getResources().getDrawable(R.drawable.square_no_selected));
                        isSelected = false;
                    }else{
                        selectImageView.setImageDrawable(getResources().getDrawable(R.drawable.square_selected));
                        isSelected = true;
                    }
                    break;
            }
        } finally {
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.afterClick(joinPoint);
        }
    }

    @Override
    public void finish() {
        // The request goes out before super.finish() on every close route (left button, right
        // button, back). Its callback receives this activity.
        if (isSelected){
            CreditcardPushStatusRequest request = new CreditcardPushStatusRequest();
            request.setCode(code);
            request.setPushStatus(0);
            MapiRequestDispatcher.send(context,request, new CreditcardPopCallback(CreditcardPopActivity.this));
        }

        super.finish();
        // Zero for both animations makes the pop-up disappear with no transition.
        overridePendingTransition(0,0);
    }

    @Override
    public void onBackPressed() {
        // Back is routed through finish() so that a ticked choice is sent in this case too.
        finish();
    }
}
