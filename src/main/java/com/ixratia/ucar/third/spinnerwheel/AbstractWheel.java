/*
 * Shows a vertical strip of five rows centred on the current adapter item. The row views are
 * rebuilt from the adapter whenever the selection or the data changes. A drag is measured in whole
 * row heights to pick the new item, and the leftover distance shifts the rows by at most half a
 * row. Releasing snaps the rows back and notifies the scroll-stop listeners. setCurrentItem clamps
 * the index into the adapter's range and reports the old and new index to the change listeners.
 */
package com.ixratia.ucar.third.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractTimeWheelAdapter;
import unnamed.WheelAdapterObserver;
import unnamed.WheelChangeListener;
import unnamed.WheelScrollStopListener;

/**
 * 滚轮选择控件: 以当前项为中心显示 visibleItems 行, 上下拖动换行.
 * changingListeners 是选中项变化的监听器, scrollingListeners 是滚动停止的监听器.
 */
public abstract class AbstractWheel extends FrameLayout {
    public final List<WheelChangeListener> changingListeners = new ArrayList<WheelChangeListener>();
    public final List<WheelScrollStopListener> scrollingListeners = new ArrayList<WheelScrollStopListener>();

    /**
     * Half of this, 2, sets how many neighbour rows appear on each side of the current item, and
     * the count also fixes the default view height in onMeasure.
     */
    private static final int VISIBLE_ITEMS = 5;
    private final LinearLayout itemsLayout;
    private final WheelAdapterObserver dataObserver = new WheelAdapterObserver(this);
    private AbstractTimeWheelAdapter adapter;
    private int currentItem;
    private int itemHeight;
    private float downY;
    private int dragStartItem;
    private boolean dragging;

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The row height is 40dp in pixels; for example, density 2 gives 80 px rows.
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public final void setViewAdapter(AbstractTimeWheelAdapter viewAdapter) {
        // The old adapter is detached first so that its data changes no longer reach this wheel.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = viewAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // Clamps the current item into the new adapter's count and rebuilds the rows.
        invalidateWheel();
    }

    public final void setAdapter(AbstractTimeWheelAdapter viewAdapter) {
        setViewAdapter(viewAdapter);
    }

    public final AbstractTimeWheelAdapter getViewAdapter() {
        return adapter;
    }

    /** 添加选中项变化监听 */
    public final void addChangingListener(WheelChangeListener listener) {
        changingListeners.add(listener);
    }

    /** 添加滚动停止监听 */
    public final void addScrollingListener(WheelScrollStopListener listener) {
        scrollingListeners.add(listener);
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    public final void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public final void setCurrentItem(int index, boolean animated) {
        int count = adapter == null ? 0 : adapter.getCount();
        // With no adapter or an empty one the call is ignored and currentItem stays as it was.
        if (count == 0) {
            return;
        }
        // For example, with 10 items an index of 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(index, count - 1));
        // Drag moves call this on every event, so this early return makes listeners fire only when
        // the row actually changes.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        refresh();
        // Iterating over a copy lets a listener add or remove listeners during the callback
        // without breaking the loop.
        for (WheelChangeListener l : new ArrayList<WheelChangeListener>(changingListeners)) {
            l.onChanged(this, old, currentItem);
        }
        // Without any animation in this class, the animated flag only sends the scroll-finished
        // notice at once.
        if (animated) {
            notifyScrollingFinished();
        }
    }

    /** 按适配器重新生成可见行 */
    public final void refresh() {
        itemsLayout.removeAllViews();
        // Rebuilt rows start centred, so any offset left over from a drag is cleared.
        itemsLayout.setTranslationY(0);
        int half = VISIBLE_ITEMS / 2;
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            // Positions outside the adapter, such as the two rows above item 0, get blank
            // placeholder views so the current item always sits in the middle row.
            View view = i >= 0 && i < count ? adapter.getView(i, null, itemsLayout) : null;
            if (view == null) {
                view = new View(getContext());
            }
            // Only the current row is fully opaque; its neighbours are drawn at half opacity.
            view.setAlpha(i == currentItem ? 1f : 0.5f);
            itemsLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
    }

    /** 数据变化后校正当前项并重画 */
    public final void invalidateWheel() {
        int count = adapter == null ? 0 : adapter.getCount();
        // When the data shrinks, for example to 3 items while item 7 is selected, the selection
        // moves to 2 (or to 0 for an empty adapter), without calling the change listeners.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        refresh();
        requestLayout();
    }

    private void notifyScrollingFinished() {
        for (WheelScrollStopListener l : new ArrayList<WheelScrollStopListener>(scrollingListeners)) {
            l.onScrollingFinished(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A height that is not exact is replaced by exactly five rows, for example 400 px with 80
        // px rows.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * VISIBLE_ITEMS, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled or without an adapter lets the touch go to other views.
        if (!isEnabled() || adapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragStartItem = currentItem;
                dragging = true;
                // Stops parent views from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float dy = event.getY() - downY;
                    // Dragging down (positive dy) moves to earlier items; for example, with 80 px
                    // rows a dy of 130 rounds to 2 rows back.
                    setCurrentItem(dragStartItem - Math.round(dy / itemHeight));
                    // This is the distance not covered by whole rows; for example, 130 - 2*80 =
                    // -30. When clamped at an end, such as start 0 with dy 130, it stays 130 and
                    // is capped at half a row, 40 px. It must come after setCurrentItem, whose
                    // refresh resets the translation.
                    float rest = dy - (dragStartItem - currentItem) * itemHeight;
                    itemsLayout.setTranslationY(Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, rest)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Release snaps the rows back and notifies the listeners even if the item
                    // never changed.
                    itemsLayout.setTranslationY(0);
                    notifyScrollingFinished();
                }
                return true;
            default:
                return true;
        }
    }
}
