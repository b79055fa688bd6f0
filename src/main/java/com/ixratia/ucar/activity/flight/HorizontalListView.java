/*
 * Lays out every adapter item as a child in one horizontal row, shifted left by a scroll offset
 * that drags and flings change. Touch events reach the children first, then a GestureDetector
 * whose listener is built on this view; onDown, onScroll and onFling update scrollX or the
 * Scroller and request layout. onLayout rebuilds all children from the adapter, sums their widths
 * to bound the offset, then places them. An adapter change goes through onDataInvalidated, which
 * resets the offset before relayout.
 */
package com.ixratia.ucar.activity.flight;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import unnamed.HorizontalListViewDataObserver;
import unnamed.HorizontalListViewGestureListener;
import unnamed.HorizontalListViewLayoutRunnable;

/**
 * 横向滚动的列表: 子视图从左到右排开, 可拖动和惯性滑动, 点击行回调 OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private final DataSetObserver dataObserver = new HorizontalListViewDataObserver(this);
    private final GestureDetector gesture;
    private final Scroller scroller;
    private int scrollX;
    /**
     * Largest allowed scrollX, known only after a layout; until then it is unbounded, so a fling
     * is not capped.
     */
    private int maxX = Integer.MAX_VALUE;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gesture = new GestureDetector(context, new HorizontalListViewGestureListener(this));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = listAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        onDataInvalidated();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** 数据变化: 按新数据重新排列 */
    public final void onDataChanged() {
        requestLayout();
        invalidate();
    }

    /** 数据失效: 回到最左并重新排列 */
    public final void onDataInvalidated() {
        scroller.forceFinished(true);
        scrollX = 0;
        maxX = Integer.MAX_VALUE;
        onDataChanged();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        // While a fling runs, the Scroller's current position replaces scrollX on each layout.
        if (scroller.computeScrollOffset()) {
            scrollX = scroller.getCurrX();
        }
        int height = bottom - top;
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Children are recreated on every layout, since all were removed above and no old view
            // is passed back for reuse.
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, params, true);
            child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            total += child.getMeasuredWidth();
        }
        // Example: item widths 100, 150 and 200 in a 300-pixel view give total 450 and maxX 150; a
        // scrollX of 200 is clamped to 150, so the first child starts at x = -150 and the last
        // ends at 300.
        maxX = Math.max(0, total - getWidth());
        scrollX = Math.max(0, Math.min(scrollX, maxX));
        int x = -scrollX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // While the fling has not ended, a runnable built on this view is posted for a later step.
        if (!scroller.isFinished()) {
            post(new HorizontalListViewLayoutRunnable(this));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Children get the event first so their own clicks work; the gesture detector sees every
        // event as well, and either one handling it counts.
        boolean handled = super.dispatchTouchEvent(event);
        return gesture.onTouchEvent(event) || handled;
    }

    public final boolean onDown(MotionEvent event) {
        scroller.forceFinished(true);
        return true;
    }

    public final boolean onScroll(float distanceX) {
        // No clamping here; the next layout pulls the offset back into 0..maxX.
        scrollX += (int) distanceX;
        requestLayout();
        return true;
    }

    public final boolean onFling(float velocityX) {
        // Velocity is negated because a rightward swipe must lower scrollX; the fling is bounded
        // to 0..maxX horizontally and fixed at 0 vertically.
        scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        requestLayout();
        return true;
    }
}
