/*
 * Shows pay types as rows of logo, name and description, and can dim the whole list so it looks
 * unavailable. Callers replace the items with setData and call refresh to make rows selectable
 * again; getView reads the public checkable flag on each bind, so a change shows after the next
 * redraw.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.biz.basedata.UCarPayType;

import java.util.ArrayList;

/**
 * 支付方式列表的适配器
 */
public final class UCarPayTypeAdapter extends ArrayAdapter<UCarPayType> {
    public boolean checkable = true;
   
    private Context context;

    static {
        ELibrary.getLibrary().i1("NDk5");
    }

    public UCarPayTypeAdapter(Context theContext) {
        // The resource id 0 is never inflated, because getView is overridden and builds its own
        // layout.
        super(theContext, 0);
        context = theContext;
    }
    
    public final void setData(ArrayList<UCarPayType> arraylist2)
    {
        // Clearing first means a null list leaves the adapter empty rather than keeping old rows.
        clear();
        if (arraylist2 != null)
        {
            addAll(arraylist2);
        }
    }

    /**
     * New pay information: the methods may be chosen again until the caller says otherwise.
     */
    public final void refresh()
    {
        checkable = true;
        notifyDataSetChanged();
    }

    public final long getItemId(int i)
    {
        // An id is only the row's position, so it changes when items are replaced.
        return (long)i;
    }

    @TargetApi(17)
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        PayTypeViewHolder holder;
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.pay_item_adapter, viewgroup, false);
            holder = new PayTypeViewHolder();
            holder.iconView = (ImageView) view.findViewById(R.id.pay_logo_iv);
            // The layout's own icon is saved once per inflated view so a recycled row can get it
            // back when a type has no logo.
            holder.defaultIcon = holder.iconView.getDrawable();
            holder.titleView = (TextView) view.findViewById(R.id.pay_tv);
            holder.subtitleView = (TextView) view.findViewById(R.id.desc_tv);
            view.setTag(holder);
        } else
        {
            holder = (PayTypeViewHolder) view.getTag();
        }
        UCarPayType payType = getItem(i);
        int logo = UCarPayType.getLogoId(payType.type);
        // -1 means no logo, so the image the layout defines is shown.
        if (logo != -1)
        {
            holder.iconView.setImageResource(logo);
        } else
        {
            holder.iconView.setImageDrawable(holder.defaultIcon);
        }
        holder.titleView.setText(payType.name);
        // A recommended type shows the recommend text in place of its description; an empty result
        // hides the line.
        String desc = payType.isRecommend ? context.getString(R.string.pay_type_isrecommend) : payType.desc;
        holder.subtitleView.setText(desc);
        holder.subtitleView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        // A list that may not be chosen from is shown dimmed.
        view.setEnabled(checkable);
        view.setAlpha(checkable ? 1f : 0.5f);
        return view;
    }

    final static class PayTypeViewHolder
    {
        TextView subtitleView;
        ImageView iconView;
        Drawable defaultIcon;
        TextView titleView;
    }
}
