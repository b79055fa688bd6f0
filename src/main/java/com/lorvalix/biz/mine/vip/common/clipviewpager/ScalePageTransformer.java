/*
 * Scales each page between 80% and 100% of its size according to its offset from the centred slot.
 * Position is first clamped to [-1, 1], so pages further out stay at 80%.
 */
package com.lorvalix.biz.mine.vip.common.clipviewpager;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer{

	@Override
	public void transformPage(View page, float position) {
		if (position < -1) {
			position = -1;
		} else if (position > 1) {
			position = 1;
		}

		float scaleV;
		if (position < 0) { // 第一张到第二张的过程----由大到小
			scaleV = 1 + position;
		} else { // 第二张滑到第一张的过程----由小到大
			scaleV = 1 - position;
		}
		// Example: position -0.5 gives scaleV 0.5, so the scale is 0.8 + 0.2 × 0.5 = 0.9.
		page.setScaleX(0.8f + (1 - 0.8f) * scaleV);
		page.setScaleY(0.8f + (1 - 0.8f) * scaleV);

		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			page.getParent().requestLayout();
		}
	}

}
