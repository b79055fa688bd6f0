package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over invoice preset entries kept in items. The click listeners reach the hosting screen
 * through the activity field.
 */
public final class InvoicePriorSetInfoAdapter extends BaseAdapter {

    private Context context;
    BaseActivity activity;
    public List<InvoicePriorSetData> items;

    // Native library hook for this class
    static {
        ELibrary.getLibrary().i1("NTg4");
    }

    /**
     * The stored context is the application context. The activity is kept separately because the
     * click listeners cast it to InvoicePriorSetInfoActivity.
     */
    public InvoicePriorSetInfoAdapter(BaseActivity activity) {
        this.items = new ArrayList();
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }

    /**
     * Row view references for the eight text fields of one preset entry.
     */
    public static final class InvoicePriorSetViewHolder {
        TextView accountView;
        TextView addressView;
        TextView bankView;
        TextView cityView;
        TextView nameView;
        TextView phoneView;
        TextView remarkView;
        TextView taxNoView;
    }
}
