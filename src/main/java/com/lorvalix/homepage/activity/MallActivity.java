/*
 * Shows a promotion popup as either a swipeable banner pager or a list, built from a PromotionDto
 * that comes in the launching Intent or from PromotionManager. showPromotion fills the shared
 * fields (list, itemCount, imageVersions) that the separate adapter and listener classes read
 * through the static accessors. onBackPressed turns imageVersions into a compare string and
 * returns it, together with the current PromotionDto, as the activity result.
 */
package com.lorvalix.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.base.view.WidgetPilotLamp;
import com.lorvalix.base.view.ZCChildViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Md5Util;
import unnamed.MallBannerPagerAdapter;
import unnamed.MallItemClickListener;
import unnamed.MallListAdapter;
import unnamed.MallMoreClickListener;
import unnamed.MallPageChangeListener;
import unnamed.MallPagerClickListener;
import unnamed.MallPromotionListener;
import unnamed.PromotionManager;
import unnamed.ServiceLocator;

public class MallActivity extends BaseActivity implements View.OnClickListener {

	private ListView listView;
	private ZCChildViewPager pager;
	private WidgetPilotLamp pilotLamp;

	/**
	 * Number of entries in list; the adapters are built with this count.
	 */
	private int itemCount = 0;

	/**
	 * Cleared in onStop and set again in onResume, so a promotion delivered while the activity is
	 * stopped takes the empty-content branch in showPromotion.
	 */
	private boolean isShow = true;

	/**
	 * Replaced by the DTO's item list in showPromotion, so it may become null.
	 */
	private List<PromotionContentDto> list = new ArrayList<PromotionContentDto>();

	private BaseAdapter listAdapter;

	private PagerAdapter pagerAdapter;

	private PromotionDto promotionDto = null;

	/**
	 * Keyed by image URL, so items sharing a URL collapse into one entry. Values start at -1 and
	 * take an item's versionTs once that image is recorded.
	 */
	private Map<String, Long> imageVersions = new HashMap<String, Long>();

	private Button moreButton;

	// Accessors used by the listener and adapter classes
	public static PromotionDto setPromotionDto(MallActivity activity, PromotionDto promotionDto) {
		activity.promotionDto = promotionDto;
		return promotionDto;
	}

	public static WidgetPilotLamp getPilotLamp(MallActivity activity) {
		return activity.pilotLamp;
	}

	public static List getList(MallActivity activity) {
		return activity.list;
	}

	public static void showPromotion(MallActivity activity, PromotionDto promotionDto) {
		activity.showPromotion(promotionDto);
	}

	public static Map getImageVersions(MallActivity activity) {
		return activity.imageVersions;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mall_fragment);

