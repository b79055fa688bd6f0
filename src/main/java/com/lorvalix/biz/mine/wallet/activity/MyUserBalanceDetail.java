/*
 * Shows a paged, pull-to-refresh list of balance entries, and lets each row be deleted through a
 * button on its right side. onCreate reads an optional companyId extra. When it is set, the screen
 * uses a company title, hides the two tabs and pages with a CompanyBalanceDetailRequest. Otherwise
 * it first sends a page-1 TCARBalanceDetailRequest through MapiRequestDispatcher and then pages
 * with a PersonBalanceDetailRequest. BalanceLoader, a ListPagingHelper, fills BalanceAdapter,
 * which draws each row as part of a vertical timeline; deleteEntry picks the delete request from
 * balanceType, and static accessors expose private fields and actions to code outside the class.
 */
package com.lorvalix.biz.mine.wallet.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lorvalix.biz.mine.wallet.mapi.balancedetail.BalanceDetailResponse;
import com.lorvalix.biz.mine.wallet.mapi.balancedetail.CompanyBalanceDetailRequest;
import com.lorvalix.biz.mine.wallet.mapi.balancedetail.PersonBalanceDetailRequest;
import com.lorvalix.biz.mine.wallet.mapi.balancedetail.TCARBalanceDetailRequest;
import com.lorvalix.biz.mine.wallet.mapi.deletememberbanlance.DeleteMemberBanlanceRequest;
import com.lorvalix.biz.mine.wallet.mapi.deletememberbanlance.TCARDeleteMemberBanlanceRequest;
import com.lorvalix.biz.mine.wallet.mode.MyUserBalanceEntry;

import unnamed.MapiRequestDispatcher;
import unnamed.ListPagingHelper;
import com.ixratia.ucar.pilot.R;
import unnamed.BalanceDetailCloseListener;
import unnamed.BalanceDetailCompanyTabListener;
import unnamed.BalanceDetailTcarTabListener;
import unnamed.BalanceDetailCallback;
import unnamed.DeleteBalanceCallback;
import unnamed.DeleteBalanceEntryCallback;
import unnamed.BalanceEntryDeleteClickListener;
import unnamed.ImageLoader;

/**
 * 余额明细 : 传入 companyId 时展示企业充值明细
 * 
 * 
 */

public class MyUserBalanceDetail extends BaseActivity {

    /**
     * Hooks into ListPagingHelper's load cycle; the list view, adapter, request and response class
     * given to the constructor are passed straight to the helper.
     */
    public final class BalanceLoader extends ListPagingHelper {
        public BalanceLoader(PullToRefreshAdapterViewBase listView, ArrayAdapter<MyUserBalanceEntry> adapter, BaseListHttpRequest request,
                Class responseClass) {
            super(listView, adapter, request, responseClass);
        }

        @Override
        protected final void onLoadStart() {
            listView.setVisibility(View.VISIBLE);
        }

        @Override
        protected final void onLoadFinish() {
            // The balance tip toast appears at the end of every load, not only the first.
            showToast(getApplication().getResources().getString(R.string.myuser_balance_tip));
        }

        @Override
        protected final boolean isSameEntry(BaseEntry entry, BaseEntry other) {
            // Two entries count as the same only when both are non-null, both ids are non-null,
            // the ids are not both "0", and the ids match ignoring case. For example, "12" and
            // "12" match, "a" and "A" match, "0" and "0" never match, and "0" and "5" fail on the
            // final comparison.
            MyUserBalanceEntry old = (MyUserBalanceEntry) entry;
            MyUserBalanceEntry latest = (MyUserBalanceEntry) other;
            return (old != null && latest != null && (!"0".equalsIgnoreCase(old.id) || !"0".equalsIgnoreCase(latest.id)) && old.id != null && latest.id != null) ? old.id
                    .equalsIgnoreCase(latest.id) : false;
        }

        /**
         * Left empty, so a successful load adds no extra step here.
         */
        @Override
        protected final void onLoadSuccess() {
        }
    }

    public final class BalanceAdapter extends ArrayAdapter<MyUserBalanceEntry> {
        /** The screen this adapter belongs to. */
        public final MyUserBalanceDetail host = MyUserBalanceDetail.this;

