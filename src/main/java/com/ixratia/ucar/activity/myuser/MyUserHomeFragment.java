/*
 * Shows the signed-in user's profile page: name, avatar, level badge, a promotion banner and a
 * list of function entries, each opening another screen. A MyUserHomePresenter is created lazily
 * by getPresenter, holds this fragment as its view and calls back into the view methods here
 * (setName, setAvatar, showFunctions, showBackground and others). Both click handlers first check
 * and clear the host MainMapActivity presenter's shared enabled flag, so only one click is acted
 * on until something sets it back to true. Most navigation methods start their screen through the
 * host activity with request code 10012.
 */
package com.ixratia.ucar.activity.myuser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.UserFunction;
import com.lorvalix.biz.mine.company.activity.CompanyServiceActivity;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccoutActivity;
import com.lorvalix.biz.mine.invoice.activity.InvoiceEnterActivity;
import com.lorvalix.biz.mine.message.activity.PushMessageActivity;
import com.lorvalix.biz.mine.more.activity.MyUserMoreActivity;
import com.lorvalix.biz.mine.redeem.activity.RedeemCouponActivity;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import com.lorvalix.biz.mine.vip.activity.MemberInfoActivity;
import com.lorvalix.biz.mine.vip.activity.MyUserEditInfo;
import com.lorvalix.biz.mine.vip.mode.UserDetailEntry;
import com.lorvalix.biz.mine.wallet.activity.MyUserWallet;
import com.lorvalix.homepage.activity.MainMapActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.ImageLoader;
import unnamed.MyUserHomePresenter;
import unnamed.MyUserHomeView;
import unnamed.MyUserRefreshRunnable;
import unnamed.AppUtils;
import unnamed.PhoneEncryptor;
import unnamed.PrefsUtils;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;
import unnamed.UserFunctionAdapter;

/**
 * View contract for MyUserHomePresenter, plus the click listener for the title bar and level badge
 * and the item listener for the function list.
 */
@SuppressLint("ValidFragment")
public class MyUserHomeFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, MyUserHomeView<MyUserHomePresenter> {

    /**
     * Read by refreshLayout to choose between a red dot and an empty status text on the function
     * whose id is 6.
     */
    public boolean showRedDot;
    /**
     * Created in onCreateView; showProgress posts its runnable here, so it must not be called
     * before the view exists.
     */
    public ActivityHandler handler;
    private View rootView;
    private View titleLayout;
    private TextView usernameView;
    private ImageView levelView;
    private ImageView avatarView;
    private ImageView bannerView;
    private UserFunctionAdapter functionAdapter;
    private ListView functionListView;
    /**
     * Null until onCreateView binds it, which is why showProgress checks it first.
     */
    private ImageView loadingView = null;
    /**
     * Set by startLoadingAnimation and cleared by stopLoading only when it was running.
     */
    AnimationDrawable loadingAnimation = null;
    /**
     * Created on first use by getPresenter; openInvoice reads this field directly and relies on
     * onCreateView having created it already.
     */
    private MyUserHomePresenter presenter = null;

    /**
     * Static accessors let other classes, such as the refresh runnable, reach private state; both
     * activity getters return the same getBaseActivity result.
     */
    public static BaseActivity getHostActivity(MyUserHomeFragment myUserHomeFragment) {
        return myUserHomeFragment.getBaseActivity();
    }

    public static BaseActivity getParentActivity(MyUserHomeFragment myUserHomeFragment) {
        return myUserHomeFragment.getBaseActivity();
    }

    public static void stopFragmentLoading(MyUserHomeFragment myUserHomeFragment) {
        myUserHomeFragment.stopLoading();
    }

    public static ImageView getLoadingView(MyUserHomeFragment myUserHomeFragment) {
        return myUserHomeFragment.loadingView;
    }

    /**
     * Needs loadingView to be bound, and the cast only works if animation_loading is a frame
     * animation; setOneShot(false) makes it loop until stopLoading.
     */
    public static void startLoadingAnimation(MyUserHomeFragment myUserHomeFragment) {
        myUserHomeFragment.loadingView.setBackgroundResource(R.anim.animation_loading);
        myUserHomeFragment.loadingAnimation = (AnimationDrawable) myUserHomeFragment.loadingView
                .getBackground();
        myUserHomeFragment.loadingAnimation.setOneShot(false);
        myUserHomeFragment.loadingAnimation.start();
    }