		pager = (ZCChildViewPager) findViewById(R.id.main_pager);
		pilotLamp = (WidgetPilotLamp) findViewById(R.id.main_pilot);
		listView = (ListView) findViewById(R.id.main_list);
		moreButton = (Button) findViewById(R.id.more);
		findViewById(R.id.bg_click_zone).setOnClickListener(this);
		findViewById(R.id.mall_close_layout).setOnClickListener(this);
		Animation shake = AnimationUtils.loadAnimation(context, R.anim.fade_in);
		findViewById(R.id.bg_click_zone).startAnimation(shake);
		// With the "auto" extra set, the Intent's DTO is shown at once; otherwise a loading view
		// shows while PromotionManager loads page 0 and reports to a listener that holds this
		// activity.
		if (getIntent() != null && getIntent().getBooleanExtra("auto", false)) {
			promotionDto = (PromotionDto) getIntent().getSerializableExtra("promotion_dto");
			showPromotion(promotionDto);
		} else {
			showLoading(true);
			PromotionManager.getInstance().loadPromotionList(0, new MallPromotionListener(this));
		}
	}

	private void showPromotion(PromotionDto promotionDto) {
		// A null DTO, or a stopped activity, hides pager, lamp and list and shows the empty view.
		if (promotionDto != null && isShow) {

			list = promotionDto.getItemReList();

			// Only showType 1 gives the banner pager; every other value gives the list layout.
			if (promotionDto.getShowType() == 1) {
				findViewById(R.id.main_list_).setVisibility(View.GONE);
				findViewById(R.id.main_pager_).setVisibility(View.VISIBLE);

				if (list != null && !list.isEmpty()) {

					// Every banner URL starts at -1, and only the first item gets its real
					// timestamp below. With three items: {a:-1, b:-1, c:-1} becomes {a:ts, b:-1,
					// c:-1}.
					for (PromotionContentDto promotionContentDto : list) {
						imageVersions.put(promotionContentDto.getImgUrl(), -1L);
					}

					pager.setVisibility(View.VISIBLE);
					pilotLamp.setVisibility(View.VISIBLE);
					findViewById(R.id.empty_content).setVisibility(View.GONE);
					findViewById(R.id.main_loading).setVisibility(View.GONE);

					itemCount = list.size();

					pilotLamp = (WidgetPilotLamp) findViewById(R.id.main_pilot);
					pilotLamp.init(itemCount);
					pilotLamp.setLampResources(R.drawable.mall_point_selected, R.drawable.mall_point_unselected);
					pilotLamp.selectLamp(0);

					ServiceLocator.getWalletService().trackEvent(context, "H_banner1");
					// 记录第一张图片

					PromotionContentDto promotionContentDto = list.get(0);
					imageVersions.put(promotionContentDto.getImgUrl(), promotionContentDto.getVersionTs());

					pagerAdapter = new MallBannerPagerAdapter(this, itemCount);
					pager.setAdapter(pagerAdapter);

					pager.setOnPageChangeListener(new MallPageChangeListener(this));

					pager.clickListener = new MallPagerClickListener(this);

					// A single banner has nothing to page through, so its indicator dots are
					// hidden.
					if (itemCount == 1) {
						pilotLamp.setVisibility(View.GONE);
					}

				} else {
					pager.setVisibility(View.GONE);
					pilotLamp.setVisibility(View.GONE);
					findViewById(R.id.empty_content).setVisibility(View.VISIBLE);
				}
			} else {
				findViewById(R.id.main_list_).setVisibility(View.VISIBLE);
				findViewById(R.id.main_pager_).setVisibility(View.GONE);

				if (list != null && !list.isEmpty()) {
					moreButton.setOnClickListener(new MallMoreClickListener(this));
					listView.setVisibility(View.VISIBLE);
					moreButton.setVisibility(View.VISIBLE);
					findViewById(R.id.empty_content).setVisibility(View.GONE);
					findViewById(R.id.main_loading).setVisibility(View.GONE);
					itemCount = list.size();
					listAdapter = new MallListAdapter(this, itemCount);
					listView.setAdapter(listAdapter);
					listView.setOnItemClickListener(new MallItemClickListener(this));

				} else {
					listView.setVisibility(View.GONE);
					moreButton.setVisibility(View.GONE);
					findViewById(R.id.empty_content).setVisibility(View.VISIBLE);
				}
			}

		} else {
			pager.setVisibility(View.GONE);
			pilotLamp.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			findViewById(R.id.empty_content).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mall_close_layout:
			onBackPressed();
			break;
		case R.id.bg_click_zone:
			onBackPressed();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
		isShow = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		isShow = true;
	}

	@Override
	public void onBackPressed() {
		// Builds "md5(url):version" pairs joined by commas. The index check keeps a comma off the
		// last pair, e.g. two entries give "h1:123,h2:-1". The order follows HashMap iteration,
		// not list order.
		StringBuffer comparStr = new StringBuffer();
		int index = 0;
		for (Map.Entry<String, Long> entry : imageVersions.entrySet()) {
			String url = entry.getKey();
			Long version = entry.getValue();
			index++;
			comparStr.append(Md5Util.md5(url)).append(":").append(version);
			if (index < imageVersions.size()) {
				comparStr.append(",");
			}
		}

		Intent intent = new Intent();
		intent.putExtra("compare_str", comparStr.toString());
		// Even when no promotion was shown, the result is RESULT_OK, with an empty compare string
		// if imageVersions is empty.
		intent.putExtra("promotion_dto", promotionDto);
		setResult(RESULT_OK, intent);
		finish();
		overridePendingTransition(0, R.anim.fade_out);
	}

}
