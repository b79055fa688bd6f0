/*
 * Shows an order-status card in a one-page ViewPager over the map of a TCarDispatchFragement,
 * which must be assigned to dispatchFragment before refreshCardInfo, onClick or onActivityResult
 * run. onCreateView inflates the card and fills the pager through refreshCardAdapter.
 * refreshCardInfo reads the shared rollOrder from TCarRollOrderManager and, by its allotResult,
 * sets the status line, the first description line and the map gestures. countdownSeconds is set
 * from outside, returned by getTitle and parsed in the dispatching case to estimate notified
 * drivers. The traffic button flips trafficOn and passes the flag to the dispatch fragment's
 * presenter and bottom view.
 */
package com.cytavia.rollorder.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.cytavia.rollorder.adapter.TCarDispatchCardAdapter;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;
import com.cytavia.rollorder.model.DispatchTipModel;
import com.lorvalix.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BasePresenter;
import unnamed.CardRefreshHandler;
import unnamed.ClickTrackAspect;
import unnamed.DispatchCardPresenter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.LogUtils;
import unnamed.RefreshConfig;
import unnamed.TCarRollOrderManager;
import unnamed.TextFormatter;
import unnamed.TitleProvider;

/**
 * description:展示订单状态的卡片Fragment
 *
 */
public class TCarDispatchCardFragement extends BaseFragment implements TitleProvider<DispatchCardPresenter>, View.OnClickListener {

    private View rootView;

    // 顶部卡片容器
    protected ViewPager cardPager = null;
    public RelativeLayout cardView = null;

    // 卡片内容布局
	protected LinearLayout cardItemView = null;

	//主副标题
	protected TextView statusText = null,desc1Text = null,desc2Text = null;
	//倒计时秒数
	protected String countdownSeconds = "120";

	/**
	 * Loaded in onCreateView and applied in cases 2 and 10 of refreshCardInfo; no other case sets
	 * the text color back.
	 */
	private ColorStateList infoColor = null;
	//顶部的切换
	private TCarDispatchCardAdapter cardAdapter = null;

	//顶部切换的布局
	private List<View> cardViews = new ArrayList<View>();
	/**
	 * Created together with the fragment object and given a reference to it.
	 */
	public Handler handler = new CardRefreshHandler(this);
	//调度界面
	public TCarDispatchFragement dispatchFragment;
	//路况
	protected ImageView trafficView;
	protected boolean trafficOn = false;

	/**
	 * Assigned at the end of onCreateView, after refreshCardAdapter; cases 1, 4 and 5 of
	 * refreshCardInfo read their texts from it.
	 */
	protected DispatchTipModel tipModel;

	private DispatchCardPresenter presenter;

	/**
	 * Creates the presenter on the first call with the current activity and sets its view to this
	 * fragment; later calls return the same instance.
	 */
	public final DispatchCardPresenter getPresenter() {
		if (this.presenter == null) {
			this.presenter = new DispatchCardPresenter(getActivity());
			((BasePresenter) this.presenter).view = this;
		}
		return this.presenter;
	}

	public final DispatchTipModel getTipModel() {
		return this.tipModel;
	}

	public final void setCountdownSeconds(String seconds) {
		this.countdownSeconds = seconds;
	}
	
	//返回倒计时秒数
	@Override
	public final String getTitle() {
		return this.countdownSeconds;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.tcar_fragement_dispatch_card, null);
        cardView = (RelativeLayout) rootView.findViewById(R.id.cardview);
		cardPager = (ViewPager) rootView.findViewById(R.id.cardcontainer);
		// The single pager page; the three text views are looked up inside it, not in rootView.
		cardItemView = (LinearLayout)LayoutInflater.from(getActivity()).inflate(R.layout.tcar_dispatch_card_viewpager_item, null);
		statusText = (TextView) cardItemView.findViewById(R.id.infoText);
		desc1Text = (TextView) cardItemView.findViewById(R.id.desc1);
		desc2Text = (TextView) cardItemView.findViewById(R.id.desc2);
		infoColor = getActivity().getResources().getColorStateList(R.color.card_diispatching_info_orangecolor);

