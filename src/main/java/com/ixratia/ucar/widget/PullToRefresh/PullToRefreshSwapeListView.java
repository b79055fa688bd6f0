/*
 * Pull-to-refresh list whose inner list is a SwipeLayout. It adds helpers to switch pulling on or
 * off, close a row that was swiped open, and reset both the row and the refresh state.
 */
package com.ixratia.ucar.widget.PullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.ixratia.ucar.widget.SwipeLayout;

/**
 * 下拉刷新的 ListView, 行可左滑露出右侧菜单 (列表是 SwipeLayout).
 */
public class PullToRefreshSwapeListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshSwapeListView(Context context) {
        super(context);
    }

    public PullToRefreshSwapeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // The cast in closeOpenedItem depends on this type, so SwipeLayout must stay a ListView
        // subclass.
        return new SwipeLayout(context, attrs);
    }

    public final void setPullRefreshEnabled(boolean enabled) {
        // Enabling allows pulls from the start only. Disabling sets Mode.DISABLED.
        setMode(enabled ? Mode.PULL_FROM_START : Mode.DISABLED);
    }

    /** 收起已左滑打开的行 */
    public final void closeOpenedItem() {
        ((SwipeLayout) refreshableView).closeCurrentItem();
    }

    /** 回到初始状态: 收起打开的行并结束刷新 */
    public final void reset() {
        closeOpenedItem();
        onRefreshComplete();
    }
}
