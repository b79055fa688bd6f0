/*
 * ListView whose rows can be swiped left to reveal a menu rightWidth wide on their right.
 * onInterceptTouchEvent records the touched row in currentItem, keeps the row touched before in
 * previousItem, and closes an open row when a touch lands elsewhere. onTouchEvent decides on the
 * first clear move whether the gesture is horizontal, scrolls the row's content with the finger,
 * and on release either opens the row fully or closes it. ScrollHandler messages animate opening
 * and closing by stepping the row's scrollX toward a target. isOpen and isAnimating hold the state
 * that isSwiping reports, and swipeDisabled bypasses all of this.
 */
package com.ixratia.ucar.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import unnamed.ResourceIds;
import com.ixratia.ucar.pilot.R;

/**
 * 可左滑显示右侧菜单的 ListView
 */
public class SwipeLayout extends ListView {

    /** 平台滑动到结束的处理器 */
    @SuppressLint("HandlerLeak")
    final class ScrollHandler extends Handler {
        /** 当前标识，用于判断是否生效 */
        private boolean scrolling = false;
        /** 动画的运动步骤，用于计算偏移值 */
        int step = 0;
        /** 触发动画的View */
        View view;
        /** 当前值 */
        int targetScroll, currentScroll;

        /** 结束运动标识 */
        private void finishScroll() {
            scrolling = false;
            step = 0;
            // Clearing the list's isAnimating here is what lets isSwiping turn false once a close
            // animation ends.
            isAnimating = false;
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 计算各种偏移值
            if (step == 0) {
                if (scrolling) {
                    return;
                }
                scrolling = true;
                view = (View) msg.obj;
                currentScroll = msg.arg1;
                targetScroll = msg.arg2;
                // The step is a tenth of the distance, truncated: from scrollX 0 to target 140 it
                // is 14, so the move takes ten ticks of 10 ms.
                step = (int) ((targetScroll - currentScroll) * 10 * 1.0 / 100);
                // 偏移值已经很小,不进行动画,直接移到指定位置.
                if (Math.abs(targetScroll - currentScroll) < 10) {
                    // Distances under 10 would give a step of 0, which never reaches the target,
                    // so they jump straight there.
                    view.scrollTo(targetScroll, 0);
                    finishScroll();
                    return;
                }
            }
            // 下一步进行偏移
            currentScroll += step;
            // An overshoot is detected by the step's sign and snapped to the target, so a
            // truncated step still ends exactly on it.
            boolean isEnd = (step > 0 && currentScroll > targetScroll)
                    || (step < 0 && currentScroll < targetScroll);
            if (isEnd) {
                currentScroll = targetScroll;
            }
            view.scrollTo(currentScroll, 0);
            invalidate();
            if (!isEnd) {
                // Later messages carry no payload; each further step uses the view and scroll
                // values stored in this handler, which is why every open or close creates its own
                // handler.
                sendEmptyMessageDelayed(0, 10);
            } else {
                finishScroll();// 结束偏移
            }
        }
    }
    /** 是否正在移动 */
    private boolean isAnimating = false;
    /** 是否处于打开状态 */
    private boolean isOpen = false;
    /** 鼠标按下， x 和 y */
    private float downX, downY;
    /** 右侧菜单的宽度 */
    public int rightWidth;
    /** 是否禁用滑动效果 */
    public boolean swipeDisabled;

    /** 鼠标操作的item View */
    private View currentItem, previousItem;
    /** 是否水平滚动 */
    private Boolean horizontalSwipe;

    public SwipeLayout(Context context) { this(context, null); }

