package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Base adapter over a list of banks; subclasses build the row views.
 */
public abstract class BankBaseAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final ArrayList<T> list;

    public BankBaseAdapter(Context context, ArrayList<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
