/*
 * Lists reasons as checkboxes from the public list field and tracks one selected row through
 * selectedIndex, with selectedCheckBox holding the checkbox now showing that row. Each bind sets
 * the checked state again and attaches a new CheckedChangeListener that holds this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.ReasonInfo;

import java.util.List;

/**
 * 复选框数据适配器
 *
 */
public final class ReasonAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    /**
     * The caller sets this after construction; while it is null, getCount reports 0.
     */
    public List<ReasonInfo> list;
    /** 记录上一次选中的checkbox **/
    CheckBox selectedCheckBox;
    /** 记录哪一个checkbox被选中 **/
    public int selectedIndex = -1;

    public ReasonAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getReason(position);
    }

    public ReasonInfo getReason(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckBoxViewHolder holder = null;
        if (convertView == null) {
            holder = new CheckBoxViewHolder();
            convertView = inflater.inflate(R.layout.cancelorder_reason_item, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_check);
            convertView.setTag(holder);
        } else {
            holder = (CheckBoxViewHolder) convertView.getTag();
        }
        // The checkbox id is set to the row position on every bind, including for recycled views.
        holder.checkBox.setId(position);
        ReasonInfo info = list.get(position);
        // For a null entry, the checked state, text and listener are not touched.
        if (info != null) {
            // Only the selected row's bind updates selectedCheckBox.
            if (selectedIndex == position) {
                selectedCheckBox = holder.checkBox;
                holder.checkBox.setChecked(true);
            } else {
                // The listener is detached before unchecking, so clearing a recycled row does not
                // fire the listener left from its previous row.
                holder.checkBox.setOnCheckedChangeListener(null);
                holder.checkBox.setChecked(false);
            }
            holder.checkBox.setText(info.value);
            // A new listener is attached after the state is set, so the setChecked calls above do
            // not reach it.
            holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
        }
        return convertView;
    }

    private static final class CheckBoxViewHolder {
        CheckBox checkBox;
    }

}
