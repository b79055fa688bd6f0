/*
 * Stacks a hidden header holding a progress spinner above a view that subclasses create. A
 * downward drag that starts while that view is at its top makes the header grow. Interception
 * takes the gesture once the finger has moved down more than the touch slop and isReadyForPull
 * agrees. onTouchEvent then sets the header to half the dragged distance. On release it refreshes
 * if that reached the full header height, and collapses the header otherwise. setRefreshing shows
 * the header and calls both listeners; onRefreshComplete hides it.
 */
package com.ixratia.ucar.widget.PullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * 下拉刷新的基类: 一个竖直的 LinearLayout, 上面是刷新头 (一个进度圈), 下面是可刷新的视图.
 * 可刷新视图到顶后继续下拉超过头部高度, 松手即进入刷新并回调监听器.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Only PULL_FROM_START allows the drag gesture; in any mode, code can still call
     * setRefreshing.
     */
    public enum Mode { DISABLED, PULL_FROM_START, MANUAL_REFRESH_ONLY }

    /** 刷新回调 */
    public interface OnRefreshListener<V extends View> {
        void onRefresh();
    }

    /** 刷新回调的另一种写法, 与 OnRefreshListener 相同 */
    public interface OnPullDownToRefreshListener<V extends View> {
        void onPullDownToRefresh();
    }

    public T refreshableView;
    private final FrameLayout header;
    private final int headerHeight;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private boolean scrollingWhileRefreshing;
    /**
     * Set in onInterceptTouchEvent and read in onTouchEvent, so the two handlers share the state
     * of one gesture.
     */
    private boolean dragging;
    private float downY;
    private OnRefreshListener<?> refreshListener;
    private OnPullDownToRefreshListener<?> pullDownToRefreshListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header is 50dp tall and the spinner is 3/5 of that; for example, density 2 gives a
        // 100 px header and a 60 px spinner.
        headerHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        header = new FrameLayout(context);
        ProgressBar progress = new ProgressBar(context);
        int size = headerHeight * 3 / 5;
        header.addView(progress, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        // This runs inside the superclass constructor, so a subclass implementation cannot rely on
        // its own field initialisers having run yet.
        refreshableView = createRefreshableView(context, attrs);
        // The list shares this view's attributes; the id and the visibility stay this view's.
        refreshableView.setId(View.NO_ID);
        refreshableView.setVisibility(VISIBLE);
        // A height of 0 with weight 1 makes the view fill whatever space the header leaves.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 可刷新视图是否已在顶部, 可以开始下拉 */
    protected abstract boolean isReadyForPull();

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<?> listener) {
        refreshListener = listener;
    }

    public final void setOnRefreshListener(OnPullDownToRefreshListener<?> listener) {
        pullDownToRefreshListener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** 刷新时是否仍可滚动列表 */
    public final void setScrollingWhileRefreshingEnabled(boolean enabled) {
        scrollingWhileRefreshing = enabled;
    }

    /** 进入刷新状态: 显示刷新头并回调监听器 */
    public final void setRefreshing() {
        // Repeated calls are ignored, so the listeners fire once per refresh until
        // onRefreshComplete.
        if (refreshing) {
            return;
        }
        refreshing = true;
        setHeaderHeight(headerHeight);
        // Both listener kinds are called if set, refreshListener first.
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
        if (pullDownToRefreshListener != null) {
            pullDownToRefreshListener.onPullDownToRefresh();
        }
    }

    /** 刷新结束, 收起刷新头 */
    public final void onRefreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
    }

    private void setHeaderHeight(int height) {
        // The layout height never drops below 1 px; a request for 0 hides the header with GONE
        // instead.
        header.getLayoutParams().height = Math.max(height, 1);
        header.setVisibility(height > 0 ? VISIBLE : GONE);
        header.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing without scrolling allowed, every touch is taken here and consumed by
        // onTouchEvent, so the list cannot scroll.
        if (refreshing && !scrollingWhileRefreshing) {
            return true;
        }
        // In other modes, or while refreshing with scrolling allowed, touches are left to the
        // child view.
        if (mode != Mode.PULL_FROM_START || refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward movement past the slop can start a pull; moving up never takes the
                // gesture.
                if (event.getY() - downY > touchSlop && isReadyForPull()) {
                    dragging = true;
                }
                break;
            default:
                // UP, CANCEL and other actions end any pending pull.
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return refreshing && !scrollingWhileRefreshing;
        }
        // The header grows at half the finger's speed; for example, a 100 px header needs a 200 px
        // drag to trigger a refresh.
        int pulled = (int) ((event.getY() - downY) / 2);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Dragging back above the starting point clamps to 0, which hides the header.
                setHeaderHeight(Math.max(pulled, 0));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Release at or past the full header height starts a refresh; anything shorter
                // collapses the header.
                if (pulled >= headerHeight) {
                    setRefreshing();
                } else {
                    setHeaderHeight(0);
                }
                return true;
            default:
                return true;
        }
    }
}
