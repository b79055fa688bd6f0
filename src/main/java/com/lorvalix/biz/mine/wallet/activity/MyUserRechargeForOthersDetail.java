/*
 * Shows the history of top-ups made for other users as a pull-to-refresh list, with a delete
 * action on each row. onCreate wires up the list view, an empty-state view and a DetailAdapter,
 * then gives a BalanceDetalOthersRequest and the response class to RecordListLoader, a
 * ListPagingHelper subclass built around that adapter. Delete clicks on a row go to
 * OthersBalanceDeleteClickListener. deleteRecharge sends a DeleteRechargeOtherRequest for the
 * chosen entry, with a DeleteRechargeCallback that holds both the activity and the entry. The
 * public static accessors let those helper classes reach the activity's list view, adapter, loader
 * and dialog.
 */
package com.lorvalix.biz.mine.wallet.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshAdapterViewBase;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshSwapeListView;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.mapi.BaseListHttpRequest;
import com.lorvalix.base.mode.BaseEntry;
import com.lorvalix.biz.mine.wallet.mapi.banlancedetalothers.BalanceDetalOthersRequest;
import com.lorvalix.biz.mine.wallet.mapi.banlancedetalothers.BanlanceDetalOthersResponse;
import com.lorvalix.biz.mine.wallet.mapi.deleterechargeother.DeleteRechargeOtherRequest;
import com.lorvalix.biz.mine.wallet.mode.MyUserRechargeForOtherEntry;

import unnamed.DeleteRechargeCallback;
import unnamed.ListPagingHelper;
import unnamed.MapiRequestDispatcher;
import unnamed.OthersBalanceDeleteClickListener;
import com.ixratia.ucar.pilot.R;
import unnamed.RechargeDetailCloseListener;

public class MyUserRechargeForOthersDetail extends BaseActivity {

