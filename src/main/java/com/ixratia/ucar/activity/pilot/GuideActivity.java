/*
 * Presents a full-screen, swipeable guide built from three images, and leaves for the main map
 * when back is pressed. onCreate hands this activity to a GuidePagerAdapter. The public static
 * helpers take the activity as an argument, so outside classes can read its image array and build
 * page views from it. An ordinary page lays a top-right button wired to GuideSkipListener over its
 * image. The last-page builder places a bottom-centred button wired to GuideEnterListener over the
 * final image.
 */
package com.ixratia.ucar.activity.pilot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.homepage.activity.MainMapActivity;

import unnamed.GuideEnterListener;
import unnamed.GuidePagerAdapter;
import unnamed.GuideSkipListener;

/**
 * 引导页界面类
 */
public class GuideActivity extends BaseActivity {
	// 引导页图片
	private int[] guideImages = new int[]{
			R.drawable.guild_1,
			R.drawable.guild_2,
			R.drawable.guild_3};

	private ViewPager viewPager;

	public static View createPageView(GuideActivity activity, int position) {
		RelativeLayout relativeLayout = null;

		// Guards the array index: with the three images here, positions 0 to 2 build a page, while
		// 3 or -1 return null, so callers must handle a null view.
		if (activity.guideImages == null || activity.guideImages.length <= position || position < 0) {
			return relativeLayout;
		}

		// The RelativeLayout is the page root; the image is added first and fills it, and the
		// button added afterwards is drawn on top of it.
		relativeLayout = new RelativeLayout(activity.context);
		/**************************************
		 * 引导图
		 *************************************/
		ImageView imageView = new ImageView(activity.context);
		// 设置图片资源
		imageView.setImageResource(activity.guideImages[position]);
		// 设置图片缩放类型
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		relativeLayout.addView(imageView,
								new RelativeLayout.LayoutParams(
																	RelativeLayout.LayoutParams.MATCH_PARENT,
																	RelativeLayout.LayoutParams.MATCH_PARENT));

		/**************************************
		 * 下一步按钮
		 *************************************/
		ImageButton nextBtn = new ImageButton(activity.context);
		// Wrap-content size plus top and right alignment pins the button to the top-right corner;
		// setMargins takes left, top, right, bottom, so the dimension is applied only as the top
		// and right inset.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
																			RelativeLayout.LayoutParams.WRAP_CONTENT);
		// 设置控件显示的位置，在父控件的顶部
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// 设置控件显示的位置，在父控件的右边
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// 设置右边和上边的距离
		lp.setMargins(0, activity.getResources().getDimensionPixelSize(R.dimen.dd_dimen_20px),
							activity.getResources().getDimensionPixelSize(R.dimen.dd_dimen_20px), 0);
		nextBtn.setLayoutParams(lp);
		// 设置图片
		nextBtn.setBackgroundResource(R.drawable.next);
		relativeLayout.addView(nextBtn);

		// 设置按钮点击事件监听
		nextBtn.setOnClickListener(new GuideSkipListener(activity));

		return relativeLayout;
	}

	public static int[] getGuideImages(GuideActivity activity) {
		return activity.guideImages;
	}

	public static View createLastPageView(GuideActivity activity) {
		RelativeLayout relativeLayout = null;

		// Only a null or empty array is rejected; any other array yields a page showing its last
		// image at index length - 1, which is index 2 for the three images here.
		if (activity.guideImages == null || activity.guideImages.length == 0) {
			return relativeLayout;
		}

		relativeLayout = new RelativeLayout(activity.context);
		/**************************************
		 * 引导图
		 *************************************/
		ImageView imageView = new ImageView(activity.context);
		// 设置图片资源
		imageView.setImageResource(activity.guideImages[activity.guideImages.length - 1]);
		// 设置图片缩放类型
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		relativeLayout.addView(imageView,
								new RelativeLayout.LayoutParams(
																	RelativeLayout.LayoutParams.MATCH_PARENT,
																	RelativeLayout.LayoutParams.MATCH_PARENT));

		/**************************************
		 * 开始体验按钮
		 *************************************/
		ImageButton enterBtn = new ImageButton(activity.context);
		// Bottom alignment plus horizontal centring places the button at the bottom centre, lifted
		// by the bottom margin set below.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
																			RelativeLayout.LayoutParams.WRAP_CONTENT);
		// 设置控件显示的位置，在父控件的底部
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// 设置控件显示的位置，水平居中
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// 设置底边距
		lp.setMargins(0, 0, 0, activity.getResources().getDimensionPixelSize(R.dimen.dd_dimen_60px));
		enterBtn.setLayoutParams(lp);
		// 设置图片
		enterBtn.setBackgroundResource(R.drawable.fast);
		relativeLayout.addView(enterBtn);

		// 设置按钮点击事件监听
		enterBtn.setOnClickListener(new GuideEnterListener(activity));

		return relativeLayout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_guide);

		viewPager = (ViewPager)findViewById(R.id.viewpager);
		// 设置ViewPager
		viewPager.setAdapter(new GuidePagerAdapter(this));
	}

	@Override
	protected void checkNetworkAndShowError() {

	}

	@Override
	protected void onNetworkDlgDismiss() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the main map and finishes this screen, then still passes the event on to the
		// superclass handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 返回键
			// 跳转到主页面
			startActivity(new Intent(context, MainMapActivity.class));
			finish();// 销毁本页面
		}
		return super.onKeyDown(keyCode, event);
	}
}