    /**
     * Lazy, unsynchronized creation, so it is meant to be called on the UI thread; setting view
     * here is what lets the presenter's isViewAttached and getView reach this fragment.
     */
    public final MyUserHomePresenter getPresenter() {
        if (this.presenter == null) {
            this.presenter = new MyUserHomePresenter<>(getActivity());
            this.presenter.view = this;
        }
        return this.presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with a null parent means the root's layout_ attributes from XML are not
        // applied against the container.
        this.rootView = inflater.inflate(R.layout.myuser_home_layout, null);
        // Created on the UI thread, so posts made to it run on the main looper.
        this.handler = new ActivityHandler(getBaseActivity());
        this.titleLayout = this.rootView.findViewById(R.id.user_title_layout);
        this.usernameView = (TextView) this.rootView.findViewById(R.id.username);
        this.levelView = (ImageView) this.rootView.findViewById(R.id.user_level);
        this.levelView.setOnClickListener(this);
        this.functionListView = (ListView) this.rootView.findViewById(R.id.user_func_list);
        this.avatarView = (ImageView) this.rootView.findViewById(R.id.user_image);
        this.bannerView = (ImageView) this.rootView.findViewById(R.id.banner);
        this.functionAdapter = new UserFunctionAdapter(getActivity());
        this.loadingView = (ImageView) this.rootView.findViewById(R.id.base_loading_jubu);
        this.titleLayout.setOnClickListener(this);
        this.functionListView.setOnItemClickListener(this);
        this.functionListView.setAdapter(this.functionAdapter);
        // The adapter was just built, so this changes something only if getItems already returns a
        // list that contains function 6; otherwise it returns early.
        refreshLayout();
        // Placed after every view field is bound, so any presenter callback that follows finds
        // non-null views; this is also where the presenter is first created.
        getPresenter().loadPromotion();
        return this.rootView;
    }

    @Override
    public final void showBackground(boolean showBackground, Bitmap bitmap) {
        // A missing bitmap hides the banner just as showBackground false does, so no empty image
        // is shown.
        if (!showBackground || bitmap == null) {
            this.bannerView.setVisibility(View.GONE);
            return;
        }
        this.bannerView.setVisibility(View.VISIBLE);
        this.bannerView.setImageBitmap(bitmap);
    }

    @Override
    public final void setPromotionClickListener(View.OnClickListener clickListener) {
        this.bannerView.setOnClickListener(clickListener);
    }

