/*
 * Shows a paged list of mileage records with month and total mileage figures, a rule page link and
 * an empty-state panel. MileageListLoader, a ListPagingHelper, pulls pages through
 * MileageListRequest into MileageListAdapter and calls back into the activity to toggle the list,
 * the empty panel and the header texts. Static accessors expose private fields to helper classes
 * such as MileageIncrementCallback and MileageDeleteClickListener. onCreate must build the adapter
 * before the loader, because the loader is handed the adapter and getCurrentPage reads its count.
 */
package com.lorvalix.biz.mine.vip.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshAdapterViewBase;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshSwapeListView;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mapi.BaseListHttpRequest;
import com.lorvalix.base.mode.BaseEntry;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.biz.mine.vip.mapi.mileagelist.MileageIncrementRequest;
import com.lorvalix.biz.mine.vip.mapi.mileagelist.MileageListRequest;
import com.lorvalix.biz.mine.vip.mapi.mileagelist.MileageListResponse;
import com.lorvalix.biz.mine.vip.mode.MileageListItemInfo;

import com.ixratia.ucar.pilot.R;
import unnamed.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.ListPagingHelper;
import unnamed.MapiRequestDispatcher;
import unnamed.MileageDeleteClickListener;
import unnamed.MileageIncrementCallback;
import unnamed.ValueHelper;

