/*
 * Runs a union-pay payment from a translucent loading screen. onCreate reads the order data,
 * starts a looping loading animation and sends a ToPayRequest with pay type 9, whose reply goes to
 * UnionPayCallback. The outcome comes back through onActivityResult, which reads "pay_result",
 * shows a success message or a tip, and then always finishes.
 */
package com.lorvalix.basecommon.pay.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.basecommon.pay.mapi.topay.ToPayRequest;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MapiRequestDispatcher;
import unnamed.MessageHelper;
import com.ixratia.ucar.pilot.R;
import unnamed.UnionPayCallback;

public class UnionPayActivity extends BaseActivity {

	private double payAmount;
	private int rechargeType;
	private boolean isEnough = false;
	private long orderId;
	private int payMode;
	private String companyId;


	ImageView loadingImageView = null;
	AnimationDrawable _animaition = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View parentView = LayoutInflater.from(this).inflate(R.layout.base_loading_layout,null);
		parentView.setBackgroundResource(R.color.color_26per);
		setContentView(parentView);
		if (getIntent() != null) {
			// Missing extras default to 0, except payMode, which defaults to 1 here.
			payAmount = getIntent().getDoubleExtra("payAmount", 0);
			String mobile = getIntent().getStringExtra("mobile");
			rechargeType = getIntent().getIntExtra("rechargeType", 0);
			isEnough = getIntent().getBooleanExtra("isEnough", false);
			orderId = getIntent().getLongExtra("orderId", 0);
			payMode = getIntent().getIntExtra("payMode", 1);
			companyId = getIntent().getStringExtra("companyId");

			double money = payAmount;
			int rechargetype = rechargeType;

			// Stops any running animation before starting a fresh, looping one, unless the screen
			// is already closing.
			if(!isFinishing()) {
                stopAnimation();

                loadingImageView = (ImageView) findViewById(R.id.animation_view);
                if (loadingImageView != null) {
                    loadingImageView.setBackgroundResource(R.anim.animation_loading);
                    _animaition = (AnimationDrawable) loadingImageView.getBackground();
                    _animaition.setOneShot(false);
                    _animaition.start();
                }
            }

			ToPayRequest request = new ToPayRequest();
			// Pay type 9 is the same value passed to MessageHelper for the result messages below.
			request.setParams(rechargetype, 9, money, orderId, mobile, payMode, companyId);
			MapiRequestDispatcher.send(context, request, new UnionPayCallback(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Null result data skips every message, and the screen still finishes.
		if (data != null) {
			Bundle bundle = data.getExtras();
			String resultMsg = bundle.getString("pay_result");

			if ("success".equalsIgnoreCase(resultMsg)) {
				if (data.hasExtra("result_data") ) {
					String outDatas = bundle.getString("result_data");
					JSONObject resJSON;
					try {
						// Success with "result_data" needs a JSON object holding "sign" and
						// "data"; getString throws JSONException if either is missing, which shows
						// the format-error toast instead of success. The values themselves are not
						// used.
						resJSON = new JSONObject(outDatas);
						resJSON.getString("sign");
						resJSON.getString("data");
						// The amount is turned into text with string concatenation, so 100.0
						// becomes "100.0".
						MessageHelper.showMessageFull(context, rechargeType, 9, "" + payAmount, isEnough, "", "", true);
					} catch (JSONException e) {
						showToast("支付失败：返回数据格式错误");
					}
				} else {
					MessageHelper.showMessageFull(context, rechargeType, 9, "" + payAmount, isEnough, "", "", true);
				}
			} else if ("fail".equalsIgnoreCase(resultMsg)) {
                MessageHelper.showTip(context, 9);
			} else if ("cancel".equalsIgnoreCase(resultMsg)) {
                MessageHelper.showTip(context, 9);
			}
		}

		finish();
	}

    /**
     * Acts only on a running animation and then drops the reference, so later calls do nothing.
     */
    public final void stopAnimation() {
        if(_animaition != null && _animaition.isRunning()) {
            _animaition.stop();
            _animaition = null;
        }
    }
}
