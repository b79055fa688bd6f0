package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.mapi.getaccount.CompanyAccount;

import java.util.ArrayList;

/**
 * ArrayAdapter over company accounts. The super call passes 0 as the resource id, so rows come
 * only from getView.
 */
public final class CompanyAccountAdapter extends ArrayAdapter<CompanyAccount> {
    private Context context;

    static {
        ELibrary.getLibrary().i1("NjQ2");
    }

    public CompanyAccountAdapter(Context context) {
        super(context, 0);
        this.context = context;
    }

    public final void setItems(ArrayList<CompanyAccount> arrayList) {

    }

    @Override
    public final long getItemId(int i) {
        // The position is the id, so ids change whenever the list changes.
        return (long) i;
    }

    final class ViewHolder {
        public ImageButton deleteButton;
        public LinearLayout container;
        public TextView titleView;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }
}
