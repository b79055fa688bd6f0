/*
 * Backs a list view with the adapter's own copy of wallet entries: setItems swaps that copy and
 * tells the list to redraw, and getView shows each entry's invite text in a plain TextView. Row
 * ids are simply positions.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvalix.biz.mine.wallet.mode.MyWalletItemEntry;

import java.util.ArrayList;

/**
 * Rows of the wallet page, one per wallet function, each showing that function's invite text.
 */
public final class MyWalletAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<MyWalletItemEntry> items = new ArrayList<MyWalletItemEntry>();

    public MyWalletAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the rows with the wallet functions the server returned. */
    public final void setItems(ArrayList<MyWalletItemEntry> list) {
        // The caller's list is copied, so later changes to it do not reach the rows; a null list
        // leaves no rows.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final MyWalletItemEntry getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views come only from this adapter, so they are always TextViews.
        TextView row = (TextView) convertView;
        if (row == null) {
            // Fifteen density-independent pixels in real pixels: at density 2.0 this is 30.
            int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
            row = new TextView(context);
            row.setPadding(padding, padding, padding, padding);
            // Without a unit, setTextSize reads 15 as scaled pixels.
            row.setTextSize(15);
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
        row.setText(getItem(position).getInvite());
        return row;
    }
}
