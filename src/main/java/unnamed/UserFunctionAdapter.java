/*
 * Binds UserFunction rows (icon, title, tips) through BaseListAdapter and shows either a red-point
 * image or a status text for each row. setItems refills the list created in the constructor rather
 * than replacing it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mode.UserFunction;

import java.util.ArrayList;
import java.util.List;

public final class UserFunctionAdapter extends BaseListAdapter<UserFunction> {

    public UserFunctionAdapter(Context context) {
        super(context);
        // The list is created here because setItems never assigns items; it only fills the
        // existing list.
        items = new ArrayList<>();
    }

    @Override
    public void setItems(List<UserFunction> pItems) {
        // If items is null, the new entries are dropped.
        if (items != null) {
            items.clear();
            // addAll copies the references, so later changes to the pItems list do not change the
            // adapter's contents.
            items.addAll(pItems);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserFunction userFunction = getItem(position);
        ListItemViewHolder holder;
        // Views are inflated only for new rows; recycled rows reuse the holder stored in their
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.item_user_function, null);
            holder = new ListItemViewHolder();
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.func_ico);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.func_name);
            holder.subtitleView = (TextView) convertView
                    .findViewById(R.id.func_tip);
            holder.priceView = (TextView) convertView
                    .findViewById(R.id.func_status);
            holder.arrowView = (ImageView) convertView
                    .findViewById(R.id.red_point);
            holder.divider = convertView.findViewById(R.id.myuser_divider_line);
            convertView.setTag(holder);
        } else {
            holder = (ListItemViewHolder) convertView.getTag();
        }
        // Title, tips and icon are set on every bind, so recycled rows never keep old values.
        holder.titleView.setText(userFunction.title);
        holder.subtitleView.setText(userFunction.tips);
        holder.imageView.setImageResource(userFunction.mDrawableID);
        // SHOW_RED shows the red-point image and hides the status text. Any other type does the
        // reverse and sets the status text, so both views are reset on every bind.
        if (userFunction.getShowType() == UserFunction.SHOW_RED) {
            holder.arrowView.setVisibility(View.VISIBLE);
            holder.priceView.setVisibility(View.GONE);
        } else {
            holder.arrowView.setVisibility(View.GONE);
            holder.priceView.setVisibility(View.VISIBLE);
            holder.priceView.setText(userFunction.getStatus());
        }
        return convertView;
    }

    /**
     * priceView holds the func_status text and arrowView holds the red_point image.
     */
    static final class ListItemViewHolder {
        ImageView imageView;
        TextView titleView;
        TextView subtitleView;
        TextView priceView;
        ImageView arrowView;
        View divider;
    }
}
