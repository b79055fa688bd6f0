/*
 * Draws a horizontal dashed line across the view. onSizeChanged stores the size, sets the stroke
 * width to the view height and asks for a redraw. onDraw then lays dashes of length dotSpacing,
 * each followed by a gap of the same length.
 */
package com.ixratia.ucar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixratia.ucar.pilot.R;

/**
 * 虚线控件
 *
 */
public class DottedlineView extends View {
	/** 绘笔 */
	private Paint paint;
	/** 控件宽度 */
	private int width;
	/** 控件高度 */
	private int height;
	/** 虚线段长度（也是间隔长度） */
	private int dotSpacing;

	/**
	 * 默认构造方法
	 * @param context 上下文
	 * @param attrs 属性列表
	 */
	public DottedlineView(Context context, AttributeSet attrs) {
		super(context, attrs);

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(context.getResources().getColor(R.color.common_color_dotted_line));
		// Six density-independent pixels, rounded to the nearest pixel; at density 2.0 this gives
		// 12.
		dotSpacing = (int) (6*context.getResources().getDisplayMetrics().density + 0.5f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int start = 0;
		int end = 0;
		if(width > 10) {
			// 每画一段后留出等长的空白
			for(int i=0;i<width;i=end+dotSpacing) {
				start = i;
				// With width 100 and spacing 12, the dashes cover 0-12, 24-36, 48-60, 72-84 and
				// 96-108, so the last dash may run past the width.
				end = i+dotSpacing;
				canvas.drawLine(start, 0, end, 0, paint);
			}
		}
		super.onDraw(canvas);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		width = w;
		height = h;
		paint.setStrokeWidth(height);
		postInvalidate();
	}
}
