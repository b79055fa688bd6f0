package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.mode.CouponsEntry;

import java.util.ArrayList;

/**
 * Coupon list adapter. mContext is package-visible because the click listeners check whether it is
 * a MyUserCoupons screen.
 */
public final class CouponsQueryAdapter extends ArrayAdapter<CouponsEntry> {
    Context mContext;

    static {
        ELibrary.getLibrary().i1("Nzk4");
    }

    public CouponsQueryAdapter(final Context mContext) {
        // Passes 0 as the layout resource, so ArrayAdapter's own view inflation cannot be used.
        // Rows come from the overridden getView.
        super(mContext, 0);
        this.mContext = mContext;
    }

    public final void setCoupons(final ArrayList<CouponsEntry> list) {
    }

    @Override
    public final long getItemId(final int n) {
        // The position is the id, so ids change when rows move.
        return n;
    }

    @Override
    public final View getView(final int n, View convertView, final ViewGroup viewGroup) {
        return null;
    }

    private void addStringItems(final ArrayList<String> list, final LinearLayout linearLayout) {
    }

    private void addCouponItem(final CouponsEntry couponsEntry, final LinearLayout linearLayout) {
    }

    static final class ViewHolder {
        RelativeLayout rootLayout;

        TextView titleView;

        TextView valueView;

        LinearLayout rowOne;

        LinearLayout rowTwo;

        RelativeLayout badgeLayout;

        TextView labelView;

        TextView statusView;

        TextView noteView;

        LinearLayout footerLayout;

        TextView footerView;
    }
}
