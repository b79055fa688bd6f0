package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.mode.TripListItemEntry;

/**
 * Row adapter for trip entries. Row views come from this class's own getView, not from a layout
 * resource.
 */
public final class TripListAdapter extends ArrayAdapter<TripListItemEntry>
{
    private Context context;

    static
    {
        ELibrary.getLibrary().i1("NTQz");
    }

    public TripListAdapter(Context paramContext)
    {
        // Resource id 0 is passed because getView is overridden here, so ArrayAdapter's own row
        // inflation is not used.
        super(paramContext, 0);
        this.context = paramContext;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        return null;
    }

    @Override
    public final int getViewTypeCount()
    {
        return 2;
    }

    /**
     * Must return a value from 0 to getViewTypeCount() minus 1, here 0 or 1, or the list's view
     * recycling breaks.
     */
    @Override
    public final int getItemViewType(int paramInt)
    {
        return 0;
    }

    /**
     * Ids equal positions, so an item's id changes when items before it are inserted or removed.
     */
    @Override
    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    /**
     * Holds one row's child views. The private constructor leaves creation to the enclosing
     * adapter.
     */
    final class ViewHolder
    {
        RelativeLayout contentLayout;
        RelativeLayout detailLayout;
        TextView timeView;
        TextView categoryView;
        ImageView iconView;
        TextView titleView;
        TextView dateView;
        TextView statusView;
        TextView remarkView;
        TextView payerView;
        TextView typeView;
        TextView routeView;
        ImageView arrowView;
        TextView amountView;

        private ViewHolder()
        {
        }
    }
}
