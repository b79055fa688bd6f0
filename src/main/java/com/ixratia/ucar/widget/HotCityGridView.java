/*
 * GridView that measures with an unbounded AT_MOST height, so it takes the height needed for every
 * row instead of a bounded, scrolling one.
 */
package com.ixratia.ucar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class HotCityGridView extends GridView {

	public HotCityGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HotCityGridView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 高度不受限制，展开显示全部条目
		int rightMoveExpandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  MeasureSpec.AT_MOST);
		// The right shift by 2 keeps the size out of the top two bits, which MeasureSpec uses for
		// the mode.
		super.onMeasure(widthMeasureSpec, rightMoveExpandSpec);
	}
}
