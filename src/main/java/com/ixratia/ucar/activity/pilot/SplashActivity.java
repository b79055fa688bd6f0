/*
 * Shows the launch screen, can load a banner image, and then moves on to the main map. On Android
 * 6.0 and later, setup runs from onCreate only if READ_PHONE_STATE is already granted; otherwise
 * init runs directly and posts a SplashLoadTask. The static helpers give outside classes access to
 * the views, to init and to the jump. The hasJumped flag lets only the first scheduleGoToMainMap
 * call take effect until resetHasJumped clears it.
 */
package com.ixratia.ucar.activity.pilot;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.homepage.activity.MainMapActivity;

import unnamed.ButtonStyler;
import unnamed.FileConstants;
import unnamed.ImageLoader;
import unnamed.ServiceLocator;
import unnamed.SplashCallback;
import unnamed.SplashImageCallback;
import unnamed.SplashLoadTask;
import unnamed.SplashStartRunnable;

/**
 * @file SplashActivity.java
 * @brief 启动页界面类
 */
public class SplashActivity extends BaseActivity {
	private ImageView bannerView;
	private TextView nextView;
	// 是否已经跳转
	private boolean hasJumped = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Replaces the inherited context with the base context; goToMainMap builds its intent from
		// it.
		context = this.getBaseContext();
		setContentView(R.layout.activity_slpash_layout);
		bannerView = (ImageView) findViewById(R.id.banner);
		nextView = (TextView) findViewById(R.id.next);
		// 6.0权限适配
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// 请求手机状态权限
			if (ServiceLocator.getPromotionService().checkPermission(Manifest.permission.READ_PHONE_STATE, new SplashCallback(this))) {
				// 已经授予相关权限
				init();
			}
		} else {
			init();
		}
	}

	/**
	 * 初始化数据
	 */
	private void init() {
		// Posting defers the load task to a later turn of the handler's queue, so
		// FileConstants.initialize below runs before it.
		handler.post(new SplashLoadTask(this));
		FileConstants.initialize();
	}

	public static void runInit(SplashActivity activity) {
		activity.init();
	}

	/**
	 * 加载 Banner 图.
	 */
	public static void loadBanner(SplashActivity activity, String imageUrl) {
		if (TextUtils.isEmpty(imageUrl)) {
			return;
		}
		ImageLoader.getInstance().loadImage(imageUrl, new SplashImageCallback(activity));
	}

	/**
	 * 执行跳转到主页的任务
	 *
	 * @param isDelay 是否使用延时
	 */

	public static void scheduleGoToMainMap(SplashActivity activity, boolean isDelay) {
		// The first call sets the flag, so later calls do nothing; with isDelay the jump runs 3000
		// ms later through SplashStartRunnable, otherwise at once.
		if (!activity.hasJumped) {
			activity.hasJumped = true;
			if (isDelay) {
				activity.handler.postDelayed(new SplashStartRunnable(activity), 3000);
			} else {
				activity.goToMainMap();
			}
		}
	}

	/**
	 * Unlike scheduleGoToMainMap, this path skips the hasJumped check.
	 */
	public static void goToMainMap(SplashActivity activity) {
		activity.goToMainMap();
	}

	/**
	 * 获取图片控件.
	 */
	public static ImageView getBannerView(SplashActivity activity) {
		return activity.bannerView;
	}

	public static TextView getNextView(SplashActivity activity) {
		return activity.nextView;
	}

	/**
	 * 重置跳转标记
	 */
	public static boolean resetHasJumped(SplashActivity activity) {
		activity.hasJumped = false;
		// Always returns false, whatever the flag held before.
		return false;
	}

	@Override
	protected void checkNetworkAndShowError() {

	}

	@Override
	protected void onNetworkDlgDismiss() {

	}

	/**
	 * 跳转主页
	 */
	private void goToMainMap() {
		startActivity(new Intent(context, MainMapActivity.class));
		// 左滑切换动画
		overridePendingTransition(R.anim.left_in, R.anim.left_out);
		finish();// 销毁本页面
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming back keeps the user on the splash screen until the jump happens.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 屏蔽返回键
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		if (handler != null) {
			// A null token removes every pending callback and message, including a delayed
			// SplashStartRunnable, so no jump fires after destruction.
			handler.removeCallbacksAndMessages(null);
		}

		bannerView.clearAnimation();
		ButtonStyler.setBackground(bannerView, null);

		super.onDestroy();
	}
}
