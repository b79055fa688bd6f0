/*
 * Feeds company options to a list view, one row per OptionData, showing its name and, unless the
 * option type is order purpose, its code below. The public type field sets the row variant for the
 * whole list, not per item, while title and checked control highlighting; all three are read on
 * each getView, so a change shows at the next redraw. setData replaces the contents, and getView
 * reuses recycled rows through an OptionViewHolder kept in each row's tag.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.order.companyoptions.mode.CompanyConfig;
import com.lorvalix.order.companyoptions.mode.OptionData;

import java.util.ArrayList;

public final class OptionAdapter extends ArrayAdapter<OptionData> {
    private Context mContext;

    /**
     * Compared only with CompanyConfig.OPTION_TYPE_ORDER_PURPOSE; any other value gives the
     * two-line row.
     */
    public int type;
    public String title;
    public boolean checked;

    static {
        ELibrary.getLibrary().i1("MTAwMQ==");
    }

    /**
     * Title and subtitle views of one row.
     */
    public static final class OptionViewHolder {
        public TextView titleView;
        public TextView subtitleView;
    }

    public OptionAdapter(Context mContext) {
        super(mContext, 0);
        this.mContext = mContext;
    }

    @Override
    public final int getViewTypeCount() {
        // Any value getItemViewType returns must lie in 0 to 1 to fit this count.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // Purposes have only a name; centres and projects show their code above the name.
        return type == CompanyConfig.OPTION_TYPE_ORDER_PURPOSE ? 0 : 1;
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed before
        // it.
        return position;
    }

    public final void setData(ArrayList<OptionData> arrayList) {
        // Clearing first means a null list leaves the adapter empty rather than unchanged.
        clear();
        if (arrayList != null) {
            addAll(arrayList);
        }
    }

    /**
     * After a search the searched text is marked in the row's text.
     */
    private void bindText(TextView textView, String str) {
        // Example: checked true, title "ab", str "xabc" gives start 1, so characters 1 to 2 are
        // coloured; only the first match is marked, and when checked is false, title is empty or
        // str is null, start is -1 and the plain text is set.
        int start = (checked && !TextUtils.isEmpty(title) && str != null) ? str.indexOf(title) : -1;
        if (start < 0) {
            textView.setText(str);
            return;
        }
        SpannableString text = new SpannableString(str);
        text.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.base_yellow)),
                start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OptionViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.company_option_item, parent, false);
            holder = new OptionViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.option_name);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.option_code);
            // The holder on the tag lets a recycled convertView skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (OptionViewHolder) convertView.getTag();
        }
        OptionData option = getItem(position);
        bindText(holder.titleView, option.name);
        // A recycled row may arrive with the subtitle shown or hidden, so both branches set its
        // visibility.
        if (getItemViewType(position) == 0) {
            holder.subtitleView.setVisibility(View.GONE);
        } else {
            holder.subtitleView.setVisibility(View.VISIBLE);
            bindText(holder.subtitleView, option.code);
        }
        return convertView;
    }
}
