/*
 * Hosts the home screen. The map fragment sits in the main container, the user home fragment in a
 * left drawer, and there is also a dispatch container, all driven by three lazily created
 * presenters. onCreate builds the fragments, checks for updates, registers an event bus subscriber
 * and a broadcast receiver, forwards a share link from the launch intent and refreshes data.
 * onDestroy undoes both registrations. onNewIntent and onActivityResult read extras and request
 * codes to reset home, open login or an order page, and update drawer and red dot state. Back
 * presses go to the dispatch fragments, then the drawer, then the sliding panel, and finally a
 * two-press exit.
 */
package com.lorvalix.homepage.activity;

import com.lorvalix.order.fragment.CreateOrderFragment;
import com.lorvalix.order.fragment.InvitationFragment;
import com.lorvalix.order.fragment.OneKeyBackFragment;
import com.lorvalix.order.fragment.PartyFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.ixratia.ucar.activity.login.LoginActivity;
import com.ixratia.ucar.activity.myuser.MyUserHomeFragment;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.biz.mine.wallet.activity.CreditcardActivity;
import com.lorvalix.homepage.fragment.MainMapFragment;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppStartHelper;
import unnamed.LogUtils;
import unnamed.CityChangedEvent;
import unnamed.CityContext;
import unnamed.DeviceInfo;
import unnamed.DispatchPresenter;
import de.greenrobot.event.EventBus;
import unnamed.EventReporter;
import unnamed.FlagView;
import unnamed.IndexBannerPresenter;
import unnamed.IndexView;
import unnamed.JsonUtil;
import unnamed.MainMapPresenter;
import unnamed.MainMapRefreshRunnable;
import unnamed.MainMapView;
import unnamed.MarkerView;
import unnamed.MyUserHomePresenter;
import unnamed.MyUserHomeView;
import unnamed.AppUtils;
import unnamed.ServingOrderPresenter;
import unnamed.ClipboardCouponHelper;
import unnamed.UpgradeState;
import unnamed.ServiceLocator;

/**
 * 首页地图界面。
 */
