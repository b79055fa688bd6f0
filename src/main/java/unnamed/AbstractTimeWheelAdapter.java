/*
 * Supplies text rows to the spinner wheel through the BaseAdapter contract. getCount calls
 * getItemCount, which calls getItemsCount, which returns 0 unless a subclass overrides it, so a
 * subclass that overrides none of the three shows no rows. getView calls getItem, which calls
 * getItemView. getItemView reuses or inflates the row and writes getItemText into its text view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Text adapter for the spinner wheel: each row is inflated from a layout and its text view (by id)
 * shows getItemText. Subclasses give the row count through getCount, getItemCount or
 * getItemsCount, and may refine the row view through getView, getItem or getItemView.
 */
public abstract class AbstractTimeWheelAdapter extends BaseAdapter {
    protected final Context context;
    protected final LayoutInflater inflater;
    protected int itemResourceId;
    /**
     * Zero means the row view itself is taken as the text view; any other value is looked up by id
     * inside the row.
     */
    protected int itemTextResourceId;

    protected AbstractTimeWheelAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
    }

    protected abstract CharSequence getItemText(int index);

    /**
     * The count chain ends here with zero rows, so overriding any one of the three count methods
     * sets what getCount reports.
     */
    public int getItemsCount() {
        return 0;
    }

    public int getItemCount() {
        return getItemsCount();
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object getItem(int index) {
        return getItemText(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        return getItem(index, convertView, parent);
    }

    public View getItem(int index, View convertView, ViewGroup parent) {
        return getItemView(index, convertView, parent);
    }

    public View getItemView(int index, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is. Inflating with attachToRoot false lets the
        // parent supply layout params without adding the row to it.
        View view = convertView != null ? convertView : inflater.inflate(itemResourceId, parent, false);
        View text = itemTextResourceId == 0 ? view : view.findViewById(itemTextResourceId);
        // Text is written only when the found view is a TextView and index lies in 0..getCount-1.
        // A missing id, a non-text view or an out-of-range index returns the row untouched, so a
        // recycled row keeps its old text. A null text becomes the empty string.
        if (text instanceof TextView && index >= 0 && index < getCount()) {
            CharSequence value = getItemText(index);
            ((TextView) text).setText(value == null ? "" : value);
        }
        return view;
    }

    public void setItemTextResource(int textViewId) {
        this.itemTextResourceId = textViewId;
    }

    /**
     * Same as setItemTextResource. It only affects rows bound after the call.
     */
    public void setTextViewId(int textViewId) {
        setItemTextResource(textViewId);
    }
}
