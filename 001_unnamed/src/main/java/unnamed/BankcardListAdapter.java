package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.mode.BankcardInfoEntry;

import java.util.ArrayList;

/*
 * 银行卡列表item的生成类
 */
public final class BankcardListAdapter extends BaseAdapter {
    static  {
        ELibrary.getLibrary().i1("MjQy");
    }

    /**
     * The caller's list is kept by reference, not copied. Call notifyDataSetChanged after changing
     * it.
     */
    private ArrayList<BankcardInfoEntry> bankcards;
    private Context mContext =null;
    public BankcardListAdapter(Context context, ArrayList<BankcardInfoEntry> arraylist)
    {
        mContext = context;
        bankcards = arraylist;
    }

    public final int getCount()
    {
        return 0;
    }

    public final Object getItem(int i)
    {
        return null;
    }

    public final long getItemId(int i)
    {
        // Item IDs are positions, so a card's ID changes when cards before it are added or
        // removed.
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        return null;
    }
    
    /**
     * Holds one row's child views so that a recycled row can be rebound without looking them up
     * again.
     */
    static final class BankcardViewHolder {
        ImageView  logoView;
        TextView bankNameView;
        RelativeLayout rootLayout;
        TextView cardTypeView;
        TextView bankNumberView;

        View divider;
        TextView descView;
        ImageView checkView;

        RelativeLayout cardLayout;
    }
}
