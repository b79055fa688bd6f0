/*
 * Vertical letter strip for fast index scrolling. onDraw splits the view height, minus 30 px, into
 * equal rows and draws one letter per row, highlighting the selected one in blue bold.
 * dispatchTouchEvent turns the touch y into a row index, reports newly entered letters to the
 * listener, and shows indexTipView while touched. On release or cancel the selection clears, the
 * tip view is hidden and a semi-transparent background stops being drawn.
 */
package com.lorvalix.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;

/**
 * 字母索引顺序
 */
public class RightFastIndexView extends View{

    public TextView indexTipView;

    private boolean touching = false;

    public int bgColor = Color.parseColor("#40000000");

    private int normalColor = Color.parseColor("#FA9908");

    public interface OnLetterChangedListener{
        void onLetterSelected(String letter);
    }

    public OnLetterChangedListener listener;

    public String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * -1 means no letter is highlighted; it is set back to -1 when the touch ends.
     */
    int selectedIndex = -1;
    Paint paint = new Paint();

    public RightFastIndexView(Context context) {
        super(context);
    }

    public RightFastIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightFastIndexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touching) {
            canvas.drawColor(bgColor);
        }
        // Example: a 570 px tall view with 27 letters gives rows of 540 / 27 = 20 px, and letter C
        // (index 2) has its baseline at y = 60.
        int diff = this.getHeight() - 30;

        int width = getWidth();
        int height = diff / letters.length;

        for (int i=0;i<letters.length;i++) {

            String letter = letters[i];
            paint.setColor(normalColor);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            // A 热门 entry, which only appears through setLetters, is drawn at the smaller 24px
            // dimension; every other entry uses the 28px dimension.
            int textSize = letter.equals("热门") ? getResources().getDimensionPixelSize(R.dimen.dd_dimen_24px) : getResources().getDimensionPixelSize(R.dimen.dd_dimen_28px);
            paint.setTextSize(textSize);
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            float x = width / 2 - paint.measureText(letters[i]) / 2;
            float y = height * i + height;
            canvas.drawText(letters[i], x, y, paint);
            // Resetting after each letter stops the highlight colour and fake bold from carrying
            // over, which is why color, typeface and antialias are set again every pass.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        OnLetterChangedListener listener = this.listener;
        int currentIndex = selectedIndex;
        // The index is taken from the drawn row height, the view height less 30 shared among the
        // letters. A y above or below the rows gives an index outside the letters, which is ignored below.
        final int i = (int) (y / ((getHeight() - 30) / letters.length));
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (indexTipView != null) {
                    indexTipView.setVisibility(VISIBLE);
                }
                touching = true;
                // The index is reported only when it differs from the current one and a listener
                // exists. Without a listener selectedIndex stays unchanged and nothing is
                // highlighted.
                if (currentIndex != i && listener != null) {
                    if (i>=0 && i<letters.length) {
                        listener.onLetterSelected(letters[i]);
                        selectedIndex = i;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentIndex != i && listener != null) {
                    if (i>=0 && i<letters.length) {
                        listener.onLetterSelected(letters[i]);
                        selectedIndex = i;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                selectedIndex = -1;
                invalidate();
                if (indexTipView != null) {
                    indexTipView.setVisibility(GONE);
                }
                break;
        }
        // Returning true consumes every touch event, so nothing under the strip receives touches
        // on it.
        return true;
    }

    /**
     * 设置索引字母，传入为空时不修改
     * @param letters
     */
    public final void setLetters(String[] letters)
    {
      // A null or empty array is ignored, keeping the current letters so the row-height division
      // never divides by zero.
      if ( letters != null && letters.length > 0 )
        this.letters = letters;
    }
    
    /**
     * 字母搜索条重置一下颜色
     */
    public final void resetTextColor( )
    {
      normalColor = Color.parseColor("#FA9908");
    }


}
