/*
 * Base list adapter that keeps a replaceable item list plus a LayoutInflater built once from the
 * constructor's context; subclasses supply getView and read rows through getItem.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 抽象adapter
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> items;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /** 设置新的列表 */
    public void setItems(List<T> items) {
        // Only replaces the reference; callers must notify the adapter themselves for the list to
        // redraw.
        this.items = items;
    }

    /** 获取列表数据 */
    public final List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so an adapter whose items were never set shows zero rows.
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Returns null when there is no list; otherwise List.get throws for a position outside the
        // list.
        return items == null || items.isEmpty() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