    public SwipeLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.swipelistviewstyle);
        // getDimension returns pixels, so the default menu width is 70 px when the right_width
        // attribute is absent.
        rightWidth = (int) a.getDimension(R.styleable.swipelistviewstyle_right_width, 70);
        a.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeDisabled) {
            return super.onInterceptTouchEvent(ev);
        }

        boolean result = true;
        float x = ev.getX();
        float y = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts with the direction undecided; onTouchEvent fixes it on the
                // first clear move.
                horizontalSwipe = null;
                downX = x;
                downY = y;
                int position = pointToPosition((int) downX, (int) downY);
                // The row from the previous gesture is kept so later handling can tell whether the
                // open row is being touched again.
                previousItem = currentItem;
                // A touch outside every row gives position -1 and leaves currentItem on the old
                // row.
                if (position >= 0) {
                    currentItem = getChildAt(position - getFirstVisiblePosition());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An open row closes when the new touch is on another row or left of the menu
                // area. With width 480 and rightWidth 140, a release at x 300 on the same row
                // closes it, and one at 400 does not. Returning true takes that release away from
                // the child.
                if (isOpen && ((previousItem != currentItem)
                        || (x < getWidth() - rightWidth))) {
                    if (!isOpen) {
                        result = false;
                    }
                    closeItem(previousItem);
                    return result;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - downY;
                float dx = x - downX;
                // A move of at least 5 px on both axes is intercepted, so the list's own
                // onTouchEvent handles it; other moves go to super.
                if (Math.abs(dx) >= 5 && Math.abs(dy) >= 5) {
                    return result;
                }
                break;
        }
        result = super.onInterceptTouchEvent(ev);

        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swipeDisabled) {
            return super.onTouchEvent(ev);
        }

        boolean result = true;
        float x = ev.getX();
        float y = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (currentItem != null) {
                    // The pressed highlight is cleared on both the row and the list before the
                    // swipe outcome is decided.
                    currentItem.setPressed(false);
                }
                setPressed(false);
                refreshDrawableState();
                // An open row closes unless this gesture was a horizontal swipe on that same row,
                // which is settled below.
                if (isOpen && !(Boolean.TRUE.equals(horizontalSwipe) && previousItem == currentItem)) {
                    closeItem(previousItem);
                }
                if (horizontalSwipe != null) {
                    if (horizontalSwipe) {
                        if (currentItem != null) {
                            // Opening needs a leftward drag longer than half the menu: with
                            // rightWidth 140, dragging from x 400 to 320 (80 px) opens the row,
                            // and dragging to 340 (60 px) closes it again.
                            if (downX - x > rightWidth / 2) {
                                View view = currentItem;
                                // A new handler animates from the row's current scrollX to
                                // rightWidth; isOpen is set at once, before the animation
                                // finishes.
                                Message msg = new ScrollHandler().obtainMessage();
                                msg.obj = view;
                                msg.arg1 = view.getScrollX();
                                msg.arg2 = rightWidth;
                                msg.sendToTarget();
                                isOpen = true;
                                isAnimating = true;
                            } else {
                                closeItem(currentItem);
                            }
                        }
                        // A horizontal release returns here without reaching super.onTouchEvent.
                        return result;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - downY;
                float dx = x - downX;
                boolean isMoved = false;
                if (horizontalSwipe == null) {
                    // The direction is fixed once one axis passes 30 px and more than twice the
                    // other. dx 40 with dy 15 is horizontal; dx 40 with dy 25 stays undecided, and
                    // the move falls through to the list.
                    if (Math.abs(dx) > 30 && Math.abs(dx) > Math.abs(dy) * 2) {
                        horizontalSwipe = true;
                        isMoved = true;
                    } else if (Math.abs(dy) > 30
                            && Math.abs(dy) > Math.abs(dx) * 2) {
                        horizontalSwipe = false;
                        isMoved = true;
                    }
                    if (!isMoved) {
                        break;
                    }
                }

                if (horizontalSwipe == true) {
                    if (isOpen && previousItem != currentItem) {
                        closeItem(previousItem);
                    }
                    if (isOpen && previousItem == currentItem) {
                        // An already open row is measured from its open position: with rightWidth
                        // 140, a 20 px rightward drag makes dx -120, and the row scrolls to 120.
                        dx -= rightWidth;
                    }
                    // Only offsets strictly between 0 and rightWidth move the row; moves outside
                    // that range leave it where it was.
                    if (dx < 0 && dx > -rightWidth) {
                        if (currentItem != null) {
                            currentItem.scrollTo(-(int) dx, 0);
                        }
                    }
                    // Horizontal moves are consumed here, so the list does not scroll while a row
                    // is being dragged.
                    return result;
                } else if (isOpen) {
                    // A vertical gesture closes any open row and then scrolls the list normally.
                    closeItem(previousItem);
                }
                break;

        }
        result = super.onTouchEvent(ev);

        return result;
    }

    /**
     * 关闭子视图
     *
     * @param view
     *            目标视图
     */
    private void closeItem(View view) {
        // Nothing happens until some row has been touched, and a null view is ignored.
        if (currentItem != null) {
            if (view == null) {
                return;
            }
            Message msg = new ScrollHandler().obtainMessage();
            msg.obj = view;
            msg.arg1 = view.getScrollX();
            msg.arg2 = 0;
            msg.sendToTarget();
            isOpen = false;
            isAnimating = true;
        }
    }

    /** 关闭当前的view */
    public final void closeCurrentItem() {
        if (isOpen) {
            if (currentItem != null) {
                // Closes currentItem rather than previousItem, so this is meant to run outside a
                // touch gesture.
                closeItem(currentItem);
            }
        }
    }

    /** 收起打开的行并重画所有行 */
    public final void refresh() {
        closeCurrentItem();
        // invalidateViews rebuilds and redraws every visible row after the close has started.
        invalidateViews();
    }

    /** 是否在做动画或者是开的状态 */
    public final boolean isSwiping() {
        // Stays true while a row is open, and during any animation until its finishScroll runs.
        return isOpen || isAnimating;
    }
}