		trafficView = (ImageView)rootView.findViewById(R.id.iv_traffic);
		trafficView.setOnClickListener(this);
		// Needs cardPager and cardItemView, so it must follow the lookups above.
		refreshCardAdapter();
        tipModel = new DispatchTipModel();
        return rootView;
	}
	
	/**
	 * 重置顶部卡片布局
	 */
	public final void refreshCardAdapter() {
		LogUtils.logInfo("setCardData call ");
		// The adapter is created and attached only once; later calls reuse it.
		if (cardAdapter == null) {
			cardAdapter = new TCarDispatchCardAdapter();
			cardPager.setAdapter(cardAdapter);
		}
		if (cardViews != null) {
			cardViews.clear();
		}
		cardItemView.setVisibility(View.VISIBLE);
		// After clearing, cardViews holds just cardItemView, so the pager always shows one page.
		cardViews.add(cardItemView);
		if (cardViews != null) {
			cardAdapter.views.clear();
			cardAdapter.views.addAll(cardViews);
			// Sets the adapter's counter so the pager treats the existing page as gone and
			// instantiates it again.
			cardAdapter.notifyDataSetChanged();
		}
		// Setting the adapter again makes the pager discard its current pages and rebuild them
		// from the adapter.
		cardPager.setAdapter(cardAdapter);
	}

	/**
	 * 根据返回的订单状态信息显示对应的状态信息
	 */
	public final void refreshCardInfo(){
		// Stays 0 unless case 2 finds the presenter attached to a card fragment, so otherwise the
		// tip shows 0.
		int shownDriverNum = 0;
		LogUtils.logInfo("refreshCardInfo ") ;
		// Returns without change when the fragment has no activity or before any rollOrder exists.
		if(getActivity() == null || getActivity().getResources() == null
				|| TCarRollOrderManager.getInstance().rollOrder == null){
			return ;
		}
		// Each handled case enables all four map gestures and shows the status line; values not
		// listed reach default and change nothing.
		switch (TCarRollOrderManager.getInstance().rollOrder.allotResult) {
			case 0:
				dispatchFragment.setMapGestures(true, true, true, true);
				statusText.setVisibility(View.VISIBLE);
				if (statusText != null ) {
					// The text is reset only when the formatted description differs from what is
					// shown.
					if(!statusText.getText().equals(Html.fromHtml(TextFormatter.formatMarkup(TCarRollOrderManager.getInstance().rollOrder.orderStatusDesc)))){
						statusText.setText(Html.fromHtml(TextFormatter.formatMarkup(TCarRollOrderManager.getInstance().rollOrder.orderStatusDesc)));
					}
					// Case 0 uses the smaller text size and hides both description lines.
					statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dd_dimen_30px));
					desc1Text.setVisibility(View.GONE);
					desc2Text.setVisibility(View.GONE);
				}
				break;
			case 1:
				dispatchFragment.setMapGestures(true, true, true, true);
				if(statusText != null){
					statusText.setVisibility(View.VISIBLE);
                    if (statusText != null) {
                        if(!statusText.getText().equals(Html.fromHtml(TextFormatter.formatMarkup(TCarRollOrderManager.getInstance().rollOrder.orderStatusDesc)))){
                            statusText.setText(Html.fromHtml(TextFormatter.formatMarkup(TCarRollOrderManager.getInstance().rollOrder.orderStatusDesc)));
                        }
                        statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dd_dimen_36px));
                        desc1Text.setVisibility(View.VISIBLE);
                        desc1Text.setText(tipModel.getSendOrderSuccessSSB());
                        desc2Text.setVisibility(View.GONE);
                    }
				}
				break;
			case 2:
				dispatchFragment.setMapGestures(true, true, true, true);
				if(statusText != null) {
					statusText.setVisibility(View.VISIBLE);
					statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dd_dimen_36px));
					statusText.setTextColor(infoColor);
					// The dispatching state shows the countdown instead of the order description.
					statusText.setText(countdownSeconds + "秒");
					desc1Text.setVisibility(View.VISIBLE);
					//按已等待的时长估算已通知到的司机数
					TextView driverView = desc1Text;
					DispatchCardPresenter cardPresenter = getPresenter();
					String driverTip = RefreshConfig.RefreshConfigHolder.getInstance().getDriverTip().text;
					// The instanceof check guards the cast, so a presenter whose view is another
					// type leaves the estimate at 0.
					if (cardPresenter.isViewAttached() && cardPresenter.getView() instanceof TCarDispatchCardFragement) {
						TCarRollOrderResponse response = TCarRollOrderManager.getInstance().rollOrder;
						TCarDispatchFragement fragement = ((TCarDispatchCardFragement) cardPresenter.getView()).dispatchFragment;
						int driverNum;
						// A driverCount of -1 on the dispatch fragment means none is known, and
						// the rollOrder's notifyDriverNum is used instead.
						if (fragement.driverCount != -1) {
							driverNum = fragement.driverCount;
						} else {
							driverNum = response.notifyDriverNum;
						}
						// A configured limit of 0 or less falls back to 120 seconds.
						int totalSeconds = RefreshConfig.RefreshConfigHolder.getInstance().getLimit() > 0 ? RefreshConfig.RefreshConfigHolder.getInstance().getLimit() : 120;
						int fastSeconds = RefreshConfig.RefreshConfigHolder.getInstance().getDriverTip().fastSeconds;
						// Seconds passed since the countdown began, e.g. a total of 120 and a
						// countdown of "100" gives 20.
						int elapsedSeconds = totalSeconds - Integer.parseInt(((TitleProvider) cardPresenter.getView()).getTitle());
						// The estimate climbs quickly up to fastSeconds, then slowly, capped at
						// driverNum, with integer division rounding each step down. With driverNum
						// 30 and fastSeconds 30, elapsed 20 gives 20*8*30/300 = 16, and elapsed 60
						// gives 24 + 30*2*30/900 = 26; at elapsed 30 both formulas give 24.
						if (elapsedSeconds <= fastSeconds) {
							shownDriverNum = elapsedSeconds * 8 * driverNum / 300;
						} else {
							int baseNum = driverNum * 8 / 10;
							shownDriverNum = Math.min((elapsedSeconds - fastSeconds) * 2 * driverNum / 900 + baseNum, driverNum);
						}
					}
					// The # placeholder in the tip text is replaced with the estimate.
					driverView.setText(driverTip.replace("#", String.valueOf(shownDriverNum)));
					desc2Text.setVisibility(View.GONE);
				}
				break;
			case 4:
				dispatchFragment.setMapGestures(true, true, true, true);
				if(statusText != null){
					statusText.setVisibility(View.VISIBLE);
					statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dd_dimen_36px));
                    if (statusText != null) {
                        if(!statusText.getText().equals(Html.fromHtml(TextFormatter.formatMarkup(TCarRollOrderManager.getInstance().rollOrder.orderStatusDesc)))){
                            statusText.setText(Html.fromHtml(TextFormatter.formatMarkup(TCarRollOrderManager.getInstance().rollOrder.orderStatusDesc)));
                        }
                        desc1Text.setVisibility(View.VISIBLE);
                        desc1Text.setText(tipModel.getCustomerAccessSSB());
                        desc2Text.setVisibility(View.GONE);
                    }
				}
				break;
			case 5:
				dispatchFragment.setMapGestures(true, true, true, true);
				if(statusText != null){
					statusText.setVisibility(View.VISIBLE);
					statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dd_dimen_36px));
                    if (statusText != null) {
                        if(!statusText.getText().equals(Html.fromHtml(TextFormatter.formatMarkup(TCarRollOrderManager.getInstance().rollOrder.orderStatusDesc)))){
                            statusText.setText(Html.fromHtml(TextFormatter.formatMarkup(TCarRollOrderManager.getInstance().rollOrder.orderStatusDesc)));
                        }
                        desc1Text.setVisibility(View.VISIBLE);
                        desc1Text.setText(tipModel.getServiceSSB());
                        desc2Text.setVisibility(View.GONE);
                    }
				}
				break;
			case 10:
				dispatchFragment.setMapGestures(true, true, true, true);
				if(statusText != null){
					statusText.setVisibility(View.VISIBLE);
					statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dd_dimen_36px));
					statusText.setTextColor(infoColor);
					// Case 10 always sets the text, skipping the comparison the other cases make.
					statusText.setText(Html.fromHtml(TextFormatter.formatMarkup(TCarRollOrderManager.getInstance().rollOrder.orderStatusDesc)));
					desc1Text.setVisibility(View.GONE);
					desc2Text.setVisibility(View.GONE);
				}
				break;
			// Driver on the way, finished: the state and its tips.
			case 3:
			case 11:
			case 13:
				dispatchFragment.setMapGestures(true, true, true, true);
				if(statusText != null){
					statusText.setVisibility(View.VISIBLE);
					statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dd_dimen_36px));
                    if (statusText != null) {
                        if(!statusText.getText().equals(Html.fromHtml(TextFormatter.formatMarkup(TCarRollOrderManager.getInstance().rollOrder.orderStatusDesc)))){
                            statusText.setText(Html.fromHtml(TextFormatter.formatMarkup(TCarRollOrderManager.getInstance().rollOrder.orderStatusDesc)));
                        }
                        desc1Text.setVisibility(View.VISIBLE);
                        // These states show the order's tips as plain text; case 15 below renders
                        // them through Html.
                        desc1Text.setText(TCarRollOrderManager.getInstance().rollOrder.orderStatusTips);
                        desc2Text.setVisibility(View.GONE);
                    }
				}
				break;
			case 15:
				dispatchFragment.setMapGestures(true, true, true, true);
				if(statusText != null) {
					statusText.setVisibility(View.VISIBLE);
					if (statusText != null) {
						if(!statusText.getText().equals(Html.fromHtml(TextFormatter.formatMarkup(TCarRollOrderManager.getInstance().rollOrder.orderStatusDesc)))){
							statusText.setText(Html.fromHtml(TextFormatter.formatMarkup(TCarRollOrderManager.getInstance().rollOrder.orderStatusDesc)));
						}
						statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dd_dimen_36px));
						desc1Text.setVisibility(View.VISIBLE);
						desc1Text.setText(Html.fromHtml(TextFormatter.formatMarkup(TCarRollOrderManager.getInstance().rollOrder.orderStatusTips)));
						desc2Text.setVisibility(View.GONE);
					}
				}
				break;
			default:
				break;
	    }
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves every touch event unconsumed.
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultcode,
			Intent data) {
			LogUtils.logInfo("onActivityResult ") ;
			// When the page started with request code 10111 or 10112 comes back with
			// RESULT_CANCELED, the rollOrder is requested again; other results are ignored.
			if(requestCode == 10111){
				if(resultcode == getActivity().RESULT_CANCELED){
					dispatchFragment.getPresenter().requestRollOrder();
				}
			}
			if(requestCode == 10112){
				if(resultcode == getActivity().RESULT_CANCELED){
					LogUtils.logInfo("onRoll+WAITRESULT_MODIFY_DOWNLOCATION") ;
					dispatchFragment.getPresenter().requestRollOrder();
				}
			}
	}
	private static final JoinPoint.StaticPart onClickJoinPoint;

	static {
		Factory joinPointFactory = new Factory("TCarDispatchCardFragement.java", TCarDispatchCardFragement.class);
		onClickJoinPoint = joinPointFactory.makeSJP("method-execution",
				joinPointFactory.makeMethodSig("1", "onClick", "com.cytavia.rollorder.fragment.TCarDispatchCardFragement", "android.view.View", "v", "", "void"), 331);
	}

