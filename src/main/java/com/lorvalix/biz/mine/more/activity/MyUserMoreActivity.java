/*
 * Runs the "more" screen. onCreate attaches click handlers to each menu row, fills share slots
 * from a cached promotion, and starts an update check. onResume asks for the company account list
 * again each time the screen returns. updateInfo and companyAccounts start null, and static
 * accessors let code outside the class set and read them; onClick passes each one on only when it
 * is set. A long press on the QR code opens or closes the share panel, and a tap on a share slot
 * becomes a ShareInfo handed to the card service. The activity is registered with EventBus from
 * onCreate to onDestroy, so a forced UpgradeState can close it.
 */
package com.lorvalix.biz.mine.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.base.cache.promotion.dto.PromotionShareDto;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.biz.mine.more.mapi.getaccount.CompanyAccount;
import com.lorvalix.biz.mine.more.mapi.getaccount.GetAccountListRequest;
import com.lorvalix.biz.mine.more.mapi.logout.LogoutHttpRequest;
import com.lorvalix.biz.mine.more.mapi.update.UpdateHttpRequest;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.common.share.shareInfo.ShareInfo;
import com.lorvalix.common.upgrade.UpdateInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import com.ixratia.ucar.pilot.R;
import unnamed.ChoiceDialogBuilder;
import unnamed.DialogBuilder;
import unnamed.GetAccountListCallback;
import unnamed.MapiRequestDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.LogoutCallback;
import unnamed.MoreLogoutDialogListener;
import unnamed.PromotionManager;
import unnamed.PrefsUtils;
import de.greenrobot.event.EventBus;
import unnamed.ServiceLocator;
import unnamed.ClickTrackAspect;
import unnamed.UpdateCheckCallback;
import unnamed.UpgradeState;

/**
 * @category 更多
 */