public class MainMapActivity extends BaseActivity
        implements IndexView<DispatchPresenter>, MarkerView<ServingOrderPresenter>, MainMapView<MainMapPresenter> {

    /**
     * Created in onCreate and placed in the drawer. The methods below that touch user details
     * check it for null first.
     */
    private MyUserHomeFragment userHomeFragment = null;

    private MainMapPresenter mainPresenter = null;
    private ServingOrderPresenter userPresenter = null;

    /**
     * Created lazily and bound to this view. Every later call returns the same instance, so fields
     * set on it, such as mapInfo, receiver and the resume flags, persist across lifecycle
     * calls.
     */
    public final MainMapPresenter getMainPresenter() {
        if (this.mainPresenter == null) {
            this.mainPresenter = new MainMapPresenter<>(this);
            this.mainPresenter.view = this;
        }
        return this.mainPresenter;
    }

    /**
     * Same lazy pattern as getMainPresenter: one ServingOrderPresenter per activity, with its view
     * set to this.
     */
    public final ServingOrderPresenter getUserPresenter() {
        if (this.userPresenter == null) {
            this.userPresenter = new ServingOrderPresenter<>(this);
            this.userPresenter.view = this;
        }
        return this.userPresenter;
    }

    private DispatchPresenter slidePresenter = null;

    /**
     * Lazily built dispatch presenter. onBackPressed reads its two dispatch fragments and its
     * isDispatching flag.
     */
    public final DispatchPresenter getSlidePresenter() {
        if (this.slidePresenter == null) {
            this.slidePresenter = new DispatchPresenter<>(this);
            this.slidePresenter.view = this;
        }
        return this.slidePresenter;
    }

    private DrawerLayout mDrawerLayout;

    /**
     * Set and cleared by DrawerCallback and returned by isDrawerOpened().
     */
    public boolean drawerOpened = false;// 指示左侧滑动页是否展开
    private RelativeLayout drawerLeftLayout;
    private LinearLayout mainLayout;
    private LinearLayout dispatchLayout;
    /**
     * Restored from saved state under "mContent" when present, otherwise a new MainMapFragment.
     * Several methods act only when it is a MainMapFragment.
     */
    private BaseFragment contentFragment; // 当前内容的Fragment

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.logDebug("MainMapActivity onCreate");
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager hands back the saved fragment, so it is reused
        // instead of a new one being created.
        if (savedInstanceState != null) {
            contentFragment = (BaseFragment) getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
        }
        if (contentFragment == null) {
            contentFragment = new MainMapFragment();
        }

        setContentView(R.layout.activity_main_layout);

        getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent));
        // 设置DrawerLayout侧滑菜单容器
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLeftLayout = (RelativeLayout) findViewById(R.id.activity_main_left_layout);
        mDrawerLayout.setDrawerListener(new MainMapActivity.DrawerCallback());
        mDrawerLayout.setDrawerShadow(R.color.myuser_background_behind, Gravity.START);
        // The map (or restored) fragment replaces whatever the main container held. The user page
        // below replaces the drawer container's content.
        replaceFragment(R.id.activity_main_layout, contentFragment);
        // 左边导航栏
        if (userHomeFragment == null) {
            userHomeFragment = new MyUserHomeFragment();
        }
        replaceFragment(R.id.activity_main_left_layout, userHomeFragment);

        // 主界面与调度界面容器
        mainLayout = (LinearLayout) findViewById(R.id.activity_main_layout);
        // setIndex resizes these two containers to switch between the map view and the dispatch
        // view.
        dispatchLayout = (LinearLayout) findViewById(R.id.activity_dispatch_layout);

        MainMapPresenter presenter = getMainPresenter();
        Context mContext = presenter.mContext;
        // mapInfo is assigned before checkUpdate(false) runs. presenter.mainMapActivity is assigned
        // here, and the exit step in onBackPressed does nothing while it is null.
        presenter.mapInfo = new AppStartHelper(mContext);
        if (presenter.isViewAttached() && presenter.mContext instanceof MainMapActivity) {
            presenter.mainMapActivity = (MainMapActivity) presenter.mContext;
            presenter.checkUpdate(false);
        }
        getMainPresenter();
        // Subscribes onEventMainThread(UpgradeState). onDestroy unregisters, so the two calls must
        // stay paired.
        EventBus.getDefault().register(this);

        presenter = getMainPresenter();
        // One receiver listens for the app's new-message action, system dialogs closing and
        // connectivity changes.
        IntentFilter filter = new IntentFilter("com.ixratia.ACTION_RECEIVE_NEWMSG");
        filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered on the presenter's context. onDestroy unregisters the same receiver from that
        // context. From API 33 a receiver must say whether other apps may reach it: this one is
        // the app's own (system broadcasts still arrive).
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            presenter.mContext.registerReceiver(presenter.receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            presenter.mContext.registerReceiver(presenter.receiver, filter);
        }

        // 启动时带有分享页地址则打开分享页
        presenter = getMainPresenter();
        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            String forwardUrl = launchIntent.getStringExtra("forwardurl");
            String title = launchIntent.getStringExtra("title");
            ArrayList shareList = launchIntent.getParcelableArrayListExtra("shareList");
            boolean isShowShare = launchIntent.getBooleanExtra("isShowShare", false);
            // A share page opens only for a non-empty forwardurl while the view is attached.
            // Title, share list and isShowShare are copied across unchanged, and the open is
            // reported as an event.
            if (forwardUrl != null && !TextUtils.isEmpty(forwardUrl) && presenter.isViewAttached() && presenter.isViewAttached()
                    && presenter.getView() instanceof MainMapActivity) {
                MainMapActivity activity = (MainMapActivity) presenter.getView();
                Intent shareIntent = new Intent(activity, MyUserShareActivity.class);
                shareIntent.putExtra("forwardurl", forwardUrl);
                shareIntent.putExtra("title", title);
                shareIntent.putParcelableArrayListExtra("shareList", shareList);
                shareIntent.putExtra("isShowShare", isShowShare);
                activity.startActivity(shareIntent);
                ServiceLocator.getWalletService().onEvent(activity, "H_start_gg");
            }
        }
        // Data refresh, IMEI tracking and popup refresh run on every creation of the activity, not
        // just the first.
        getMainPresenter().refreshData();

        presenter = getMainPresenter();
        HashMap<String, String> map = new HashMap<>();
        // The IMEI is put into a one-entry map that is serialized to JSON with the key "imei" for
        // the tracking event.
        map.put("imei", DeviceInfo.getImei());
        ServiceLocator.getWalletService().trackEvent(presenter.mContext, "Android_IMEI", JsonUtil.toJson(map));
        getUserPresenter().refreshPopup();

        CityContext cityContext = CityContext.getInstance();
        // Runs only while the shared CityContext's locationFixed is false, and sets it to true
        // first so later creations skip the block. The last city id is taken from the SDK config
        // only when one exists, but a CityChangedEvent is posted either way.
        if (!cityContext.locationFixed) {
            cityContext.locationFixed = true;

            if (PilotApp.getInstance().sdkConfig != null) {
                cityContext.setLastCityId(CityContext.getCityIdFromLocation(PilotApp.getInstance().sdkConfig));
            }

            EventBus.getDefault().post(new CityChangedEvent(cityContext));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MainMapPresenter presenter = getMainPresenter();
        LogUtils.logDebug("MainMapActivity onNewIntent");
        // The new intent is stored on the view so that later getIntent() calls on it return this
        // intent instead of the launch one.
        if (presenter.isViewAttached()) {
            ((BaseActivity) presenter.getView()).setIntent(intent);
        }
        // For gotologin: reset home, open login for request 10111 with no history and single top,
        // and close the drawer if it is open. isDrawerOpened() returns drawerOpened and closeDrawer() closes
        // the drawer.
        if (intent != null && intent.getBooleanExtra("gotologin", false) && presenter.isViewAttached()) {
            if (presenter.isViewAttached() && presenter.getView() instanceof MainMapActivity) {
                presenter.resetHome();
            }
            if (presenter.isViewAttached() && presenter.getView() instanceof MainMapActivity) {
                MainMapActivity activity = (MainMapActivity) presenter.getView();
                Intent loginIntent = new Intent(activity, LoginActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivityForResult(loginIntent, 10111);
            }
            if (((MainMapView) presenter.getView()).isDrawerOpened()) {
                ((MainMapView) presenter.getView()).closeDrawer();
            }
        } else {
            LogUtils.logDebug("MainMapActivity onNewIntent");
        }
        // While attached, every new intent re-checks for updates and handles the intent action.
        // goHomeType then picks the follow-up: 4 closes the drawer and resets home, while 3, 1 and
        // 2 each open an order page. 0, or a missing extra, does nothing more.
        if (presenter.isViewAttached()) {
            presenter.checkUpdate(true);
            presenter.handleIntentAction();
            if (presenter.mContext != null && presenter.mContext instanceof Activity) {
                Intent currentIntent = ((Activity) presenter.mContext).getIntent();
                if (currentIntent != null && presenter.isViewAttached() && currentIntent.getIntExtra("goHomeType", 0) == 4) {
                    if (((MainMapActivity) presenter.getView()).drawerOpened) {
                        ((MainMapActivity) presenter.getView()).closeDrawer();
                    }
                    presenter.resetHome();
                } else if (currentIntent != null && currentIntent.getIntExtra("goHomeType", 0) == 3) {
                    // goHomeType 3 is the return trip of a finished ride: its order page opens over
                    // the bare home with the order it carries ("order_info").
                    openOrderForm(new OneKeyBackFragment(), currentIntent.getBundleExtra("order_info"));
                } else if (currentIntent != null && currentIntent.getIntExtra("goHomeType", 0) == 1) {
                    // goHomeType 1: a meeting invitation's letter asks for its car ("meeting").
                    openOrderForm(new InvitationFragment(), currentIntent.getBundleExtra("meeting"));
                } else if (currentIntent != null && currentIntent.getIntExtra("goHomeType", 0) == 2) {
                    // goHomeType 2: a party letter asks for a car to the party ("party").
                    openOrderForm(new PartyFragment(), currentIntent.getBundleExtra("party"));
                }
            }
        }
    }

    /**
     * An order page opens over the bare home with the order its caller handed on.
     */
    private void openOrderForm(CreateOrderFragment fragment, Bundle order) {
        getMainPresenter().resetHome();
        // When the extra is missing the bundle is null, and the fragment starts with no arguments.
        fragment.setArguments(order);
        pushFragment(fragment);
        // Switches the map to booking only when the content is a MainMapFragment.
        if (getMapFragment() != null) {
            getMapFragment().switchToBookCar();
        }
    }

    @Override
    protected void onDestroy() {
        LogUtils.logDebug("MainMapActivity onDestroy");
        getMainPresenter();
        EventBus.getDefault().unregister(this);
        MainMapPresenter presenter = getMainPresenter();
        // Unregisters from presenter.mContext, the same context used to register in onCreate. A
        // null receiver skips the call.
        if (presenter.receiver != null) {
            presenter.mContext.unregisterReceiver(presenter.receiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        LogUtils.logDebug("MainMapActivity onPause");
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.logDebug("MainMapActivity onResume");
        MainMapPresenter presenter = getMainPresenter();
        presenter.onResume();
        // When logged out, lockDrawerClosed() locks the drawer closed on each resume.
        if (presenter.app != null && !PilotApp.isLogin() && presenter.isViewAttached()) {
            ((MainMapView) presenter.getView()).lockDrawerClosed();
        }
        // hasResumed and intentHandled both become true on the first resume and stay true. As a
        // result, handleIntentAction runs from here only once per presenter, and later intents
        // reach it through onNewIntent.
        if (!presenter.hasResumed) {
            presenter.hasResumed = true;
        }
        if (!presenter.intentHandled) {
            presenter.intentHandled = true;
            presenter.handleIntentAction();
        }
        // Each resume posts a refresh that runs 500 ms later.
        handler.postDelayed(new MainMapRefreshRunnable(this), 500L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MainMapPresenter presenter = getMainPresenter();
        LogUtils.logDebug("MainMapActivity onActivityResult  requestCode ==" + requestCode);
        // Request 101 is handled alone and is not forwarded to the map fragment. Every other code
        // reaches forwardActivityResult below.
        if (requestCode == 101) {
            // Only an OK result redeems a coupon; any other result for 101 is dropped.
            if (resultCode == RESULT_OK) {
                ClipboardCouponHelper.startRedeemCouponActivity(presenter.mContext);
            }
        } else {
            // For 10011 OK: set the red dot from the login state, clear user info, close the drawer
            // and reload data.
            if (resultCode == RESULT_OK && requestCode == 10011) {
                if (presenter.isViewAttached()) {
                    if (PilotApp.isLogin()) {
                        ((MainMapView) presenter.getView()).setShowRedDot(PilotApp.isLogin());
                    } else {
                        ((MainMapView) presenter.getView()).setShowRedDot(false);
                    }
                    ((MainMapView) presenter.getView()).clearUserDetail();
                    if (((MainMapView) presenter.getView()).isDrawerOpened()) {
                        ((MainMapView) presenter.getView()).closeDrawer();
                    }
                }
                presenter.refreshData();
            } else if (resultCode == RESULT_OK && requestCode == 10012 || resultCode == RESULT_CANCELED && requestCode == 10013) {
                if (PilotApp.isLogin()) {
                    if (presenter.isViewAttached()) {
                        ((MainMapView) presenter.getView()).loadUserDetail();
                    }
                } else {
                    if (presenter.isViewAttached()) {
                        ((MainMapView) presenter.getView()).clearUserDetail();
                        if (((MainMapView) presenter.getView()).isDrawerOpened()) {
                            ((MainMapView) presenter.getView()).closeDrawer();
                        }
                        ((MainMapView) presenter.getView()).lockDrawerClosed();
                    }
                    presenter.refreshData();
                }
            } else if (resultCode == RESULT_OK && requestCode == 10013 && presenter.isViewAttached()) {
                ((MainMapView) presenter.getView()).openCreditCardPage();
            }
            // forwardActivityResult passes the result on only when the content is a
            // MainMapFragment. A successful 10111 login then unlocks the drawer.
            if (presenter.isViewAttached()) {
                ((MainMapView) presenter.getView()).forwardActivityResult(requestCode, resultCode, data);
                if (resultCode == RESULT_OK && requestCode == 10111 && PilotApp.isLogin()) {
                    ((MainMapView) presenter.getView()).unlockDrawer();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 调度页面显示且不在调度中时，返回键交给调度页面处理
        if (getSlidePresenter().dispatchFragment != null && getSlidePresenter().dispatchFragment.isAdded()
                && !getSlidePresenter().isDispatching) {
            // A dispatch fragment that is added and not dispatching takes the press. During
            // dispatch the press falls through to the steps below.
            getSlidePresenter().dispatchFragment.onBackPressed();
        } else if (getSlidePresenter().tcarDispatchFragment != null && getSlidePresenter().tcarDispatchFragment.isAdded()
                && !getSlidePresenter().isDispatching) {
            getSlidePresenter().tcarDispatchFragment.onBackPressed();
        } else if (!deliverBackPressed()) {
            if (mDrawerLayout != null && findViewById(R.id.activity_main_left_layout) != null && mDrawerLayout.isDrawerOpen(findViewById(R.id.activity_main_left_layout))) {
                closeDrawer();
            } else {
                if (contentFragment != null && contentFragment instanceof MainMapFragment) {
                    // 底部面板展开时先收起面板
                    SlidingUpPanelLayout slidingLayout = ((MainMapFragment) contentFragment).slidingLayout;
                    if (slidingLayout != null
                            && (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                            || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                        // Returning here means one press only collapses the panel and does not
                        // start the exit count.
                        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                        return;
                    }
                }
                // 两次返回退出应用
                MainMapPresenter presenter = getMainPresenter();
                if (presenter.mainMapActivity != null) {
                    // Example: a press at t=0 ms shows the toast and stores 0. A second press at
                    // 1500 ms is within 2000 ms, so the app exits. A press at 2500 ms would show
                    // the toast again instead.
                    if (System.currentTimeMillis() - presenter.lastBackPressTime > 2000L) {
                        presenter.mainMapActivity.showToast(presenter.mContext.getString(R.string.please_press_again));
                        presenter.lastBackPressTime = System.currentTimeMillis();
                    } else {
                        presenter.mainMapActivity.finish();
                        MainMapPresenter.exitApp(presenter.mContext);
                    }
                }
            }
        }
    }

    @Override
    public final void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (contentFragment != null && contentFragment instanceof MainMapFragment) {
            contentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * EventBus calls this on the main thread for each posted UpgradeState. Only a forced one exits
     * the app and finishes the activity; here exitApp runs before finish, the reverse of the order
     * in onBackPressed.
     */
    public void onEventMainThread(UpgradeState state) {
        if (state != null && state.forced) {
            getMainPresenter();
            MainMapPresenter.exitApp(this);
            finish();
        }
    }

    @Override
    protected int[] setFragmentContainerIds() {
        return new int[]{R.id.main_layer_layout};
    }

    public final MainMapFragment getMapFragment() {
        // Returns null when the content is any other fragment, so callers null-check it as
        // openOrderForm does.
        return contentFragment instanceof MainMapFragment ? (MainMapFragment) contentFragment : null;
    }

    @Override
    public final void setShowRedDot(boolean showRedDot) {
        // Updates both the drawer's user page and the map fragment's banner presenter. The banner
        // value is stored even when its view is detached.
        if (this.userHomeFragment != null) {
            MyUserHomeFragment userHomeFragment = this.userHomeFragment;
            userHomeFragment.showRedDot = showRedDot;
            userHomeFragment.refreshLayout();
        }
        if (contentFragment != null && contentFragment instanceof MainMapFragment) {
            IndexBannerPresenter presenter = ((MainMapFragment) contentFragment).getIndexBannerPresenter();
            presenter.showRedDot = showRedDot;
            if (presenter.isViewAttached()) {
                ((FlagView) presenter.getView()).setShowRedDot(showRedDot);
            }
        }
    }

    @Override
    public final void clearUserDetail() {
        // Drops the cached user detail and blanks the shown name. After this, openCreditCardPage
        // passes a null detail until it is reloaded.
        if (userHomeFragment != null) {
            MyUserHomePresenter presenter = userHomeFragment.getPresenter();
            presenter.userDetail = null;
            if (presenter.isViewAttached()) {
                ((MyUserHomeView) presenter.getView()).setName("");
            }
        }
    }

    @Override
    public final void loadUserDetail() {
        if (userHomeFragment != null) {
            userHomeFragment.getPresenter().loadUserDetail();
        }
    }

    /**
     * Unlocks the drawer for swiping. lockDrawerClosed below locks it closed.
     */
    @Override
    public final void unlockDrawer() {
        if (mDrawerLayout != null) {
            // 设置可滑动
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    @Override
    public final void lockDrawerClosed() {
        if (mDrawerLayout != null) {
            // 设置不可滑动
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    public final void openCreditCardPage() {
        // Opens the card page with the currently cached detail, then reloads the detail.
        if (userHomeFragment != null) {
            MyUserHomePresenter presenter = userHomeFragment.getPresenter();
            Intent intent = new Intent(presenter.mContext, CreditcardActivity.class);
            intent.putExtra("UserDetailEntry", presenter.userDetail);
            if (presenter.isViewAttached()) {
                ((MyUserHomeView) presenter.getView()).startIntent(intent);
            }
            presenter.loadUserDetail();
        }
    }

    /**
     * Opens by the drawer view, whereas closeDrawer closes by START gravity and also reports an
     * event.
     */
    public final void openDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.openDrawer(drawerLeftLayout);
        }
    }

    @Override
    public final void closeDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(Gravity.START);
            // The event is reported on every closeDrawer call, including those from back presses
            // and result handling.
            ServiceLocator.getWalletService().onEvent(this.context, "WD_gb");
        }
    }

    @Override
    protected void onNetworkDlgDismiss() {

    }

    /**
     * Keeps drawerOpened in step with the drawer and triggers reloads on open and close. Slide and
     * state-change callbacks do nothing.
     */
    private class DrawerCallback implements DrawerLayout.DrawerListener {

        @Override
        public final void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public final void onDrawerOpened(View drawerView) {
            // Set before the network check so isDrawerOpened() is true even when the reload is skipped.
            // Without network only a toast shows. Otherwise four item states reset before user
            // details load.
            drawerOpened = true;
            if (!AppUtils.isNetworkAvailable(context)) {
                showToast(context.getString(R.string.network_response_error));
            } else {
                userHomeFragment.getPresenter();
                MyUserHomePresenter.showPromotionText(1, "RECHARGE");
                MyUserHomePresenter.showPromotionText(2, "CREDIT");
                MyUserHomePresenter.showPromotionText(3, "VOUCHERS");
                MyUserHomePresenter.showPromotionText(4, "INVITATION");
                userHomeFragment.getPresenter().loadUserDetail();
            }

        }

        @Override
        public final void onDrawerClosed(View drawerView) {
            // Cleared first so isDrawerOpened() is false before the order state refreshes.
            drawerOpened = false;
            if (contentFragment != null && contentFragment instanceof MainMapFragment) {
                ((MainMapFragment) contentFragment).getPresentOrderPresenter().refreshCheckOrder();
            }
        }

        @Override
        public final void onDrawerStateChanged(int newState) {
        }

    }

    @Override
    public final boolean isDrawerOpened() {
        return drawerOpened;
    }

    /**
     * Index 0 makes both the main and dispatch containers fill the parent. Index 1 fills the
     * dispatch container and shrinks the main one to 0 by 0, or to 1 by 720 pixels when
     * CityContext's responseType is 2. Any other index changes nothing.
     */
    @Override
    public final void setIndex(int i) {
        if (i == 0) {
            if (mainLayout != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                mainLayout.setLayoutParams(layoutParams);
            }
            if (dispatchLayout != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dispatchLayout.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                dispatchLayout.setLayoutParams(layoutParams);
            }
        } else if (i == 1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dispatchLayout.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            dispatchLayout.setLayoutParams(layoutParams);
            layoutParams = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.height = 0;
            if (CityContext.getInstance().responseType == 2) {
                layoutParams.width = 1;
                layoutParams.height = 720;
            }
            mainLayout.setLayoutParams(layoutParams);
        }

    }
}
