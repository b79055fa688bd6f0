/*
 * Lets a tap on any laid-out page select it, not only on the current one. On each touch-down,
 * dispatchTouchEvent finds the child whose on-screen bounds contain the raw touch point. It
 * derives that child's adapter position from its left edge and switches to it when it differs from
 * the current item. The event is then always passed on to the normal ViewPager handling, so swipes
 * and the page's own touch handling still see it.
 */
package com.lorvalix.biz.mine.vip.common.clipviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ClipViewPager extends ViewPager {
	public ClipViewPager(Context context) {
		super(context);
	}

	public ClipViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent motionEvent) {
		if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			int childCount = getChildCount();
			View touchView = null;
			int[] location = new int[2];
			for(int i=0; i<childCount; i++) {
				View view = getChildAt(i);
				view.getLocationOnScreen(location);
				// Both sides are in screen coordinates, because getRawX and getRawY are measured
				// against the screen and not against this pager.
				if(isInView(motionEvent.getRawX(), motionEvent.getRawY(), location[0], location[0] + view.getWidth(), location[1], location[1] + view.getHeight())) {
					touchView = view;
					break;
				}
			}
			if(touchView != null) {
				// The child order is the order pages were added, not their adapter position; the
				// position follows from where the pager laid the page out, one page (and margin) apart.
				int index = Math.round((float) (touchView.getLeft() - getPaddingLeft()) / (getWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin()));
				// Example: width 1000, padding 100 on each side and margin 20 give a stride of
				// 820, so a child whose left edge is 1740 maps to round(1640 / 820) = 2.
				if(getCurrentItem() != index) {
					setCurrentItem(index);
				}
			}
				
			
		}
		return super.dispatchTouchEvent(motionEvent);
	}
	
	/**
	 * The bounds are strict, so a point lying exactly on a child's edge belongs to no child. For a
	 * child spanning x 100 to 300, x = 100 misses.
	 */
	private boolean isInView(float x, float y, float left, float right, float top, float bottom) {
		return x > left && x < right && y > top && y < bottom;
	}
}
