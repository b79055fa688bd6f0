package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.order.companyoptions.mode.OptionData;

import java.util.ArrayList;

public final class OptionAdapter extends ArrayAdapter<OptionData> {
    private Context mContext;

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
        return 0;
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed before
        // it.
        return position;
    }

    public final void setData(ArrayList<OptionData> arrayList) {
    }

    private void bindText(TextView textView, String str) {
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
