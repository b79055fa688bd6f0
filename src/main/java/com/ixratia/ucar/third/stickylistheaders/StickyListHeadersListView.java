/*
 * Wraps an inner ListView so that each row starting a new group gets a header stacked above it. A
 * new group starts where the adapter's getItemIdAt differs from the row before. A second copy of
 * the current group's header is laid over the top of the list; it is added after the list, so it
 * draws above it. Scroll events and data changes both lead to updateHeader. It rebuilds the
 * overlay only when the group id of the first visible row changes, and it records where that group
 * starts so a click on the overlay can report that position.
 */
package com.ixratia.ucar.third.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import unnamed.ItemViewAdapter;

/**
 * 分组列表: 每组第一行上方显示组头, 列表顶部固定显示当前组的组头 (headerView).
 * 点击固定组头时, 监听器 OnHeaderClickListener 收到该组第一行的位置.
 * list 是内部的 ListView, clippingToPadding 是 clipToPadding, paddingTop 是顶部内边距.
 */
public class StickyListHeadersListView extends FrameLayout implements AbsListView.OnScrollListener {

    /** 固定组头点击: position 是该组第一行 */
    public interface OnHeaderClickListener {
        void onHeaderClick(int position);
    }

    public final ListView list;
    public View headerView;
    public boolean clippingToPadding = true;
    public int paddingTop;
    private ItemViewAdapter adapter;
    private WrapperAdapter wrapperAdapter;
    /**
     * Registered on the caller's adapter. A change refreshes the wrapper and forces the overlay to
     * rebuild; an invalidation is only passed on.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (wrapperAdapter != null) {
                wrapperAdapter.notifyDataSetChanged();
            }
            // Resetting the marker defeats updateHeader's same-group shortcut, so the overlay
            // shows new content even when the group id has not changed.
            headerId = Long.MIN_VALUE;
            updateHeader(list.getFirstVisiblePosition());
        }

        @Override
        public void onInvalidated() {
            if (wrapperAdapter != null) {
                wrapperAdapter.notifyDataSetInvalidated();
            }
        }
    };
    private OnHeaderClickListener headerClickListener;
    /**
     * Long.MIN_VALUE means no overlay has been built yet.
     */
    private long headerId = Long.MIN_VALUE;
    /**
     * The first row of the overlay's group, read only when the overlay is clicked; it is -1 until
     * a header is built.
     */
    private int headerPosition = -1;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ListView(context);
        list.setOnScrollListener(this);
        // This records the container's own top padding once, when the view is constructed.
        paddingTop = getPaddingTop();
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 设置分组适配器 */
    public final void setAdapter(ItemViewAdapter itemViewAdapter) {
        if (adapter != null) {
            // The old adapter is detached so its later changes stop driving this view.
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = itemViewAdapter;
        // Cleared so that the updateHeader call below always builds a fresh overlay for the new
        // data.
        headerId = Long.MIN_VALUE;
        // A null adapter gives a null wrapper, which clears the inner list.
        wrapperAdapter = adapter == null ? null : new WrapperAdapter();
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        list.setAdapter(wrapperAdapter);
        updateHeader(0);
    }

    /** 设置固定组头的点击监听 */
    public final void setOnHeaderClickListener(OnHeaderClickListener listener) {
        headerClickListener = listener;
    }

    public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        list.setOnItemClickListener(listener);
    }

    public final void smoothScrollToPosition(int position) {
        list.smoothScrollToPosition(position);
    }

    /** position 所在行上方的组头高度; 组首行自带组头时为 0 */
    public final int getHeaderOverlap(int position) {
        if (adapter == null || isSectionStart(position)) {
            return 0;
        }
        // Builds a new header view for this row's group and measures it at this view's current
        // width with unbounded height, so before layout the width used is 0.
        View header = adapter.getItemView(position, null, list);
        header.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return header.getMeasuredHeight();
    }

    private boolean isSectionStart(int position) {
        // Row 0 always starts a group; for example, ids [A, A, B] start groups at rows 0 and 2.
        return position == 0 || adapter.getItemIdAt(position) != adapter.getItemIdAt(position - 1);
    }

    private void updateHeader(int firstVisible) {
        // With no adapter, no rows, or a first visible position beyond the count (for example
        // after the data shrinks), the overlay is removed and the marker is reset.
        if (adapter == null || adapter.getCount() == 0 || firstVisible >= adapter.getCount()) {
            if (headerView != null) {
                removeView(headerView);
                headerView = null;
            }
            headerId = Long.MIN_VALUE;
            return;
        }
        long id = adapter.getItemIdAt(firstVisible);
        // Scrolling within one group keeps the current overlay instead of rebuilding it.
        if (id == headerId && headerView != null) {
            return;
        }
        headerId = id;
        headerPosition = firstVisible;
        // Walks back to the first row of the run with this id; for example, ids [A, B, B, B] with
        // row 3 visible give headerPosition 1.
        while (headerPosition > 0 && adapter.getItemIdAt(headerPosition - 1) == id) {
            headerPosition--;
        }
        View old = headerView;
        // The old overlay is offered for reuse. Only when a different view comes back is it
        // swapped and given a click listener. A reused view keeps its listener, which reads
        // headerPosition at click time.
        headerView = adapter.getItemView(firstVisible, old, this);
        if (headerView != old) {
            if (old != null) {
                removeView(old);
            }
            addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            headerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerClickListener != null) {
                        headerClickListener.onHeaderClick(headerPosition);
                    }
                }
            });
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Called on every scroll callback; the same-group shortcut keeps this cheap.
        updateHeader(firstVisibleItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /** 给组首行加上组头的包装适配器 */
    private final class WrapperAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled wrapper keeps its item as the last child, and it has a header as its
            // first child only when there are two children.
            LinearLayout wrapper = convertView instanceof LinearLayout ? (LinearLayout) convertView : null;
            View itemConvert = wrapper != null ? wrapper.getChildAt(wrapper.getChildCount() - 1) : null;
            // For example, a recycled group-start row [header, item] reused for a middle row
            // passes on only its item view.
            View headerConvert = wrapper != null && wrapper.getChildCount() > 1 ? wrapper.getChildAt(0) : null;
            if (wrapper == null) {
                wrapper = new LinearLayout(getContext());
                wrapper.setOrientation(LinearLayout.VERTICAL);
            }
            // Cleared so that a row which no longer starts a group loses its old header.
            wrapper.removeAllViews();
            if (isSectionStart(position)) {
                wrapper.addView(adapter.getItemView(position, headerConvert, wrapper));
            }
            // The item is always added last, which the child lookup above relies on.
            wrapper.addView(adapter.getView(position, itemConvert, wrapper));
            return wrapper;
        }
    }
}
