package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.UCarPayType;

import java.util.ArrayList;

/**
 * 支付方式列表的适配器
 */
public final class UCarPayTypeAdapter extends ArrayAdapter<UCarPayType> {
    /**
     * Public and mutable. It defaults to true for every new adapter.
     */
    public boolean checkable = true;
   
    private Context context;

    static {
        ELibrary.getLibrary().i1("NDk5");
    }

    public UCarPayTypeAdapter(Context theContext) {
        // The resource 0 is passed because getView is overridden, so ArrayAdapter's own inflating
        // is not used.
        super(theContext, 0);
        context = theContext;
    }
    
    public final void setData(ArrayList<UCarPayType> arraylist2)
    {
       
    }
    
    public final void refresh()
    {
        
    }

    public final long getItemId(int i)
    {
        // Item IDs are positions, so they are not stable across data changes.
        return (long)i;
    }

    /**
     * TargetApi only silences lint; it adds no runtime check on older devices.
     */
    @TargetApi(17)
    public final View getView(int i, View view, ViewGroup viewgroup)
    {    
        return null;
    }

    final static class PayTypeViewHolder
    {
        TextView subtitleView;
        ImageView iconView;
        TextView titleView;
    }
}