@Override
public void onClick(View v) {
	JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
	try {
		LogUtils.logInfo("onClick ");
		// Clicks are handled only when isDebugMode returns false.
		if (!AppUtils.isDebugMode()) {
			switch (v.getId()) {
				case R.id.iv_traffic:
					// 切换路况显示
					if (trafficOn) {
						trafficOn = false;
						setTrafficIcon(false);
						dispatchFragment.getPresenter().trafficEnabled = false;
						dispatchFragment.setBottomVisible(false);
					} else {
						trafficOn = true;
						setTrafficIcon(true);
						dispatchFragment.getPresenter().trafficEnabled = true;
						dispatchFragment.setBottomVisible(true);
					}
					break;
				default:
					break;
			}
		}
	} finally {
		ClickTrackAspect.getInstance();
		ClickTrackAspect.trackClick(joinPoint);
	}
}

	/**
	 * 设置路况图标是否可见
	 */
	public final void setTrafficVisible(boolean isVisable){
		LogUtils.logInfo("setTrafficViewisVisable ") ;
		// Guards against calls made before onCreateView has found the view.
		if(trafficView != null){
			if(isVisable){
				trafficView.setVisibility(View.VISIBLE);
			}else{
				trafficView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * There is no null check here, so trafficView must already be inflated.
	 */
	public final void setTrafficIcon(boolean isOpen){
		if(isOpen){
			trafficView.setImageResource(R.drawable.dispatch_traffic_on);
		}else{
			trafficView.setImageResource(R.drawable.dispatch_traffic_off);
		}
	}
}
