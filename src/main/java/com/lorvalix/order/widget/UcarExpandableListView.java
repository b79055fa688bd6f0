/*
 * An ExpandableListView that measures its height as large as its rows need rather than a scrolling
 * window.
 */
package com.lorvalix.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class UcarExpandableListView extends ExpandableListView {
	public UcarExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The shift by two keeps the size within MeasureSpec's size bits, because the top two bits
		// hold the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