        /**
         * Caches one row's views in the row's tag so that a recycled row skips the findViewById
         * lookups.
         */
        final class BalanceItemHolder {
            TextView timeText;
            TextView descText;
            TextView balanceText;
            RelativeLayout itemRight;
            ImageView familyAccountImage;
            View yellowLineTop;
            View yellowLineBottom;
            View cutoffLine;

        }

        private Context mContext;

        /**
         * Resource id 0 is passed because getView inflates its own row layout instead of using
         * ArrayAdapter's default views.
         */
        public BalanceAdapter(Context context) {
            super(context, 0);
            mContext = context;
        }

        @Override
        public final long getItemId(int position) {
            // The position serves as the id, so a row's id shifts when rows are added or removed
            // above it.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            BalanceItemHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_balance_list2, null);
                holder = new BalanceItemHolder();
                holder.timeText = (TextView) convertView.findViewById(R.id.detail_time);
                holder.balanceText = (TextView) convertView.findViewById(R.id.detail_balance);
                holder.familyAccountImage = (ImageView) convertView.findViewById(R.id.family_account_image);
                holder.descText = (TextView) convertView.findViewById(R.id.des);
                holder.yellowLineTop = convertView.findViewById(R.id.yellow_line_top);
                holder.yellowLineBottom = convertView.findViewById(R.id.yellow_line_bottom);
                holder.cutoffLine = convertView.findViewById(R.id.cutoff_line);
                holder.itemRight = (RelativeLayout) convertView.findViewById(R.id.item_right);
                convertView.setTag(holder);
            } else {
                holder = (BalanceItemHolder) convertView.getTag();
            }
            // All three lines are reset to visible first, since a recycled row may still carry the
            // hidden state of a first or last row. Row 0 then hides its top line, and the last row
            // hides its bottom line and cut-off line. With a single row, both lines and the
            // cut-off are hidden.
            holder.yellowLineTop.setVisibility(View.VISIBLE);
            holder.yellowLineBottom.setVisibility(View.VISIBLE);
            holder.cutoffLine.setVisibility(View.VISIBLE);
            if (position == 0) {
                holder.yellowLineTop.setVisibility(View.INVISIBLE);
            }
            if (position == getCount() - 1) {
                holder.yellowLineBottom.setVisibility(View.INVISIBLE);
                holder.cutoffLine.setVisibility(View.INVISIBLE);
            }
            MyUserBalanceEntry detailEntry = getItem(position);
            // Text, colour and the family tag are bound only for a non-null entry. The delete
            // listener after this block is rebuilt on every call, so a recycled row always carries
            // its current entry.
            if (detailEntry != null) {

                holder.timeText.setText(detailEntry.time);
                holder.descText.setText(detailEntry.balanceDesc);
                holder.balanceText.setText(detailEntry.moneyDesc);
                // 充值
                if (detailEntry.flag == 1) {
                    // flag 1 takes the recharge colour, 3 takes a translucent black, and 2 or any
                    // other value takes yellow, so every bind sets a colour and none survives from
                    // a recycled row.
                    holder.balanceText.setTextColor(mContext.getResources().getColor(R.color.myuser_balance_recharge));
                } else if (detailEntry.flag == 2) {
                    holder.balanceText.setTextColor(mContext.getResources().getColor(R.color.yellow_abnormal));
                } else if (detailEntry.flag == 3) {
                    holder.balanceText.setTextColor(mContext.getResources().getColor(R.color.myuser_text_black_trans_54));
                } else {
                    // 默认为黄色
                    holder.balanceText.setTextColor(mContext.getResources().getColor(R.color.yellow_abnormal));
                }

                // 如果是家庭账户，显示标签
                if (detailEntry.payMode == 4) {
                    holder.familyAccountImage.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the image's space in the row.
                    holder.familyAccountImage.setVisibility(View.INVISIBLE);
                }

            }
            // 侧滑删除按钮监听事件
            holder.itemRight.setOnClickListener(new BalanceEntryDeleteClickListener(this, detailEntry));
            return convertView;
        }
    }

    private LinearLayout balanceTabs;
    private TextView ucarTitle;
    private View ucarLine;
    private TextView tcarTitle;
    private View tcarLine;

    // 1 为默认明细，2 为 TCAR 明细
    private int balanceType = 1;

    private PullToRefreshSwapeListView listView;
    private BalanceAdapter adapter;

    // 加载器
    private BalanceLoader loader;

    /**
     * Assigned the intent extra as given, which can be null; every check goes through
     * TextUtils.isEmpty, so null and empty both mean no company.
     */
    private String companyId = "";

    /**
     * In personal mode it holds the TCAR request first, and is then replaced by the person or
     * company request that the loader pages with.
     */
    private BaseListHttpRequest request = null;

    /**
     * Exposed through getDialog; this class never assigns it.
     */
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myuser_balance_detail_layout);

        Intent intent = getIntent();
        if (intent != null) {
            companyId = intent.getStringExtra("companyId");
        }
        // 初始化标题
        initTitle(R.string.myuser_balancedetail);

        LinearLayout headLayout = (LinearLayout) findViewById(R.id.base_content_);
        LinearLayout bodeLayout = (LinearLayout) findViewById(R.id.base_content);

        // The head layout is removed and the body shown, so only the list area appears.
        headLayout.setVisibility(View.GONE);
        bodeLayout.setVisibility(View.VISIBLE);
        listView = (PullToRefreshSwapeListView) findViewById(R.id.listview2);
        listView.setVisibility(View.VISIBLE);
        ImageView backImage = (ImageView) findViewById(R.id.back_title);
        backImage.setVisibility(View.VISIBLE);
        // 返回
        backImage.setOnClickListener(new BalanceDetailCloseListener(this));

        ucarLine = findViewById(R.id.ucarLine_view_balance);
        ucarTitle = (TextView) findViewById(R.id.ucarTitle_tv_balance);
        tcarLine = findViewById(R.id.tcarLine_view_balance);
        tcarTitle = (TextView) findViewById(R.id.tcarTitle_tv_balance);

        balanceTabs = (LinearLayout) findViewById(R.id.balance_list_tab);

        if (!TextUtils.isEmpty(companyId)) {
            // Replaces the title set above, and the tabs are hidden, so in company mode neither
            // tab can be tapped.
            initTitle(R.string.company_recharge_detail_title);
            balanceTabs.setVisibility(View.GONE);

        } else {
            // A page-1 TCAR request is sent at once with BalanceDetailCallback. The request field
            // is overwritten a few lines below, so the loader never pages with this request.
            request = new TCARBalanceDetailRequest();
            request.setPageParams(1);
            MapiRequestDispatcher.send(ImageLoader.getAppContext(), request, new BalanceDetailCallback(this));
        }

        // The list shows no_data_layout whenever the adapter is empty, and the tip is disabled and
        // set to the no-recharge message.
        listView.setEmptyView(findViewById(R.id.no_data_layout));
        TextView noDataTip = (TextView) findViewById(R.id.no_data_tip);
        noDataTip.setEnabled(false);
        noDataTip.setText(getString(R.string.myuser_no_recharge_detail));
        adapter = new BalanceAdapter(context);
        listView.setAdapter(adapter);
        // This second companyId check picks the request the loader pages with: the company request
        // carries the id and the personal one does not.
        if (!TextUtils.isEmpty(companyId)) {
            request = new CompanyBalanceDetailRequest();
            ((CompanyBalanceDetailRequest) request).setCompanyId(companyId);
        } else {
            request = new PersonBalanceDetailRequest();
        }

        // The loader is built only after the adapter and request exist, since it receives both.
        // setLoading(false) is the same call that loadIfEmpty makes when the list is empty.
        loader = new BalanceLoader(listView, adapter, request, BalanceDetailResponse.class);
        loader.setLoading(false);
        // Tab clicks go to listener objects that hold this activity. Code outside the class can
        // replace balanceType, request and loader only through the static setters below.
        ucarTitle.setOnClickListener(new BalanceDetailCompanyTabListener(this));
        tcarTitle.setOnClickListener(new BalanceDetailTcarTabListener(this));
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set on every back press, and finish is called instead of
        // super.onBackPressed.
        setResult(RESULT_OK);
        finish();
    }

    public static void loadIfEmpty(MyUserBalanceDetail myUserBalanceDetail) {
        // Calls setLoading(false) only when the adapter has no rows; with rows present it does
        // nothing.
        if (myUserBalanceDetail.adapter.getCount() == 0) {

            myUserBalanceDetail.loader.setLoading(false);
        }
    }

    public static void deleteEntry(MyUserBalanceDetail myUserBalanceDetail, MyUserBalanceEntry detailEntry) {
        // balanceType 2 sends the TCAR delete request with DeleteBalanceCallback, and any other
        // value sends DeleteMemberBanlanceRequest with DeleteBalanceEntryCallback. Both callbacks
        // receive the activity and the entry. The id becomes a string by concatenation, and the
        // company id is added only when companyId is non-empty.
        if (myUserBalanceDetail.balanceType == 2) {
            TCARDeleteMemberBanlanceRequest request = new TCARDeleteMemberBanlanceRequest();
            request.setId(detailEntry.id + "");
            MapiRequestDispatcher.send(myUserBalanceDetail.context, request, new DeleteBalanceCallback(myUserBalanceDetail, detailEntry));
        } else {
            DeleteMemberBanlanceRequest request = new DeleteMemberBanlanceRequest();
            if (!TextUtils.isEmpty(myUserBalanceDetail.companyId)) {
                request.setId(detailEntry.id + "");
                request.setCompanyId(myUserBalanceDetail.companyId);
            } else {
                request.setId(detailEntry.id + "");
            }
            MapiRequestDispatcher.send(myUserBalanceDetail.context, request, new DeleteBalanceEntryCallback(myUserBalanceDetail, detailEntry));
        }
    }

    /**
     * Each setter returns the value it stores, so a call can sit inside an expression.
     */
    public static int setBalanceType(MyUserBalanceDetail myUserBalanceDetail, int balanceType) {
        myUserBalanceDetail.balanceType = balanceType;
        return balanceType;
    }

    /**
     * Plain static getters that let code outside the class read the private views, adapter,
     * loader, request and company id.
     */
    public static TextView getUcarTitle(MyUserBalanceDetail myUserBalanceDetail) {
        return myUserBalanceDetail.ucarTitle;
    }

    public static BaseListHttpRequest setRequest(MyUserBalanceDetail myUserBalanceDetail, BaseListHttpRequest request) {
        myUserBalanceDetail.request = request;
        return request;
    }

    public static BalanceLoader setLoader(MyUserBalanceDetail myUserBalanceDetail, BalanceLoader loader) {
        myUserBalanceDetail.loader = loader;
        return loader;
    }

    public static View getUcarLine(MyUserBalanceDetail myUserBalanceDetail) {
        return myUserBalanceDetail.ucarLine;
    }

    public static TextView getTcarTitle(MyUserBalanceDetail myUserBalanceDetail) {
        return myUserBalanceDetail.tcarTitle;
    }

    public static View getTcarLine(MyUserBalanceDetail myUserBalanceDetail) {
        return myUserBalanceDetail.tcarLine;
    }

    public static BalanceAdapter getAdapter(MyUserBalanceDetail myUserBalanceDetail) {
        return myUserBalanceDetail.adapter;
    }

    public static String getCompanyId(MyUserBalanceDetail myUserBalanceDetail) {
        return myUserBalanceDetail.companyId;
    }

    public static BaseListHttpRequest getRequest(MyUserBalanceDetail myUserBalanceDetail) {
        return myUserBalanceDetail.request;
    }

    public static PullToRefreshSwapeListView getListView(MyUserBalanceDetail myUserBalanceDetail) {
        return myUserBalanceDetail.listView;
    }

    public static BalanceLoader getLoader(MyUserBalanceDetail myUserBalanceDetail) {
        return myUserBalanceDetail.loader;
    }

    public static LinearLayout getBalanceTabs(MyUserBalanceDetail myUserBalanceDetail) {
        return myUserBalanceDetail.balanceTabs;
    }

    public static Dialog getDialog(MyUserBalanceDetail myUserBalanceDetail) {
        return myUserBalanceDetail.dialog;
    }

}
