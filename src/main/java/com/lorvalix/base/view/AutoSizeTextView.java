/*
 * Text view that shrinks its font one pixel at a time until the text fits the width without
 * padding, stopping at a floor. Each fit starts again from the size read at construction, measures
 * with a private copy of the view's paint, and applies the result in pixels. As a result, text
 * that gets shorter grows back to the starting size.
 */
package com.lorvalix.base.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import unnamed.LogUtils;

public class AutoSizeTextView extends TextView {

	private static float thresholdTextSize = 1.0f;
	private static float defaultTextSize = 20.0f;
	private String placeholderText = "";
	private float currentTextSize;//当前字体高
	/**
	 * The floor is 20 − 5 = 15 px, taken from the default size and not from the layout size. A
	 * layout size below 15 is used unchanged, because the loop never runs.
	 */
	private float minTextSize;
	private Paint textPaint = new TextPaint();

	public AutoSizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.set(getPaint());
		currentTextSize = getTextSize();
		// A size of 0 from the layout becomes 20 px.
		if (currentTextSize <= thresholdTextSize) {//为0,无法改变?
			currentTextSize = defaultTextSize;
		}
		//最小字体大小,比默认字体高小5
		minTextSize = defaultTextSize - 5.0f;
	}

	/**
	 * Shrinks the text size until the text fits into the given width
	 * 
	 * @param text
	 * @param parentWidth
	 */
	private void fitTextToWidth(String text, int parentWidth) {
		
		// Before the first layout the measured width is 0, so text changes made then are not
		// fitted.
		if (parentWidth > 0) {
			String s = text;
			int availableWidth = parentWidth - getPaddingLeft()
					- getPaddingRight();//用来判断是否需要调整
			float textSize = currentTextSize;
			textPaint.setTextSize(textSize);//设置到paint上,查看尺寸
			// Example: starting at 30 px with 200 px available, text measuring 250 px shrinks to
			// 29, 28 and so on until it fits, or stops at 15.
			while (textSize > minTextSize
					&& textPaint.measureText(s) > availableWidth) {
				if ((int) (textPaint.measureText(s)) >= availableWidth)
					textSize -= 1;
				if (textSize <= minTextSize) {
					textSize = minTextSize;
					break;
				} else {
					textPaint.setTextSize(textSize);
				}
			}
			setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}

	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore,
			int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		fitTextToWidth(text.toString(), getMeasuredWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		LogUtils.logError("new(" + w + "," + h + ") old(" + oldw + oldh + ")");
		if (w != oldw) {
			fitTextToWidth(getText().toString(), w);
		}
	}

}
