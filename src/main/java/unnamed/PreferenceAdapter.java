/*
 * Binds user preference items to rows that each show a name, a yes and a no button, and one
 * picture for each choice. getView fills a new or recycled row and styles it through applyYesState
 * or applyNoState from the item's option. It then attaches fresh yes and no listeners that hold
 * the row's position and holder. Those listeners update the activity's list, call setItems again
 * and restyle the row through the same two methods.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.biz.mine.more.mapi.userpreference.UserPreferenceInfo;

import java.util.ArrayList;

/**
 * Row listeners cast context to UserPreferenceActivity, so this adapter must be built with that
 * activity.
 */
public final class PreferenceAdapter extends ArrayAdapter<UserPreferenceInfo> {
    /**
     * Also the context used to inflate every row.
     */
    Context context;

    static {
        ELibrary.getLibrary().i1("NjQ3");
    }

    public PreferenceAdapter(Context context) {
        super(context, 0);
        this.context = context;
    }

    public final void setItems(ArrayList<UserPreferenceInfo> arrayList) {
        // Notification is turned off so that clear and addAll don't each redraw the list; the
        // single notifyDataSetChanged at the end redraws once. A null list leaves the adapter
        // empty.
        setNotifyOnChange(false);
        clear();
        if (arrayList != null) {
            addAll(arrayList);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views. The yes and no listeners pass it back to applyYesState or
     * applyNoState.
     */
    public static final class ViewHolder {
        TextView nameView;
        /**
         * optionButton holds the view with id preference_yes_button and remarkButton the one with
         * preference_no_button, as bound in getView.
         */
        Button optionButton;
        Button remarkButton;
        ImageView yesIcon;
        ImageView noIcon;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.user_preference_item, viewGroup, false);
            holder = new ViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.preference_name);
            holder.yesIcon = (ImageView) view.findViewById(R.id.preference_yes_icon);
            holder.noIcon = (ImageView) view.findViewById(R.id.preference_no_icon);
            holder.optionButton = (Button) view.findViewById(R.id.preference_yes_button);
            holder.remarkButton = (Button) view.findViewById(R.id.preference_no_button);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        UserPreferenceInfo info = getItem(i);
        holder.nameView.setText(info.hobbyName);
        holder.optionButton.setText(info.yesMessage);
        holder.remarkButton.setText(info.noMessage);
        // Both pictures load on every bind, and only visibility decides which one shows.
        ImageLoader.getInstance().displayImage(info.backgroudImageUrlYes, holder.yesIcon);
        ImageLoader.getInstance().displayImage(info.backgroudImageUrlNo, holder.noIcon);
        // Any option other than SELECT, including an unset one, styles the row as no.
        if (info.getOption() == UserPreferenceInfo.SELECT) {
            applyYesState(holder);
        } else {
            applyNoState(holder);
        }
        // New listeners are made on each bind, so a recycled row reports its current position and
        // holder rather than those of the item it showed before.
        holder.optionButton.setOnClickListener(new PreferenceYesClickListener(this, i, holder));
        holder.remarkButton.setOnClickListener(new PreferenceNoClickListener(this, i, holder));
        return view;
    }

    /** The row shows the chosen ("yes") picture and its button as selected. */
    final void applyYesState(ViewHolder viewHolder) {
        viewHolder.yesIcon.setVisibility(View.VISIBLE);
        viewHolder.noIcon.setVisibility(View.GONE);
        viewHolder.optionButton.setSelected(true);
        viewHolder.remarkButton.setSelected(false);
    }

    /** The row shows the not-chosen ("no") picture and its button as selected. */
    final void applyNoState(ViewHolder viewHolder) {
        viewHolder.yesIcon.setVisibility(View.GONE);
        viewHolder.noIcon.setVisibility(View.VISIBLE);
        viewHolder.optionButton.setSelected(false);
        viewHolder.remarkButton.setSelected(true);
    }
}