public class MyUserMoreActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Static join-point description of onClick, built once in the static block. Each click
     * combines it with this activity and the clicked view into the JoinPoint given to
     * ClickTrackAspect.trackClick.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;

    static {
        Factory jpf = new Factory("MyUserMoreActivity.java", MyUserMoreActivity.class);
        // The signature describes a public onClick(View v) returning void on this class, so
        // tracked clicks are reported against that method.
        onClickStaticPart = jpf.makeSJP(
                "method-execution",
                jpf.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.more.activity.MyUserMoreActivity",
                        "android.view.View", "v", "", "void"), 133);
    }

    /**
     * Raw list that the share code treats as PromotionShareDto items. It starts empty and is
     * replaced by the first promotion item's share list, which may be null, so every later use
     * checks both null and size.
     */
    private List shareList = new ArrayList();
    private RelativeLayout shareLayout;
    private PromotionDto promotionDto;
    /**
     * Stays null until setUpdateInfo stores a value; the About screen receives it only when it is
     * non-null.
     */
    public UpdateInfo updateInfo;

    /**
     * Channel name worked out on the last share-slot click; it is an empty string for share types
     * outside 0–5.
     */
    private String shareChannel = null;

    UpdateHttpRequest updateRequest;
    GetAccountListRequest accountListRequest;
    private TextView accountManageView;
    private ArrayList<CompanyAccount> companyAccounts;

    /**
     * Returns the value it stored, so a caller can store and use it in one expression.
     */
    public static UpdateInfo setUpdateInfo(MyUserMoreActivity activity, UpdateInfo updateInfo) {
        activity.updateInfo = updateInfo;
        return updateInfo;
    }

    public static ArrayList setCompanyAccounts(MyUserMoreActivity activity, ArrayList companyAccounts) {
        activity.companyAccounts = companyAccounts;
        return companyAccounts;
    }

    /**
     * Sends a LogoutHttpRequest with a LogoutCallback bound to this activity; that callback
     * handles the reply.
     */
    public static void logout(MyUserMoreActivity activity) {
        MapiRequestDispatcher.send(activity, new LogoutHttpRequest(), new LogoutCallback(activity));
    }

    public static ArrayList getCompanyAccounts(MyUserMoreActivity activity) {
        return activity.companyAccounts;
    }

    public static TextView getAccountManageView(MyUserMoreActivity activity) {
        return activity.accountManageView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myuser_more_layout);
        // Paired with unregister in onDestroy. Without that call, EventBus would keep a reference
        // to the destroyed activity and keep delivering UpgradeState to it.
        EventBus.getDefault().register(this);

        updateRequest = new UpdateHttpRequest();

        accountListRequest = new GetAccountListRequest();

        initTitle(R.string.myuser_more);
        // Null when the launching intent has no "cityInfo" extra. The custom-manage branch passes
        // it on as is, and the common-address branch checks it.
        cityInfo = (BaseCityInfo) getIntent().getSerializableExtra("cityInfo");

        ImageView back_title = (ImageView) findViewById(R.id.back_title);
        back_title.setVisibility(View.VISIBLE);
        back_title.setOnClickListener(this);

        shareLayout = (RelativeLayout) findViewById(R.id.showsharebg);
        shareLayout.setOnClickListener(this);

        accountManageView = (TextView) findViewById(R.id.account_management);
        accountManageView.setOnClickListener(this);

        findViewById(R.id.qrcode).setOnLongClickListener(this);
        findViewById(R.id.morehelp_help).setOnClickListener(this);
        findViewById(R.id.morehelp_user_greement).setOnClickListener(this);
        findViewById(R.id.morehelp_feedback).setOnClickListener(this);
        findViewById(R.id.morehelp_aboutus).setOnClickListener(this);
        findViewById(R.id.common_address).setOnClickListener(this);
        findViewById(R.id.common_driver).setOnClickListener(this);
        findViewById(R.id.common_setup).setOnClickListener(this);
        findViewById(R.id.exitloginlayout).setOnClickListener(this);
        findViewById(R.id.common_custom_manage).setOnClickListener(this);
        findViewById(R.id.user_select).setOnClickListener(this);
        findViewById(R.id.default_pay_method).setOnClickListener(this);

        // Only the first content item of this promotion is used for its share list.
        promotionDto = PromotionManager.getInstance()
                .getPromotion(35);
        if (promotionDto != null && promotionDto.getItemReList() != null
                && promotionDto.getItemReList().size() > 0) {
            PromotionContentDto contentDto = promotionDto.getItemReList().get(0);
            shareList = contentDto.getShareList();
        }
        // Entry i fills the views named shareitem{i+1}, shareitemimage{i+1} and
        // shareitemtext{i+1}; for example, the third entry fills shareitem3. Any exception while
        // filling ends the loop, leaving later slots as they were, and the catch keeps onCreate
        // running.
        if (shareList != null && shareList.size() != 0) {
            try {
                for (int i = 0; i < shareList.size(); i++) {
                    PromotionShareDto shareDto = (PromotionShareDto) shareList.get(i);
                    if (shareDto != null) {
                        // The returned int is used directly as a view id for findViewById.
                        int item = AppUtils.compareVersion(context, "shareitem" + (i + 1), "id");
                        int itemImage = AppUtils.compareVersion(context, "shareitemimage" + (i + 1),
                                "id");
                        int itemText = AppUtils.compareVersion(context, "shareitemtext" + (i + 1),
                                "id");

                        findViewById(item).setVisibility(View.VISIBLE);

                        ImageView imageView = (ImageView) findViewById(itemImage);
                        int res = -1;
                        // Share types 0 to 5 each pick an icon. Any other type leaves res at -1.
                        switch (shareDto.getShareType()) {
                            case 0:
                                res = R.drawable.waitresult_weixin_icon;
                                break;
                            case 1:
                                res = R.drawable.waitresult_weixinfriends_icon;
                                break;
                            case 2:
                                res = R.drawable.waitresult_sinaweibo_icon;
                                break;
                            case 3:
                                res = R.drawable.waitresult_sms_icon;
                                break;
                            case 4:
                                res = R.drawable.waitresult_qq_icon;
                                break;
                            case 5:
                                res = R.drawable.waitresult_qqzone_icon;
                                break;
                        }
                        imageView.setImageResource(res);

                        // Stays empty for share types outside 0–5, so that slot gets a blank
                        // label.
                        String str = "";
                        TextView textView = (TextView) findViewById(itemText);
                        switch (shareDto.getShareType()) {
                            case 0:
                                str = context.getResources().getString(R.string.shareWeixin);
                                break;
                            case 1:
                                str = context.getResources().getString(R.string.shareWeixinFriend);
                                break;
                            case 2:
                                str = context.getResources().getString(R.string.shareWeibo);
                                break;
                            case 3:
                                str = context.getResources().getString(R.string.shareSMS);
                                break;
                            case 4:
                                str = context.getResources().getString(R.string.shareQQFriend);
                                break;
                            case 5:
                                str = context.getResources().getString(R.string.shareQQSpace);
                                break;
                        }
                        textView.setText(str);

                        // The slot's tag holds its PromotionShareDto so onClick can read it back
                        // from the tapped view.
                        findViewById(item).setOnClickListener(this);
                        findViewById(item).setTag(shareDto);
                    }
                }

                if (shareList.size() >= 2)
                    findViewById(R.id.shareitem3).setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ((TextView) findViewById(R.id.qrcodeinfo)).setText("扫二维码，快速下载示例出行");
        }

        // Runs the update check on every onCreate. A NullPointerException while sending is caught
        // so the screen still opens.
        try {
            updateRequest = new UpdateHttpRequest();
            updateRequest.setAppVersion("600351");
            MapiRequestDispatcher.send(context, updateRequest, new UpdateCheckCallback(this));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();

            try {
                // Reuses the one accountListRequest built in onCreate each time the screen
                // resumes. The reply goes to a GetAccountListCallback bound to this activity.
                MapiRequestDispatcher.send(this, accountListRequest, new GetAccountListCallback(this));
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            // Hides any loading indicator still showing, such as one a share click left on for a
            // channel that does not hide it right away.
            showLoading(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open share panel. Only when the panel is hidden does back
        // leave with RESULT_OK.
        if (shareLayout != null && shareLayout.getVisibility() == View.VISIBLE) {
            findViewById(R.id.showshare).setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
        } else {
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    BaseCityInfo cityInfo;
    /**
     * Shared by the help and user-agreement branches. The other branches declare a local intent
     * that shadows this field.
     */
    private Intent intent;

    @Override
    public void onClick(View v) {
        // Built before the try so the finally block tracks every click, including ones that match
        // no known id.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        try {
            if (AppUtils.isDebugMode()) {
                return;
            }
            if (v.getId() == R.id.morehelp_help) {
                intent = new Intent(MyUserMoreActivity.this, MyUserShareActivity.class);
                intent.putExtra("forwardurl", PilotApp.getWebDomain() + "/html5/cd_faq_rule.html");
                intent.putExtra("title", context.getString(R.string.chang_jian_bang_zhu));
                startActivity(intent);
            } else if (v.getId() == R.id.morehelp_user_greement) {
                intent = new Intent(MyUserMoreActivity.this, MyUserShareActivity.class);
                intent.putExtra("forwardurl", PilotApp.getWebDomain() + "/html5/cd_member_rule.html");
                intent.putExtra("title", context.getString(R.string.yong_hu_tiao_kuan));
                startActivity(intent);
            } else if (v.getId() == R.id.morehelp_feedback) {
                startActivity(new Intent(context, MyUserFeedback.class));
            } else if (v.getId() == R.id.common_custom_manage) {
                Intent intent = new Intent();
                // The target screen is named by a string, so the compiler does not check it; a
                // wrong name fails only when startActivity runs.
                intent.setClassName(context, "com.ixratia.ucar.custom.CustomManageActivity");
                // The default "" means no city is stored, and then the "firstCityId" extra is left
                // out.
                String firstCityId = PrefsUtils.getString("key_home_first_city_info", "");
                if (!TextUtils.isEmpty(firstCityId)) {
                    intent.putExtra("firstCityId", firstCityId);
                }
                intent.putExtra("city_info", cityInfo);
                startActivity(intent);
            } else if (v.getId() == R.id.morehelp_aboutus) {
                Intent intent = new Intent(this, MyUserMoreAboutActivity.class);
                if (updateInfo != null) {
                    intent.putExtra("updateInfo", updateInfo);
                }
                startActivity(intent);
            } else if (v.getId() == R.id.back_title) {
                setResult(RESULT_OK);
                finish();
            } else if (v.getId() == R.id.showsharebg) {
                findViewById(R.id.showshare).setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
            } else if (v.getId() == R.id.shareitem1 || v.getId() == R.id.shareitem2
                    || v.getId() == R.id.shareitem3 || v.getId() == R.id.shareitem4
                    || v.getId() == R.id.shareitem5 || v.getId() == R.id.shareitem6) {
                // Only slots filled in onCreate carry a tag, so this cast relies on the tapped
                // slot having been set up there.
                PromotionShareDto shareDto = (PromotionShareDto) v.getTag();
                int shareType = shareDto.getShareType();

                // Maps share type to channel name: for example, 2 gives "sinaweibo" and 1 gives
                // "weixinonline"; any type outside 0–5 gives "".
                shareChannel = shareType == 4 ? "qq" : shareType == 5 ? "qzone" : shareType == 2
                        ? "sinaweibo" : shareType == 3 ? "sms" : (shareType == 0 ? "weixin" : (shareType == 1 ? "weixinonline" : ""));

                // Types 0, 4 and 5 use the share summary; types 1, 2 and 3 use the content; any
                // other type leaves the description null.
                String description = null;
                if (shareDto.getShareType() == 0
                        || shareDto.getShareType() == 4
                        || shareDto.getShareType() == 5) {
                    description = shareDto.getShareSummary();
                } else if (shareDto.getShareType() == 1 ||
                        shareDto.getShareType() == 2 ||
                        shareDto.getShareType() == 3) {
                    description = shareDto.getContent();
                }
                ShareInfo shareInfo = new ShareInfo(shareDto.getShareTitle(), description,
                        shareDto.getShareUrl(), shareDto.getShareImgUrl());

                // The loading indicator is hidden at once only for the two WeChat channels. For
                // the other channels it stays until onResume hides it.
                showLoading(true);
                String shareItem = shareChannel;
                // The mapping above always yields a string, so this check passes. An empty channel
                // matches no branch and nothing is shared.
                if (shareItem != null) {
                    shareItem = shareItem.toLowerCase();
                    if (shareItem.equals("weixin")) {
                        showLoading(false);
                        ServiceLocator.getCardService().shareToWechat(MyUserMoreActivity.this, shareInfo);
                    } else if (shareItem.equals("weixinonline")) {
                        showLoading(false);
                        ServiceLocator.getCardService().shareToWechatCircle(MyUserMoreActivity.this, shareInfo);
                    } else if (shareItem.equals("sinaweibo")) {
                        ServiceLocator.getCardService().shareToWeibo(MyUserMoreActivity.this, shareInfo);
                    } else if (shareItem.equals("sms")) {
                        ServiceLocator.getCardService().shareToSms(MyUserMoreActivity.this, shareInfo);
                    } else if (shareItem.equals("qzone")) {
                        ServiceLocator.getCardService().shareToQzone(MyUserMoreActivity.this, shareInfo);
                    } else if (shareItem.equals("qq")) {
                        ServiceLocator.getCardService().shareToQq(this, shareInfo);
                    }
                }
                // The share panel closes after every slot tap, whether or not a share was started.
                findViewById(R.id.showshare).setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
            } else if (v.getId() == R.id.common_address) {
                Intent intent = new Intent(this, AddCommonAddress.class);
                // Extras are added only when cityInfo and its cityId are both present; otherwise
                // AddCommonAddress starts with no extras.
                if (cityInfo != null) {
                    if (!TextUtils.isEmpty(cityInfo.cityId)) {
                        intent.putExtra("title", "选择上车地点");
                        intent.putExtra("cityInfo", cityInfo);
                        intent.putExtra("city", cityInfo.city_name);
                        intent.putExtra("lat", cityInfo.city_lat);
                        intent.putExtra("lng", cityInfo.city_lng);
                        intent.putExtra("address", cityInfo.poi_address);
                    }
                }
                startActivity(intent);
            } else if (v.getId() == R.id.common_driver) {
                startActivity(new Intent(MyUserMoreActivity.this, MyUserDrivers.class));
            } else if (v.getId() == R.id.common_setup) {
                Intent setIntent = new Intent(this, MyUserSetup.class);
                startActivity(setIntent);
            } else if (R.id.user_select == v.getId()) {
                Intent intent = new Intent(this, UserPreferenceActivity.class);
                startActivity(intent);
            } else if (R.id.exitloginlayout == v.getId()) {// 注销登陆
                // Two-button logout confirmation. The button choice is handled by
                // MoreLogoutDialogListener, which is given this activity.
                DialogBuilder dialog = DialogBuilder.createTwoButtons(getString(R.string.logout_text),
                        getString(R.string.action_fangqi), getString(R.string.action_sure));
                ChoiceDialogBuilder builder = new ChoiceDialogBuilder();
                builder.createDialog(context, dialog, new MoreLogoutDialogListener(this));
            } else if (R.id.default_pay_method == v.getId()) {
                startActivity(new Intent(this, DefaultPayMethodActivity.class));
            } else if (R.id.account_management == v.getId()) {
                Intent intent = new Intent(this, AccountManagement.class);
                // The account list is passed only once it has been set; before that,
                // AccountManagement starts without it.
                if (this.companyAccounts != null) {
                    intent.putExtra("accountList", this.companyAccounts);
                }
                startActivity(intent);
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.qrcode) {
            // This event is logged on every long press of the QR code, whether the panel opens or
            // closes.
            ServiceLocator.getWalletService().onEvent(context, "GD_ewm");
            // The panel opens only when it is hidden and there is share data. Every other case
            // hides both views, so repeated long presses open and close it in turn.
            if (findViewById(R.id.showshare).getVisibility() == View.GONE && promotionDto != null
                    && shareList != null && shareList.size() > 0) {
                findViewById(R.id.showshare).setVisibility(View.VISIBLE);
                shareLayout.setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.showshare).setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
            }
        }
        // Returns false, so the long click is reported as not consumed.
        return false;
    }

    /**
     * A non-null UpgradeState closes this screen only when its upgrade is forced.
     */
    public void onEventMainThread(UpgradeState state) {
        if (state != null && state.forced) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in onCreate, so no more UpgradeState events reach this
        // finished screen.
        EventBus.getDefault().unregister(this);
    }

}