    private DetailAdapter adapter;
    private RecordListLoader listLoader;
    private PullToRefreshSwapeListView listView;
    /**
     * Starts as null, and getDialog returns this field as it stands, so callers must allow for
     * null until something assigns it.
     */
    public AlertDialog myDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myuser_balance_detail_layout);
        initTitle(R.string.recharge_for_others_history);

        ((LinearLayout) findViewById(R.id.base_content)).setVisibility(View.GONE);
        // This alternate content container is the one made visible, while base_content is hidden
        // on the line above.
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.base_content_);
        contentLayout.setVisibility(View.VISIBLE);

        listView = (PullToRefreshSwapeListView) findViewById(R.id.listview);
        listView.setVisibility(View.VISIBLE);

        ImageView backImg = (ImageView) findViewById(R.id.back_title);
        backImg.setVisibility(View.VISIBLE);
        backImg.setOnClickListener(new RechargeDetailCloseListener(this));


        // The empty view shows while the adapter holds no rows, and it carries the no-records tip
        // set just below.
        listView.setEmptyView(findViewById(R.id.no_data_layout));
        TextView myuser_no_data_tip = (TextView) findViewById(R.id.no_data_tip);
        myuser_no_data_tip.setEnabled(false);
        myuser_no_data_tip.setText(getString(R.string.myuser_no_recharge_forothers));

        // The adapter is created before the loader because RecordListLoader receives it together
        // with the list view.
        adapter = new DetailAdapter(context);
        listView.setAdapter(adapter);

        final BalanceDetalOthersRequest request = new BalanceDetalOthersRequest();
        // The loader gets the request and BanlanceDetalOthersResponse.class and passes them on to
        // ListPagingHelper.
        listLoader = new RecordListLoader(listView, adapter, request, BanlanceDetalOthersResponse.class);
        listLoader.setLoading(false);

    }

    @Override
    public void onBackPressed() {
        // Closes with finish() directly, without calling super.onBackPressed() and without setting
        // a result.
        finish();
    }

    public static PullToRefreshSwapeListView getListView(MyUserRechargeForOthersDetail activity) {
        return activity.listView;
    }

    /**
     * Calls setLoading(false) only when the adapter has zero rows; if any row is present, the
     * loader is left unchanged.
     */
    public static void stopLoadingIfEmpty(MyUserRechargeForOthersDetail activity) {
        if (activity.adapter.getCount() == 0) {
            activity.listLoader.setLoading(false);
        }
    }

    /**
     * Sends the delete for selectEntry's rechargeId. The activity and the entry both go to
     * DeleteRechargeCallback, which handles the reply.
     */
    public static void deleteRecharge(MyUserRechargeForOthersDetail activity, MyUserRechargeForOtherEntry selectEntry) {
        DeleteRechargeOtherRequest request = new DeleteRechargeOtherRequest();
        request.setRechargeId(selectEntry.rechargeId);
        MapiRequestDispatcher.send(activity.context, request, new DeleteRechargeCallback(activity, selectEntry));
    }


    /**
     * An array-backed adapter of recharge entries. It passes resource id 0 to super because
     * getView inflates its own row layout.
     */
    public final class DetailAdapter extends ArrayAdapter<MyUserRechargeForOtherEntry> {

        private Context mContext;

        public DetailAdapter(Context context) {
            super(context, 0);
            mContext = context;
        }

        @Override
        public long getItemId(int position) {
            // Ids are list positions, so an entry's id changes when rows before it are removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A new row is inflated once and its child views are cached in a ViewHolder stored as
            // the tag; a recycled row reuses that cached holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recharge_forothers_adapter, null);
                viewHolder = new ViewHolder();
                viewHolder.itemRight = (RelativeLayout) convertView.findViewById(R.id.item_right);
                viewHolder.detailTime = (TextView) convertView.findViewById(R.id.detail_time);
                viewHolder.balance = (TextView) convertView.findViewById(R.id.detail_balance);
                viewHolder.phoneNum = (TextView) convertView.findViewById(R.id.phone_num);
                viewHolder.yellowLineTop = convertView.findViewById(R.id.yellow_line_top);
                viewHolder.yellowLineBottom = convertView.findViewById(R.id.yellow_line_bottom);
                viewHolder.cutoffLine = convertView.findViewById(R.id.cutoff_line);
                viewHolder.deleteText = (TextView) convertView.findViewById(R.id.delete_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.deleteText.setText(context.getResources().getString(R.string.address_delete));
            // Recycled rows keep the visibility set for their previous position, so all three
            // lines are reset to visible before the edge rules run. With 3 rows, position 0 hides
            // the top line, position 2 hides the bottom and cutoff lines, and position 1 shows all
            // three; a single row hides all three.
            viewHolder.yellowLineTop.setVisibility(View.VISIBLE);
            viewHolder.yellowLineBottom.setVisibility(View.VISIBLE);
            viewHolder.cutoffLine.setVisibility(View.VISIBLE);
            if (position == 0) {
                viewHolder.yellowLineTop.setVisibility(View.INVISIBLE);
            }
            if (position == getCount() - 1) {
                viewHolder.yellowLineBottom.setVisibility(View.INVISIBLE);
                viewHolder.cutoffLine.setVisibility(View.INVISIBLE);
            }
            MyUserRechargeForOtherEntry entry = getItem(position);
            // A null item leaves the previous row's texts in a recycled view.
            if (entry != null) {
                viewHolder.detailTime.setText(entry.time);
                viewHolder.phoneNum.setText(entry.telephone);
                viewHolder.balance.setText(entry.moneyDesc);
            }
            // A new listener is set on every bind, so a recycled row carries its current position
            // and not the one it was first built for.
            viewHolder.itemRight.setOnClickListener(new OthersBalanceDeleteClickListener(this, position));
            return convertView;
        }

        final class ViewHolder {
            TextView detailTime;
            TextView phoneNum;
            TextView balance;
            TextView deleteText;
            RelativeLayout itemRight;
            View yellowLineTop;
            View yellowLineBottom;
            View cutoffLine;
        }
    }

    /**
     * Supplies the load hooks and the duplicate test that ListPagingHelper calls.
     */
    final class RecordListLoader extends ListPagingHelper {

        public RecordListLoader(PullToRefreshAdapterViewBase listView, ArrayAdapter<MyUserRechargeForOtherEntry> adapter, BaseListHttpRequest request, Class<?> clazz) {
            super(listView, adapter, request, clazz);
        }

        @Override
        protected void onLoadStart() {
            // Makes sure the list itself is visible whenever a load begins.
            getListView(MyUserRechargeForOthersDetail.this).setVisibility(View.VISIBLE);
        }

        @Override
        protected void onLoadSuccess() {
        }

        @Override
        protected void onLoadFinish() {
            // Shows the balance tip toast each time onLoadFinish runs.
            MyUserRechargeForOthersDetail.this.showToast(MyUserRechargeForOthersDetail.this.getApplication()
                    .getResources().getString(R.string.myuser_balance_tip));
        }

        @Override
        protected boolean isSameEntry(BaseEntry first, BaseEntry second) {
            MyUserRechargeForOtherEntry offerFirst = (MyUserRechargeForOtherEntry) first;
            MyUserRechargeForOtherEntry offerSecond = (MyUserRechargeForOtherEntry) second;
            // Two entries match only when both are non-null and have non-null rechargeId values
            // that are equal ignoring case, so "ab12" and "AB12" count as the same. An entry
            // without a rechargeId never matches anything, not even itself.
            return offerFirst != null && offerSecond != null && offerFirst.rechargeId != null
                    && offerSecond.rechargeId != null
                    && offerFirst.rechargeId.equalsIgnoreCase(offerSecond.rechargeId);
        }
    }

    public static DetailAdapter getAdapter(MyUserRechargeForOthersDetail activity) {
        return activity.adapter;
    }

    public static AlertDialog getDialog(MyUserRechargeForOthersDetail activity) {
        return activity.myDialog;
    }
}
