/*
 * Feeds cancel reasons from the public list into checkbox rows and reuses recycled rows through a
 * ViewHolder kept in each row's tag. The row whose index equals selectedPosition is drawn as
 * checked.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.ixratia.ucar.pilot.R;
import com.cytavia.rollorder.mapi.cancel.TCarReasonInfo;

import java.util.List;

public final class CancelReasonAdapter extends BaseAdapter {

    public CancelReasonAdapter(Context context)
    {
        // -1 means no reason is selected, so every row starts unchecked.
        selectedPosition = -1;
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount()
    {
        // A list that has not been assigned yet counts as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    public final TCarReasonInfo getReason(int i)
    {
        return list.get(i);
    }

    @Override
    public final Object getItem(int i)
    {
        return getReason(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ViewHolder viewholder;
        if(view == null)
        {
            viewholder = new ViewHolder();
            view = inflater.inflate(R.layout.cancelorder_reason_item, null);
            viewholder.checkBox = (CheckBox)view.findViewById(R.id.item_check);
            view.setTag(viewholder);
        } else
        {
            viewholder = (ViewHolder)view.getTag();
        }
        // The checkbox id is set to the row position, so the id carries which reason the checkbox
        // belongs to.
        viewholder.checkBox.setId(i);
        TCarReasonInfo tcarreasoninfo = list.get(i);
        // A null entry leaves the recycled row as it was last drawn.
        if(tcarreasoninfo != null)
        {
            // Detaching the listener first keeps the setChecked calls below, made while a recycled
            // row is rebound, from reaching the old listener.
            viewholder.checkBox.setOnCheckedChangeListener(null);
            if(selectedPosition == i)
            {
                // Keeps a reference to the checkbox that currently shows the selection.
                selectedCheckBox = viewholder.checkBox;
                viewholder.checkBox.setChecked(true);
            } else
            {
                viewholder.checkBox.setChecked(false);
            }
            viewholder.checkBox.setText(tcarreasoninfo.reasonDesc);
            viewholder.checkBox.setOnCheckedChangeListener(new ReasonCheckedListener(this));
        }
        return view;
    }

    private Context context;
    public List<TCarReasonInfo> list;
    private LayoutInflater inflater;
    CheckBox selectedCheckBox;
    public int selectedPosition;

    /** Caches the row's checkbox in the row's tag. */
    private static final class ViewHolder {
        CheckBox checkBox;
    }
}
