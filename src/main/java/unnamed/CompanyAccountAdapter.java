/*
 * Shows company accounts in a list, one row per account with its name and a check mark. setItems
 * replaces the adapter's contents. getView inflates a row once, keeps its views in a ViewHolder
 * stored as the row's tag, and rebinds them when the row is reused. The check mark is visible only
 * for the account flagged for default display.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.more.mapi.getaccount.CompanyAccount;

import java.util.ArrayList;

public final class CompanyAccountAdapter extends ArrayAdapter<CompanyAccount> {
    private Context context;

    static {
        ELibrary.getLibrary().i1("NjQ2");
    }

    public CompanyAccountAdapter(Context context) {
        super(context, 0);
        this.context = context;
    }

    public final void setItems(ArrayList<CompanyAccount> arrayList) {
        // Clearing first means a null list leaves the adapter empty rather than keeping the old
        // rows.
        clear();
        if (arrayList != null) {
            addAll(arrayList);
        }
    }

    @Override
    public final long getItemId(int i) {
        // Ids are positions, so the same account can get a different id after setItems.
        return (long) i;
    }

    /**
     * Keeps a row's views so that reused rows skip the findViewById lookups.
     */
    final class ViewHolder {
        public ImageButton deleteButton;
        public LinearLayout container;
        public TextView titleView;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.company_account_item, viewGroup, false);
            holder = new ViewHolder();
            holder.container = (LinearLayout) view.findViewById(R.id.company_account_layout);
            holder.titleView = (TextView) view.findViewById(R.id.company_name);
            holder.deleteButton = (ImageButton) view.findViewById(R.id.company_account_check);
            // The row click goes to the list's item listener, not to the button.
            holder.deleteButton.setFocusable(false);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CompanyAccount account = getItem(i);
        holder.titleView.setText(account.accountName);
        // The account shown by default carries the check mark.
        holder.deleteButton.setImageResource(R.drawable.checkbox_checked);
        // INVISIBLE rather than GONE keeps the button's space, so names stay aligned across rows.
        holder.deleteButton.setVisibility(account.isDefaultDisplay ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
