package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

import java.util.ArrayList;

/**
 * Coupon list adapter used in trip payment. Selections are reported through the public listener.
 */
public final class TripPayCouponsAdapter extends ArrayAdapter<CouponsEntry>
{
    static final class CouponViewHolder
    {

        TextView amountText;
        TextView dateText;
        TextView expireText;
        LinearLayout leftLayout;
        TextView nameText;
        LinearLayout rightLayout;
        RelativeLayout contentLayout;
        ImageView checkImage;
        TextView valueText;

        CouponViewHolder()
        {
        }
    }

    /**
     * Receives the adapter position of the tapped coupon.
     */
    public static interface PageSelectedListener
    {

        public abstract void onItemSelected(int i);
    }


    private String payType;
    Context mContext;
    /**
     * May be null, and TripPayCouponsClickListener checks this before calling.
     */
    public PageSelectedListener listener;

    static
    {
        ELibrary.getLibrary().i1("NzAz");
    }

    public TripPayCouponsAdapter(Context context, String s)
    {
        super(context, 0);
        mContext = context;
        payType = s;
    }

    public final void setData(ArrayList<CouponsEntry> arraylist) 
    {
    	
    }

    /**
     * Every item reports id 0, so ids do not tell items apart.
     */
    public final long getItemId(int i)
    {
        return 0L;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
    	return null;
    }

    private void fillTags(ArrayList<String> arraylist, LinearLayout linearlayout)
    {

    }
}
