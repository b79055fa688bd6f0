/*
 * Draws an on/off switch from a closed and an open background bitmap plus a thumb bitmap, and lets
 * the user drag or tap it. onTouch puts the finger position in currentX while dragging, and on
 * release sets checked from the half of the track the finger left on. Every handled event
 * invalidates the view. onDraw picks the open or closed background from currentX. It places the
 * thumb under the finger while dragging, or at the left or right end by checked, clamped inside
 * the track.
 */
package com.ixratia.ucar.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixratia.ucar.pilot.R;

/**
 * 开关控件，新定义的开关控件
 *
 */
public class SlipButton extends View implements View.OnTouchListener {
    /** 是否可用 */
    private boolean enabled = true;
    /** 外观变更开关 */
    public boolean resetRequested = false;
    /** 外观开关 */
    public boolean checked = false;
    /** 是否正在滑动 */
    private boolean dragging = false;
    /** 最初触摸的位置 */
    public float downX = 0;
    /** 当前触摸的位置 */
    public float currentX = 0;
    private boolean pressed = false;
     /** 关闭状态的背景图片 */
    private Bitmap closeBitmap;
    /** 打开状态的背景图片 */
    private Bitmap openBitmap;
    /** 滑动块的背景图片 */
    private Bitmap thumbBitmap;
    /** 左侧的一个区域 */
    private Rect thumbLeftRect;
    /** 右侧的一个区域 */
    private Rect thumbRightRect;

    /**
     * 默认构造方法
     * @param context 上下文
     */
    public SlipButton(Context context) {
        super(context);
        init();
    }

    /**
     * 默认构造方法
     * @param context 上下文
     * @param attrs 属性列表
     */
    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 设置可用状态
     * @param enabled 可用状态
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Only the local flag changes; onTouch reads it to ignore all touches while it is false.
        if (enabled) {
            this.enabled = true;
        } else {
            this.enabled = false;
        }
    }

    /**
     * 初始化
     */
    private void init() {
        openBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.setup_open);
        closeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.setup_close);
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.setup_btn);
        thumbLeftRect = new Rect(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
        // The left rect holds the thumb at x 0; the right rect ends at the closed background's
        // right edge, so its left is the thumb's rightmost position.
        thumbRightRect = new Rect(closeBitmap.getWidth() - thumbBitmap.getWidth(), 0, closeBitmap.getWidth(), thumbBitmap.getHeight());
        // The view listens to its own touches, so onTouch sees each event before onTouchEvent
        // does.
        setOnTouchListener(this);
    }

    /**
     * 绘图
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = new Matrix();
        Paint paint = new Paint();

        float x = 0;

        // A requested reset is used once: currentX is set to 80 and the flag is cleared, so only
        // the background choice is affected, until a touch moves currentX again.
        if (resetRequested) {
            currentX = 80;
            resetRequested = false;
        }

        // The background follows the last touch x, not checked: with a 100 px track, currentX 49
        // shows the closed image and 50 shows the open one.
        if (currentX < openBitmap.getWidth() / 2) {
            canvas.drawBitmap(closeBitmap, matrix, paint);
        } else {
            canvas.drawBitmap(openBitmap, matrix, paint);
        }

        if (dragging) {
            // While dragging, the thumb is centred on the finger; once the finger passes the
            // track's end, the thumb's centre is pinned to the right edge.
            if (currentX >= openBitmap.getWidth()) {
                x = openBitmap.getWidth() - thumbBitmap.getWidth() / 2;
            } else {
                x = currentX - thumbBitmap.getWidth() / 2;
            }
        } else {
            if (checked) {
                x = thumbRightRect.left;
            } else {
                x = thumbLeftRect.left;
            }
        }

        // Clamping keeps the thumb inside the track: with a 100 px track and a 40 px thumb,
        // currentX 70 gives x 50, and currentX 120 gives 80, which is clamped to 60.
        if (x < 0) {
            x = 0;
        } else if (x > openBitmap.getWidth() - thumbBitmap.getWidth()) {
            x = openBitmap.getWidth() - thumbBitmap.getWidth();
        }

        canvas.drawBitmap(thumbBitmap, x, 0, paint);
    }

    /**
     * 触摸事件
     * @param v 视图
     * @param event 事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!enabled) {
            // Returning false leaves a disabled switch's events to the view's own handling.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touches that start outside the open bitmap's bounds are not consumed and start
                // no drag.
                if (event.getX() > openBitmap.getWidth() || event.getY() > openBitmap.getHeight()) {
                    return false;
                }
                dragging = true;
                downX = event.getX();
                currentX = downX;
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Release and cancel both decide the state from the final x: on a 100 px track,
                // ending at 50 or more checks the switch, so a plain tap on the right half turns
                // it on.
                if (event.getX() >= (openBitmap.getWidth() / 2)) {
                    checked = true;
                } else {
                    checked = false;
                }
                break;
            default:
                break;
        }

        // Each handled action redraws, so onDraw sees the new currentX, dragging and checked
        // values.
        invalidate();
        return true;
    }
}
