/*
 * View pager that takes every touch from its children and stops its parent from intercepting. A
 * touch that ends within 5 px of where it began is reported to clickListener as a tap on the
 * current page. Any other touch goes to the normal ViewPager handling for swiping. Setting
 * customTouchEnabled to false falls back to plain ViewPager behaviour.
 */
package com.lorvalix.base.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ZCChildViewPager extends ViewPager {
    PointF downPoint = new PointF(); // 按下的点
    PointF currentPoint = new PointF();

    // 为true时自行处理触摸事件，并拦截所有触摸事件
    private boolean customTouchEnabled = true;

    public ZCChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZCChildViewPager(Context context) {
        this(context, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flag = true;
        if (!customTouchEnabled) {
            return super.onTouchEvent(event);
        }
        currentPoint.x = event.getX();
        currentPoint.y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.x = event.getX();
            downPoint.y = event.getY();
            // Blocking parent interception on down and move keeps an enclosing scrolling container
            // from taking a swipe meant for this pager.
            getParent().requestDisallowInterceptTouchEvent(true);

        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float xOffset = downPoint.x - currentPoint.x;
            float yOffset = downPoint.y - currentPoint.y;
            // Example: a release at 3 px right and 4 px down of the press is a tap, while one 6 px
            // away on either axis goes to ViewPager. A tap's up event is not passed to ViewPager,
            // and the method returns true.
            if (Math.abs(xOffset) > 5 || Math.abs(yOffset) > 5) {
                flag = super.onTouchEvent(event);

            } else {
                // 分页点击事件
                if (null != clickListener) {
                    int position = getCurrentItem();
                    clickListener.onItemClick(position, downPoint);
                }
            }
        } else {
            flag = super.onTouchEvent(event);
        }

        return flag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!customTouchEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        // Intercepting everything routes every gesture through onTouchEvent above, so pages' own
        // children never get touches.
        return true;
    }

    /**
     * 数据分页数据点击事件接口
     */
    public interface OnItemClickListener {
        public void onItemClick(int position, PointF point);
    }

    /**
     * The listener receives the current item index and the press position in this view's
     * coordinates; it may be null.
     */
    public OnItemClickListener clickListener = null;
}