    @Override
    public final void showProgress(boolean isShow) {
        if (this.loadingView != null) {
            this.handler.post(new MyUserRefreshRunnable(this, isShow));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a looping loading animation so it does not keep running after the fragment is
        // gone.
        stopLoading();
    }

    private void stopLoading() {
        // An animation that exists but is not running is left assigned.
        if (this.loadingAnimation != null && this.loadingAnimation.isRunning()) {
            this.loadingAnimation.stop();
            this.loadingAnimation = null;
        }
    }

    @Override
    public final void setLevelIcon(int levelIconRes) {
        this.levelView.setImageResource(levelIconRes);
    }

    /**
     * Static join-point description of onClick, built once in the static block and reused for
     * every click passed to ClickTrackAspect.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("MyUserHomeFragment.java", MyUserHomeFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.ixratia.ucar.activity.myuser.MyUserHomeFragment", "android.view.View", "v", "",
                "void"), 208);
    }

    @Override
    public void onClick(View v) {
        // The join point is made before the gate check, so the outer finally reports every click,
        // including ones ignored because the gate is closed.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            // Gate: the click proceeds only when enabled is true and clears it at once; within
            // this method only the offline branch sets it back to true.
            if (((MainMapActivity) getActivity()).getMainPresenter().enabled) {
                ((MainMapActivity) getActivity()).getMainPresenter().enabled = false;
                MyUserHomePresenter homePresenter = getPresenter();
                int id = v.getId();
                // A second join point, for the presenter-level click; its finally runs before the
                // outer one, so the presenter click is reported first.
                JoinPoint presenterJoinPoint = Factory.makeJP(MyUserHomePresenter.onClickStaticPart,
                        homePresenter, homePresenter, Integer.valueOf(id));
                try {
                    if (homePresenter.isViewAttached()) {
                        if (id == R.id.user_title_layout) {
                            // When offline, the stored server phone, falling back to the
                            // keyserverphone string, replaces every "%" in the tip, for example
                            // "call %" with phone 123 becomes "call 123".
                            if (!AppUtils.isNetworkAvailable(homePresenter.mContext)) {
                                String phone = PrefsUtils.getString("key_server_phone",
                                        homePresenter.mContext.getString(R.string.keyserverphone));
                                // Because no screen is opened in this branch, the gate is reopened
                                // before the toast so the next tap is accepted.
                                String tip = homePresenter.mContext.getString(R.string.error_network_tip)
                                        .replace("%", phone);
                                ((MainMapActivity) homePresenter.mContext).getMainPresenter().enabled = true;
                                if (homePresenter.isViewAttached()) {
                                    ((MyUserHomeView) homePresenter.getView()).showToast(tip);
                                }
                            } else if (homePresenter.isViewAttached()) {
                                ((MyUserHomeView) homePresenter.getView()).openUserInfo(homePresenter.userDetail);
                            }
                        } else if (id == R.id.user_level) {
                            // The event is tracked before the attach check, so it is recorded even
                            // when the view has detached.
                            ServiceLocator.getWalletService().trackEvent(homePresenter.mContext, "WD_grzl");
                            if (homePresenter.isViewAttached()) {
                                ((MyUserHomeView) homePresenter.getView()).openMemberInfo(homePresenter.userDetail);
                            }
                        }
                    }
                } finally {
                    ClickTrackAspect.getInstance();
                    ClickTrackAspect.afterClick(presenterJoinPoint);
                }
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.afterClick(joinPoint);
        }
    }

    @Override
    public final void setTitleEnabled(boolean enabled) {
        // The presenter may call these setters before onCreateView has bound the views, hence the
        // null checks.
        if (this.titleLayout != null) {
            this.titleLayout.setEnabled(enabled);
        }
    }

    @Override
    public final void setName(String name) {
        if (this.usernameView != null) {
            this.usernameView.setText(name);
        }
    }

    @Override
    public final void setAvatar(String url, int gender) {
        // Gender 1 selects the man placeholder and any other value the woman placeholder.
        boolean isMale = false;
        if (this.avatarView != null) {
            // An empty URL or the literal text "null" counts as no avatar, so the placeholder is
            // shown and the tag is set.
            if (TextUtils.isEmpty(url) || url.equals("null")) {
                this.avatarView.setImageResource(gender == 1 ? R.drawable.icon_passenger_man
                        : R.drawable.icon_passenger_woman);
                this.avatarView.setTag("done");
            } else {
                // The placeholder is drawn only while the tag is still null, so a later call with
                // a URL does not first wipe out an image that is already loaded.
                if (this.avatarView.getTag() == null) {
                    if (gender == 1) {
                        isMale = true;
                    }
                    this.avatarView.setImageResource(isMale ? R.drawable.icon_passenger_man
                            : R.drawable.icon_passenger_woman);
                    this.avatarView.setTag("done");
                }
                ImageLoader.getInstance().displayImage(url, this.avatarView);
            }
        }
    }

    @Override
    public final void showFunctions(List<UserFunction> communicationList) {
        // Replaces the whole list and then redraws; the red-dot state is not reapplied here.
        this.functionAdapter.setItems(communicationList);
        this.functionAdapter.notifyDataSetChanged();
    }

    @Override
    public final void refreshLayout() {
        // Finds the first item with functionId 6 and switches it to a red dot when showRedDot is
        // true, or to an empty status when it is false, redrawing only if the show type actually
        // changes; for example, showRedDot true with the item already SHOW_RED does nothing.
        if (this.functionAdapter != null) {
            List<UserFunction> items = this.functionAdapter.getItems();
            if (items != null && items.size() != 0) {
                UserFunction userFunction = null;
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).functionId == 6) {
                        userFunction = items.get(i);
                        break;
                    }
                }
                if (userFunction == null) {
                    return;
                }
                if (this.showRedDot && userFunction.getShowType() != UserFunction.SHOW_RED) {
                    userFunction.enableRed();
                    this.functionAdapter.notifyDataSetChanged();
                } else if (!this.showRedDot && userFunction.getShowType() != UserFunction.SHOW_STATUS) {
                    userFunction.enableStatus("");
                    this.functionAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public final void openPromotion(PromotionContentDto dto) {
        // Uses plain startActivity, so unlike the other screens no result comes back.
        Intent intent = new Intent(getActivity(), MyUserShareActivity.class);
        intent.putExtra("forwardurl", dto.getLinkUrl());
        intent.putParcelableArrayListExtra("shareList", dto.getShareList());
        intent.putExtra("title", dto.getTitle());
        intent.putExtra("isShowShare", dto.getIsShowShare());
        getActivity().startActivity(intent);
    }

    /**
     * Each navigation method below opens the screen named in its Intent. All use request code
     * 10012 through the activity, so results go to the activity's
     * onActivityResult.
     */
    @Override
    public final void openMessages() {
        Intent intent = new Intent(getActivity(), PushMessageActivity.class);
        getActivity().startActivityForResult(intent, 10012);
    }

    @Override
    public final void openMore() {
        Intent intent = new Intent(getActivity(), MyUserMoreActivity.class);
        // City details are attached only when a city is known and its cityId is non-empty;
        // otherwise the screen opens with no extras.
        BaseCityInfo baseCityInfo = PilotApp.getInstance().cityInfo;
        if (!(baseCityInfo == null || TextUtils.isEmpty(baseCityInfo.cityId))) {
            intent.putExtra("title", "选择上车地点");
            intent.putExtra("cityInfo", baseCityInfo);
            intent.putExtra("city", baseCityInfo.city_name);
            intent.putExtra("lat", baseCityInfo.city_lat);
            intent.putExtra("lng", baseCityInfo.city_lng);
            intent.putExtra("address", baseCityInfo.poi_address);
        }
        getActivity().startActivityForResult(intent, 10012);
    }

    @Override
    public final void openFamilyAccount() {
        Intent intent = new Intent(getActivity(), FamilyAccoutActivity.class);
        getActivity().startActivityForResult(intent, 10012);
    }

    @Override
    public final void openInvite(String url) {
        Intent intent = new Intent(getActivity(), MyUserShareActivity.class);
        intent.putExtra("title", getActivity().getString(R.string.myuser_invite));
        intent.putExtra("forwardurl", url);
        getActivity().startActivityForResult(intent, 10012);
    }

    @Override
    public final void openWallet() {
        Intent intent = new Intent(getActivity(), MyUserWallet.class);
        getActivity().startActivityForResult(intent, 10012);
    }

    @Override
    public final void openTrips() {
        Intent intent = new Intent(getActivity(), TripListActivity.class);
        getActivity().startActivityForResult(intent, 10012);
    }

    @Override
    public final void startIntent(Intent intent) {
        // Unlike the other navigation methods, this one starts from the fragment, so the result is
        // delivered to the fragment's onActivityResult rather than the activity's.
        startActivityForResult(intent, 10012);
    }

    @Override
    public final void openInvoice() {
        boolean isFamily;
        Intent intent = new Intent(getActivity(), InvoiceEnterActivity.class);
        // Defaults isFamily to false while the user detail has not loaded.
        MyUserHomePresenter homePresenter = this.presenter;
        if (homePresenter.userDetail != null) {
            isFamily = homePresenter.userDetail.isFamily;
        } else {
            isFamily = false;
        }
        intent.putExtra("isFamily", isFamily);
        getActivity().startActivityForResult(intent, 10012);
    }

    @Override
    public final void openRedeemCoupon() {
        Intent intent = new Intent(getActivity(), RedeemCouponActivity.class);
        getActivity().startActivityForResult(intent, 10012);
    }

    @Override
    public final void openUserInfo(UserDetailEntry userDetail) {
        Intent intent = new Intent(getActivity(), MyUserEditInfo.class);
        intent.putExtra("info", userDetail);
        getActivity().startActivityForResult(intent, 10012);
    }

    @Override
    public final void openMemberInfo(UserDetailEntry userDetail) {
        Intent intent = new Intent(getActivity(), MemberInfoActivity.class);
        intent.putExtra("info", userDetail);
        getActivity().startActivityForResult(intent, 10012);
    }

    @Override
    public final void openCompanyService() {
        Intent intent = new Intent(getActivity(), CompanyServiceActivity.class);
        getActivity().startActivityForResult(intent, 10012);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same one-click gate as onClick; an unknown functionId or a detached view returns with
        // the gate still closed.
        if (((MainMapActivity) getActivity()).getMainPresenter().enabled) {
            ((MainMapActivity) getActivity()).getMainPresenter().enabled = false;
            UserFunction item = this.functionAdapter.getItem(position);
            MyUserHomePresenter homePresenter = getPresenter();
            switch (item.functionId) {
                case 0:
                    if (homePresenter.isViewAttached()) {
                        ((MyUserHomeView) homePresenter.getView()).openWallet();
                        return;
                    }
                    return;
                case 1:
                    ServiceLocator.getWalletService().trackEvent(homePresenter.mContext, "WD_xc");
                    if (homePresenter.isViewAttached()) {
                        ((MyUserHomeView) homePresenter.getView()).openTrips();
                        return;
                    }
                    return;
                case 2:
                    ServiceLocator.getWalletService().trackEvent(homePresenter.mContext, "WD_fp");
                    if (homePresenter.isViewAttached()) {
                        ((MyUserHomeView) homePresenter.getView()).openInvoice();
                        return;
                    }
                    return;
                case 3:
                    ServiceLocator.getWalletService().trackEvent(homePresenter.mContext, "WD_yhdh");
                    if (homePresenter.isViewAttached()) {
                        ((MyUserHomeView) homePresenter.getView()).openRedeemCoupon();
                        return;
                    }
                    return;
                case 4:
                    ServiceLocator.getWalletService().trackEvent(homePresenter.mContext, "WD_yq");
                    // The share URL is the web domain plus a fixed path; with a non-blank phone
                    // number it gets an encrypted key and the current millisecond time. For domain
                    // D this gives D/app/share/180/index.do?key=K&datetime=T, and "&" is used only
                    // if the URL already contains "?".
                    String webDomain = PilotApp.getWebDomain();
                    String baseUrl = webDomain + "/app/share/180/index.do";
                    String shareUrl = baseUrl;
                    if (!(PilotApp.getAccount() == null || PilotApp.getAccount().tel == null || PilotApp
                            .getAccount().tel.trim().equals(""))) {
                        String key = PhoneEncryptor.encrypt(PilotApp.getAccount().tel,
                                StringDecoder.decode("ba08b324ace76093d9612074382b8dd59c1b635dea5dfabe5c6278ff20106c84"));
                        if (baseUrl.indexOf("?") != -1) {
                            shareUrl = baseUrl + "&key=" + key + "&datetime="
                                    + System.currentTimeMillis();
                        } else {
                            shareUrl = baseUrl + "?key=" + key + "&datetime="
                                    + System.currentTimeMillis();
                        }
                    }
                    if (homePresenter.isViewAttached()) {
                        ((MyUserHomeView) homePresenter.getView()).openInvite(shareUrl);
                        return;
                    }
                    return;
                case 6:
                    ServiceLocator.getWalletService().trackEvent(homePresenter.mContext, "WD_xxzx");
                    if (homePresenter.isViewAttached()) {
                        ((MyUserHomeView) homePresenter.getView()).openMessages();
                    }
                    // Runs whether or not the view is attached: opening this entry clears the
                    // global message flag and the host's red dot.
                    PilotApp.setHaveMsg(false);
                    ((MainMapActivity) homePresenter.mContext).setShowRedDot(false);
                    return;
                case 7:
                    ServiceLocator.getWalletService().trackEvent(homePresenter.mContext, "WD_gd");
                    if (homePresenter.isViewAttached()) {
                        ((MyUserHomeView) homePresenter.getView()).openMore();
                        return;
                    }
                    return;
                case 8:
                    if (homePresenter.isViewAttached()) {
                        ((MyUserHomeView) homePresenter.getView()).openCompanyService();
                        return;
                    }
                    return;
                case 9:
                    if (homePresenter.isViewAttached()) {
                        ((MyUserHomeView) homePresenter.getView()).openFamilyAccount();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void showToast(String text) {
        getBaseActivity().showToast(text);
    }

    /**
     * Holds the activity only through a WeakReference, so posts still waiting in the queue do not
     * keep a finished activity in memory.
     */
    public static final class ActivityHandler extends Handler {
        private WeakReference<Activity> activityRef = null;

        public ActivityHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (this.activityRef != null && this.activityRef.get() != null
                    && this.activityRef.get().isFinishing()) {
            }
        }
    }
}
