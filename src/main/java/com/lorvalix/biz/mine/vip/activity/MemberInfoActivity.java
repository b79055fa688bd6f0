/*
 * Shows the member's grade pages and, for the selected grade, a grid of authority items three per
 * row. onCreate sends a MemberInfoRequest with a VipMemberInfoCallback holding this activity, and
 * the static setters let other classes supply the response, adapter and page list. onPageSelected
 * builds rows from memberInfo for grade position + 1 and uses the window height measured in
 * onWindowFocusChanged to choose fitLayout or overflowLayout, depending on whether every row fits.
 * Clicks open the mileage list, or MemberSystemWebActivity with a rule or authority URL.
 */
package com.lorvalix.biz.mine.vip.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.biz.mine.vip.adapter.MemberInfoAdapter;
import com.lorvalix.biz.mine.vip.common.clipviewpager.ClipViewPager;
import com.lorvalix.biz.mine.vip.mapi.memberinfo.MemberInfoRequest;
import com.lorvalix.biz.mine.vip.mapi.memberinfo.MemberInfoResponse;
import com.lorvalix.biz.mine.vip.mode.AuthorityDto;
import com.lorvalix.biz.mine.vip.mode.GrandeDto;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.LogUtils;
import unnamed.MapiRequestDispatcher;
import unnamed.MemberInfoBackListener;
import unnamed.VipMemberInfoCallback;
import com.ixratia.ucar.pilot.R;

/**
 * 会员中心会员详情页
 * 
 */
