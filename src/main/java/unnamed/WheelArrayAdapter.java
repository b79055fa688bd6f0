/*
 * Serves a wheel its rows from an array: the row count is the array's length, and each row's text
 * is that item's toString().
 */
package unnamed;

import android.content.Context;

/**
 * Wheel adapter over an array; each row shows the item's toString().
 */
public class WheelArrayAdapter<T> extends AbstractTimeWheelAdapter {
    protected T[] items;

    public WheelArrayAdapter(Context context, T[] items, int itemResource, int itemTextResource) {
        super(context, itemResource, itemTextResource);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        // A null array, an index outside it or a null item gives no text instead of throwing.
        if (items == null || index < 0 || index >= items.length || items[index] == null) {
            return null;
        }
        return items[index].toString();
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }
}