@SuppressWarnings("rawtypes")
public class MileageListActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Created in onCreate, so reloadIfEmpty and the loader callbacks assume onCreate has already
	 * run.
	 */
	private MileageListLoader loader;
	private MileageListAdapter adapter;

	private PullToRefreshSwapeListView refreshListView;
	private MileageListRequest request;


	public Dialog dialog;
	private TextView noDataText;
	private TextView ruleText;
	private ImageView backButton;
	private ImageView noDataImage;
	private RelativeLayout noMessageLayout;
	private TextView monthMileageText;
	private TextView totalMileageText;
	
	/**
	 * The static accessors let classes outside this one reach private state without widening the
	 * fields.
	 */
	public static MileageListAdapter getAdapter(
			MileageListActivity mileageListActivity) {
		return mileageListActivity.adapter;
	}

	public static PullToRefreshSwapeListView getListView(
			MileageListActivity mileageListActivity) {
		return mileageListActivity.refreshListView;
	}
	
	/**
	 * Calls setLoading(false) only when the adapter holds no rows, the same call onCreate and the
	 * empty-panel click make.
	 */
	public static void reloadIfEmpty(MileageListActivity mileageListActivity) {
		if (mileageListActivity.adapter.getCount() == 0) {
			mileageListActivity.loader.setLoading(false);
		}
	}

	public static Dialog getDialog(MileageListActivity mileageListActivity) {
		return mileageListActivity.dialog;
	}

	/**
	 * Sends a MileageIncrementRequest through MapiRequestDispatcher; the callback keeps a
	 * reference to this activity to handle the reply.
	 */
	static void requestMileageIncrement(MileageListActivity mileageListActivity) {
		MileageIncrementRequest incrementRequest = new MileageIncrementRequest();
		MapiRequestDispatcher.send(mileageListActivity.context, incrementRequest,
				new MileageIncrementCallback(mileageListActivity));
	}

	/** Current page number, based on a page size of 15 items. */
	static int getCurrentPage(MileageListActivity mileageListActivity) {
		// Integer division gives the next page from the rows already loaded: 0 or 14 rows give
		// page 1, 15 rows give page 2, 30 rows give page 3.
		return mileageListActivity.adapter.getCount() / Integer.parseInt("15") + 1;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mileage_list_layout);
		refreshListView = (PullToRefreshSwapeListView) findViewById(R.id.pull_refresh_list);

		noMessageLayout = (RelativeLayout) findViewById(R.id.no_message_layout);
		noDataImage = (ImageView) findViewById(R.id.no_data_img);
		noDataText = (TextView) findViewById(R.id.no_item_image);
		ruleText = (TextView) findViewById(R.id.title_rule);
		backButton = (ImageView) findViewById(R.id.back_btn);
		noMessageLayout.setOnClickListener(this);
		monthMileageText = (TextView) findViewById(R.id.tv_month_mileage);
		totalMileageText = (TextView) findViewById(R.id.tv_total_mileage);
		backButton.setOnClickListener(this);
		ruleText.setOnClickListener(this);

		adapter = new MileageListAdapter(this);
		request = new MileageListRequest();
		// The loader gets the same adapter and request instances held by the activity, so rows it
		// adds show up in getAdapter and getCurrentPage.
		loader = new MileageListLoader(refreshListView, adapter, request, MileageListResponse.class);
		// Page numbering starts at 1, matching getCurrentPage's result for an empty adapter.
		loader.pageIndex = 1;
		loader.setLoading(false);
	}

	/**
	 * Static descriptor of onClick, built once per class and reused for every click so each call
	 * only creates the per-call JoinPoint.
	 */
	private static final JoinPoint.StaticPart joinPointStaticPart;
	static {
		Factory factory = new Factory(
				"MileageListActivity.java", MileageListActivity.class);
		joinPointStaticPart = factory
				.makeSJP("method-execution",
						factory.makeMethodSig("1", "onClick",
								"com.lorvalix.biz.mine.vip.activity.MileageListActivity",
								"android.view.View", "v", "",
								"void"), 197);
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(
				joinPointStaticPart, this, this, view);
		try {
			int id = view.getId();
			// Back finishes with RESULT_OK so the caller sees a normal return.
			if (id == R.id.back_btn) {
				setResult(RESULT_OK);
				finish();
			} else if (id == R.id.no_message_layout) {
				// The empty panel acts as a retry target; the null check covers a click arriving
				// before onCreate has built the loader.
				if (loader != null) {
					loader.setLoading(false);
				}
			} else if (id == R.id.title_rule) {
				Intent intent = new Intent(context, MyUserShareActivity.class);
				// The rule page address is the app's web domain plus a fixed path, passed with a
				// localized title to MyUserShareActivity.
				intent.putExtra("forwardurl", PilotApp.getWebDomain() +"/app/kilometerRule?from=app");
				intent.putExtra("title", context.getString(R.string.my_user_mileage_rule));
				startActivity(intent);
			}
		} finally {
			// In finally, so the click is tracked even when a branch throws, for example if
			// startActivity fails.
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(joinPoint);
		}
	}

	public final class MileageListAdapter extends ArrayAdapter<MileageListItemInfo> {

		private Context mContext;

		public MileageListAdapter(Context context) {
			// Resource 0 is passed because getView inflates its own row layout and never uses the
			// adapter's default inflation.
			super(context, 0);
			this.mContext = context;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MileageItemViewHolder holder;
			// Rows are inflated once and their child views cached in a tag holder; recycled rows
			// reuse the holder.
			if (convertView == null) {
				convertView = View.inflate(mContext,
						R.layout.item_balance_list2, null);
				holder = new MileageItemViewHolder();
				holder.timeText = (TextView) convertView
						.findViewById(R.id.detail_time);
				holder.balanceText = (TextView) convertView
						.findViewById(R.id.detail_balance);
				holder.descText = (TextView) convertView
						.findViewById(R.id.des);
				holder.yellowLineTop = convertView
						.findViewById(R.id.yellow_line_top);
				holder.yellowLineBottom = convertView
						.findViewById(R.id.yellow_line_bottom);
				holder.cutoffLine = convertView
						.findViewById(R.id.cutoff_line);
				holder.itemRight = (RelativeLayout) convertView
						.findViewById(R.id.item_right);

				convertView.setTag(holder);
			} else {
				holder = (MileageItemViewHolder) convertView.getTag();
			}
			// All three lines are reset to visible first, because a recycled row may still carry
			// the hidden state from an earlier first or last position.
			holder.yellowLineTop.setVisibility(View.VISIBLE);
			holder.yellowLineBottom.setVisibility(View.VISIBLE);
			holder.cutoffLine.setVisibility(View.VISIBLE);
			if (position == 0) {
				holder.yellowLineTop.setVisibility(View.INVISIBLE);
			}
			// With a single row both checks match, so the top, bottom and cutoff lines are all
			// hidden.
			if (position == getCount() - 1) {
				holder.yellowLineBottom.setVisibility(View.INVISIBLE);
				holder.cutoffLine.setVisibility(View.INVISIBLE);
			}
			MileageListItemInfo item = getItem(position);
			if (item != null) {
				holder.timeText.setText(item.mileageTime);
				holder.descText.setText(item.mileageName);
				holder.balanceText.setText(Html.fromHtml(ValueHelper.formatText(item.mileageNum)));
			}
			// A new listener is bound on every getView call so it refers to the current item,
			// including a null item.
			holder.itemRight.setOnClickListener(new MileageDeleteClickListener(this, item));
			return convertView;
		}

		final class MileageItemViewHolder {
			View cutoffLine;
			RelativeLayout itemRight;
			TextView timeText;
			TextView balanceText;
			TextView descText;
			View yellowLineTop;
			View yellowLineBottom;
		}
	}

	final class MileageListLoader extends ListPagingHelper {

		public MileageListLoader(
				PullToRefreshAdapterViewBase view,
				ArrayAdapter<MileageListItemInfo> adapter,
				BaseListHttpRequest baseListHttpRequest,
				Class responseClass) {
			super(view, adapter, baseListHttpRequest, responseClass);
		}

		@Override
		protected final boolean isSameEntry(BaseEntry entry, BaseEntry entry2) {
			MileageListItemInfo item = (MileageListItemInfo) entry;
			MileageListItemInfo item2 = (MileageListItemInfo) entry2;
			// Entries match only when both ids are present and equal ignoring case: "A1" and "a1"
			// match, while a null id on either side never matches.
			return item != null && item2 != null && item.mileageId != null && item2.mileageId != null ? item.mileageId.equalsIgnoreCase(item2.mileageId)
					: false;
		}

		@Override
		protected final void onLoadFailure() {
			// A failed page load triggers the mileage increment request instead of a retry of the
			// list.
			requestMileageIncrement(MileageListActivity.this);
		}
		
		@Override
		protected final void onLoadStart() {
			getListView(MileageListActivity.this).setVisibility(View.VISIBLE);
			// Reads the response field held by ListPagingHelper; the month and total figures are
			// set only while the first page is showing and only when non-empty, so otherwise the
			// previous text stays.
			MileageListResponse response = (MileageListResponse) this.response;
			if (response != null && getCurrentPage(MileageListActivity.this) == 1){
				if (!TextUtils.isEmpty(response.getMonthMileage()))
					monthMileageText.setText(response.getMonthMileage()+"公里");
				if (!TextUtils.isEmpty(response.getTotalMileage()))
					totalMileageText.setText(response.getTotalMileage()+"公里");
			}
			noMessageLayout.setVisibility(View.GONE);
		}

		@Override
		protected final void onLoadSuccess() {
			// Hides the list and shows the empty panel with the no-mileage image and message.
			getListView(MileageListActivity.this).setVisibility(View.GONE);
			noMessageLayout.setVisibility(View.VISIBLE);
			noDataImage.setImageResource(R.drawable.icon_no_invoice);
			noDataText.setText(getResources().getString(R.string.my_user_no_mileage_data));
		}
		
		@Override
		protected final void onLoadFinish() {
			// Shows the total-mileage message as a toast.
			showToast(getApplication().getResources().getString(R.string.show_total_mileage_message));
		}
	}
	
}