public class MemberInfoActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	private TextView mileageButton;
	public LinearLayout fitLayout; // 行数未超出可见范围时显示
	public ClipViewPager viewPager;
	public LinearLayout authorityContainer; // 权限项布局
	public LinearLayout overflowLayout; // 行数超出可见范围时显示
	private MemberInfoAdapter pagerAdapter;
	// 会员详情数据集合
	private MemberInfoResponse memberInfo;

	// 可见窗口高度
	private int mHeight;

	private int rowCount; // 行数
	private int visibleRows;// 可显示的行数 = ( mHeight - reservedHeight ) / itemHeight
	private int reservedHeight; // 预留高度
	private int itemHeight; // item 高度

	/**
	 * Starts at -1 so the first onPageSelected, even for page 0, builds the grid.
	 */
	public int currentPage = -1; // 当前页
	/**
	 * Raw list, exposed only through getPageList and setPageList.
	 */
	private List pageList = new ArrayList(); // page页面集合
	private boolean loading = true; // 是否正在加载

	public LinearLayout extraLayout;

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Rect frame = new Rect();
		// The visible display frame leaves out system areas such as the status bar, so mHeight is
		// the usable height.
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

		mHeight = frame.height();

		LogUtils.logDebug("windowFocus-->mHeight=" + mHeight);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_info);
		initTitle(getString(R.string.my_user_center));
		mileageButton = (TextView) findViewById(R.id.text_btn);
		mileageButton.setVisibility(View.VISIBLE);
		mileageButton.setText(getString(R.string.my_user_mileage));
		mileageButton.setOnClickListener(this);
		findViewById(R.id.whiteLine).setVisibility(View.GONE);
		ImageView backTitle = (ImageView) findViewById(R.id.back_title);
		backTitle.setVisibility(View.VISIBLE);
		backTitle.setOnClickListener(new MemberInfoBackListener(this));

		MemberInfoRequest request = new MemberInfoRequest();
		MapiRequestDispatcher.send(context, request, new VipMemberInfoCallback(this));
		loading = false;

		// Both sizes are in pixels, matching mHeight, so visibleRows compares like units.
		reservedHeight = context.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_613px);
		itemHeight = context.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_190px);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (pagerAdapter != null) {
			// pagerAdapter is non-null only once it has been stored through setPagerAdapter.
			pagerAdapter.stopRollNumber();
		}
	}

	@Override
	public void onBackPressed() {
		// Always reports RESULT_OK, whatever happened on this screen.
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.text_btn) {
			Intent intent = new Intent(this, MileageListActivity.class);
			// Request codes 10091 to 10093 tell apart the screens started from here.
			startActivityForResult(intent, 10092);
			// 会员规则点击
		} else if (v.getId() == R.id.userruleitem1 || v.getId() == R.id.userruleitem2) {
			Intent mIntent = new Intent(this, MemberSystemWebActivity.class);
			mIntent.putExtra("forwardUrl",
					PilotApp.getWebDomain() + "/app/memberRule?from=app");
			mIntent.putExtra("title", getString(R.string.my_user_rule));
			startActivityForResult(mIntent, 10093);

		} else if (v.getId() == R.id.item1 || v.getId() == R.id.item2 || v.getId() == R.id.item3) {// 权限点击

			// The tag is the AuthorityDto stored in onPageSelected; only items filled there get
			// this click listener.
			AuthorityDto itemDto = (AuthorityDto) v.getTag();

			Intent mIntent = new Intent(this, MemberSystemWebActivity.class);
			mIntent.putExtra("forwardUrl", itemDto.getAuthorityDescUrl());
			mIntent.putExtra("title", itemDto.getAuthorityName());
			startActivityForResult(mIntent, 10091);
		}
	}

	

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// Reselecting the page already shown does nothing, so the grid is not rebuilt.
		if (this.currentPage == position) {
			return;
		}

		this.currentPage = position;
		// Pages are 0-based and grades 1-based: page 0 shows grade 1.
		int currentGrade = currentPage + 1;

		if (authorityContainer.getChildCount() != 0) {
			// Rows from the previously selected grade are cleared before the new grade's rows are
			// added.
			authorityContainer.removeAllViews();
		}

		if (memberInfo != null) {

			List<GrandeDto> gradeList = memberInfo.getGradeList();

			if (gradeList != null) {

				for (int i = 0; i < gradeList.size(); i++) {
					if (gradeList.get(i).getGrade() == currentGrade) {
						List<AuthorityDto> authorityList = gradeList.get(i)
								.getAuthorityList();
						// Rows are the authority count divided by 3, rounded up; for 7
						// authorities, 7 / 3 = 2 plus 1 for the remainder gives 3 rows.
						rowCount = (authorityList.size() / 3);
						if ((authorityList.size() % 3) != 0) {
							rowCount = rowCount + 1;
						}
						// Each pass inflates one row for entries j, j + 1 and j + 2; a slot past
						// the end of the list, or holding null, is left as the row layout defines
						// it.
						for (int j = 0; j < authorityList.size(); j += 3) {
							View layoutItem = LayoutInflater.from(this.getBaseContext()).inflate(R.layout.member_info_additem, null);

							if (j < authorityList.size()) {

								AuthorityDto itemDto;

								if (authorityList.get(j) != null) {
									itemDto = authorityList.get(j);
									View item1 = layoutItem
											.findViewById(R.id.item1);
									ImageView item1image = (ImageView) layoutItem
											.findViewById(R.id.itemimage1);
									TextView item1text = (TextView) layoutItem
											.findViewById(R.id.itemtext1);

									item1.setVisibility(View.VISIBLE);
									item1.setOnClickListener(this);

									ImageLoader.getInstance().display(itemDto.getAuthorityPicUrl(), item1image);
									ImageLoader.getInstance().display(itemDto.getAuthorityPicUrl(), item1image);
									item1text.setText(itemDto.getAuthorityName());
									item1.setTag(itemDto);

								}
							}

							if ((j + 1) < authorityList.size()) {

								AuthorityDto itemDto1;
								if (authorityList.get(j + 1) != null) {
									itemDto1 = authorityList.get(j + 1);

									View item2 = layoutItem
											.findViewById(R.id.item2);
									ImageView item2image = (ImageView) layoutItem
											.findViewById(R.id.itemimage2);
									TextView item2text = (TextView) layoutItem
											.findViewById(R.id.itemtext2);

									item2.setVisibility(View.VISIBLE);
									item2image.setVisibility(View.VISIBLE);
									item2text.setVisibility(View.VISIBLE);
									item2.setOnClickListener(this);

									ImageLoader.getInstance().display(itemDto1.getAuthorityPicUrl(), item2image);
									item2text.setText(itemDto1.getAuthorityName());
									item2.setTag(itemDto1);
								}
							}

							if ((j + 2) < authorityList.size()) {

								AuthorityDto itemDto2;

								if (authorityList.get(j + 2) != null) {
									itemDto2 = authorityList.get(j + 2);

									View item3 = layoutItem
											.findViewById(R.id.item3);
									ImageView item3image = (ImageView) layoutItem
											.findViewById(R.id.itemimage3);
									TextView item3text = (TextView) layoutItem
											.findViewById(R.id.itemtext3);

									item3.setVisibility(View.VISIBLE);
									item3image.setVisibility(View.VISIBLE);
									item3text.setVisibility(View.VISIBLE);
									item3.setOnClickListener(this);

									ImageLoader.getInstance().display(itemDto2.getAuthorityPicUrl(), item3image);
									item3text.setText(itemDto2.getAuthorityName());
									item3.setTag(itemDto2);
								}
							}

							authorityContainer.addView(layoutItem);

						}

					}

				}
			}
		}
		// Integer division: with mHeight - reservedHeight = 700 and itemHeight = 190 this gives 3.
		// Before the first focus change mHeight is 0, so the result is negative and overflowLayout
		// is shown.
		visibleRows = (mHeight - reservedHeight) / itemHeight;

		// When every row fits in the visible height fitLayout is shown; otherwise overflowLayout
		// is shown.
		if (visibleRows >= rowCount) {
			overflowLayout.setVisibility(View.GONE);
			fitLayout.setVisibility(View.VISIBLE);
		} else {
			overflowLayout.setVisibility(View.VISIBLE);
			fitLayout.setVisibility(View.GONE);
		}
		// Reset so a later page whose grade is not in the list counts 0 rows instead of the
		// previous page's count.
		rowCount = 0;
	}

	public static MemberInfoResponse getMemberInfo(MemberInfoActivity activity) {
		return activity.memberInfo;
	}

	public static MemberInfoResponse setMemberInfo(MemberInfoActivity activity, MemberInfoResponse memberInfo) {
		activity.memberInfo = memberInfo;
		return activity.memberInfo;
	}

	public static MemberInfoAdapter setPagerAdapter(MemberInfoActivity activity, MemberInfoAdapter pagerAdapter) {
		activity.pagerAdapter = pagerAdapter;
		return activity.pagerAdapter;
	}

	public static ClipViewPager getViewPager(MemberInfoActivity activity) {
		return activity.viewPager;
	}

	public static MemberInfoAdapter getPagerAdapter(MemberInfoActivity activity) {
		return activity.pagerAdapter;
	}

	public static List getPageList(MemberInfoActivity activity) {
		return activity.pageList;
	}

	public static List setPageList(MemberInfoActivity activity, List pageList) {
		activity.pageList = pageList;
		return activity.pageList;
	}

	public static void setCurrentPage(MemberInfoActivity activity, int currentPage) {
		// Takes a 1-based grade and selects its 0-based page: 3 selects page 2, while 0 or a
		// negative value selects page 0.
		activity.viewPager.setCurrentItem(currentPage > 0 ? currentPage - 1 : 0);
	}

}
