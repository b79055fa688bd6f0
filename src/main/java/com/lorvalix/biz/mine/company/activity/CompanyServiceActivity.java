/*
 * Shows a company account page and its member rows. onCreate finds and styles the quota, company
 * money, credit card and email rows, hides the member container and sends the company list
 * request. Static methods take the activity as an argument: the setters store currentCompany,
 * currentMemInfo and companyList, and updateCompanyInfo and updateMemInfo render those results
 * into the rows. Clicks open the quit fragment, the company list fragment, the recharge page
 * (request 10191) or the credit card page (request 10190). On return from either page,
 * onActivityResult reloads member info for currentCompany. The rows exist only after onCreate, so
 * the update methods null-check every view before writing to it.
 */
package com.lorvalix.biz.mine.company.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.biz.mine.company.fragment.CompanyEmailJoinFragment;
import com.lorvalix.biz.mine.company.fragment.CompanyListFragment;
import com.lorvalix.biz.mine.company.fragment.CompanyQuitFragment;
import com.lorvalix.biz.mine.company.mode.CompanyInfo;
import com.lorvalix.biz.mine.company.mode.CompanyMemInfo;
import com.lorvalix.biz.mine.company.request.CompanyListRequest;
import com.lorvalix.biz.mine.company.request.CompanyMemInfoRequest;

import java.util.ArrayList;

import com.ixratia.ucar.pilot.R;
import unnamed.ClickTrackAspect;
import unnamed.CompanyInfoListCallback;
import unnamed.CompanyMemInfoCallback;
import unnamed.CompanyServiceCallback;
import unnamed.CompanyServiceRefreshCallback;
import unnamed.MapiRequestDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Company account page. onCreate requests the company list, then member info is loaded for the
 * current company. Which rows show depends on payMode and the member info.
 */
public class CompanyServiceActivity extends BaseActivity implements View.OnClickListener {

    // 当前企业
    private CompanyInfo currentCompany;
    // 当前企业的成员信息
    private CompanyMemInfo currentMemInfo;

    //可选择服务的企业列表
    private ArrayList<CompanyInfo> companyList;

    /**************************************
     * 界面控件
     **************************************/
    // 企业版标题
    private TextView companyTitleView;
    // 当前企业成员信息的容器，默认为gone
    private LinearLayout memberInfoContainer;

    // 可用额度条
    private LinearLayout balanceLayout;
    /**
     * Shows the monthly available quota in yellow, right-aligned. updateMemInfo fills it from
     * monthEnableMoney.
     */
    private TextView balanceTipsView;
    // 企业余额条
    private LinearLayout moneyLayout;
    /**
     * Holds entMemberMoney with a "¥" prefix, drawn in the yellow color set in onCreate.
     */
    private TextView moneyTipsView;
    // 信用卡条
    private LinearLayout creditcardLayout;
    /**
     * Shows the bound or unbound string, depending on isBindCard.
     */
    private TextView creditcardTipsView;
    // 绑定企业邮箱条
    private LinearLayout emailLayout;
    /**
     * Shows the member's email. Its whole row is shown or hidden by isBindEmail in updateMemInfo.
     */
    private TextView emailTipsView;

    // 退出企业版的菜单
    private ImageView shareIcon;

    // onClick 的切点信息
    private static final JoinPoint.StaticPart onClickJoinPoint;

    static {
        // The join point is built once, when the class loads, and each onClick call wraps it with
        // the current view for ClickTrackAspect.
        Factory factory = new Factory("CompanyServiceActivity.java", CompanyServiceActivity.class);
        // The signature strings describe this class's public void onClick(View v).
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.company.activity.CompanyServiceActivity", "android.view.View", "v", "", "void"), 231);
    }

    /**
     * Static setters let callbacks outside the activity store results. The company list is stored
     * as a raw ArrayList.
     */
    public static CompanyInfo setCurrentCompany(CompanyServiceActivity companyServiceActivity, CompanyInfo currentCompany) {
        // Each setter stores its argument and returns it unchanged.
        companyServiceActivity.currentCompany = currentCompany;
        return currentCompany;
    }

    public static CompanyMemInfo setCurrentMemInfo(CompanyServiceActivity companyServiceActivity, CompanyMemInfo currentMemInfo) {
        companyServiceActivity.currentMemInfo = currentMemInfo;
        return currentMemInfo;
    }

    /**
     * The list is stored as given. onClick later puts this field into the CompanyListFragment
     * bundle, so a list that was never set reaches the fragment as null.
     */
    public static ArrayList setCompanyList(CompanyServiceActivity companyServiceActivity, ArrayList arrayList) {
        companyServiceActivity.companyList = arrayList;
        return arrayList;
    }

    /**
     * Opens the email-join fragment flagged as coming from the company main page. animationType is
     * set after showFragment.
     */
    public static void showEmailJoinFragment(CompanyServiceActivity companyServiceActivity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_company_main_page", true);
        // The bundle flag is the only argument. No callback is passed, unlike the quit and list
        // fragments opened in onClick.
        BaseFragment baseFragment = (BaseFragment) BaseFragment.newInstance(companyServiceActivity, CompanyEmailJoinFragment.class, bundle, null);
        // The fragment goes into the layout_first container, the same one onClick uses for the
        // quit and list fragments.
        companyServiceActivity.showFragment(R.id.layout_first, baseFragment);
        baseFragment.animationType = BaseActivity.ANIM_FADE;
    }

    public static CompanyMemInfo getCurrentMemInfo(CompanyServiceActivity companyServiceActivity) {
        return companyServiceActivity.currentMemInfo;
    }


    /**
     * Reveals the member container once a company is known. payMode 3 shows the money and card
     * rows and 2 hides them. Any other value leaves their visibility as it was.
     */
    public static void updateCompanyInfo(CompanyServiceActivity companyServiceActivity, CompanyInfo companyInfo) {
        // A null company changes nothing, so the member container stays hidden.
        if (companyInfo != null) {
            if (companyServiceActivity.memberInfoContainer != null)
                companyServiceActivity.memberInfoContainer.setVisibility(View.VISIBLE);
            // For example, payMode 3 shows both the company money row and the credit card row,
            // while payMode 2 hides both.
            if (companyInfo.payMode == 3) {
                if (companyServiceActivity.moneyLayout != null)
                    companyServiceActivity.moneyLayout.setVisibility(View.VISIBLE);
                if (companyServiceActivity.creditcardLayout != null)
                    companyServiceActivity.creditcardLayout.setVisibility(View.VISIBLE);
            } else if (companyInfo.payMode == 2) {
                if (companyServiceActivity.moneyLayout != null)
                    companyServiceActivity.moneyLayout.setVisibility(View.GONE);
                if (companyServiceActivity.creditcardLayout != null)
                    companyServiceActivity.creditcardLayout.setVisibility(View.GONE);
            }
            // The header shows the company name, and tapping it toggles the company list in
            // onClick.
            if (companyServiceActivity.companyTitleView != null)
                companyServiceActivity.companyTitleView.setText(companyInfo.companyName);
        }
    }

    public static ImageView getShareIcon(CompanyServiceActivity companyServiceActivity) {
        return companyServiceActivity.shareIcon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_service);
        // The content view must be set before any findViewById below. Otherwise each lookup
        // returns null, and the first setOnClickListener throws.
        initTitle(R.string.company_service_common_title);
        // 标题
        companyTitleView = (TextView) findViewById(R.id.current_service_company_title);
        // The title acts as the company switcher, so it gets a click listener.
        companyTitleView.setOnClickListener(this);
        // 分享键 显示更多
        shareIcon = (ImageView) findViewById(R.id.share_title);
        // The share button is reused as a "more" menu whose click opens the quit fragment.
        shareIcon.setVisibility(View.VISIBLE);
        shareIcon.setImageResource(R.drawable.trip_more);
        shareIcon.setOnClickListener(this);
        // 后退键
        ((ImageView) findViewById(R.id.back_title)).setOnClickListener(this);
        //获取布局的view
        memberInfoContainer = (LinearLayout) findViewById(R.id.company_member_info_container);
        // Tapping this row opens the recharge page when a current company is known.
        moneyLayout = (LinearLayout) findViewById(R.id.company_money);
        moneyLayout.setOnClickListener(this);
        moneyTipsView = (TextView) moneyLayout.findViewById(R.id.wallet_tips);
        moneyTipsView.setTextColor(getResources().getColor(R.color.base_yellow));
        ((TextView) moneyLayout.findViewById(R.id.wallet_title)).setText(getResources().getString(R.string.company_money_title));
        ((ImageView) moneyLayout.findViewById(R.id.wallet_icon)).setImageResource(R.drawable.company_icon_money);
        // Its tips view keeps the layout's default text color, unlike the money and quota rows.
        creditcardLayout = (LinearLayout) findViewById(R.id.company_creditcard);
        creditcardLayout.setOnClickListener(this);
        creditcardTipsView = (TextView) creditcardLayout.findViewById(R.id.wallet_tips);
        ((TextView) creditcardLayout.findViewById(R.id.wallet_title)).setText(getResources().getString(R.string.company_creditcard_title));
        ((ImageView) creditcardLayout.findViewById(R.id.wallet_icon)).setImageResource(R.drawable.company_icon_creditcard);
        // The email row gets no click listener, so it only displays the bound address.
        emailLayout = (LinearLayout) findViewById(R.id.company_email);
        emailLayout.findViewById(R.id.wallet_array_icon).setVisibility(View.GONE);
        emailTipsView = (TextView) emailLayout.findViewById(R.id.wallet_tips);
        // The cast requires the tips view's parent to lay it out with RelativeLayout params,
        // otherwise ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emailTipsView.getLayoutParams();
        // The email text is pinned to the right edge, with a fixed right margin.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dd_dimen_36px);
        emailTipsView.setLayoutParams(params);
        // Caps the email text width so it stays within the row.
        emailTipsView.setMaxWidth(getResources().getDimensionPixelOffset(R.dimen.dd_dimen_360px));
        emailLayout.findViewById(R.id.wallet_array_icon).setVisibility(View.GONE);
        ((TextView) emailLayout.findViewById(R.id.wallet_title)).setText(getResources().getString(R.string.company_email_title));
        ((ImageView) emailLayout.findViewById(R.id.wallet_icon)).setImageResource(R.drawable.company_icon_email);
        // No click listener is set on this row, and its arrow is hidden.
        balanceLayout = (LinearLayout) findViewById(R.id.available_balance);
        // The quota row gets no click listener either, and its arrow is hidden to match.
        balanceLayout.findViewById(R.id.wallet_array_icon).setVisibility(View.GONE);
        balanceTipsView = (TextView) balanceLayout.findViewById(R.id.wallet_tips);
        balanceTipsView.setTextColor(getResources().getColor(R.color.base_yellow));
        // Like the email row, the quota tips view must sit in a RelativeLayout for this cast to
        // succeed.
        RelativeLayout.LayoutParams tipsParams = (RelativeLayout.LayoutParams) balanceTipsView.getLayoutParams();
        tipsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tipsParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dd_dimen_36px);
        balanceTipsView.setLayoutParams(tipsParams);
        ((TextView) balanceLayout.findViewById(R.id.wallet_title)).setText(getResources().getString(R.string.company_quota_title));
        ((ImageView) balanceLayout.findViewById(R.id.wallet_icon)).setImageResource(R.drawable.company_icon_available);
        // Stays hidden until updateCompanyInfo has a company to show.
        if (memberInfoContainer != null)
            memberInfoContainer.setVisibility(View.GONE);
        // 发送获取公司列表的请求
        MapiRequestDispatcher.send(this, new CompanyListRequest(), new CompanyInfoListCallback(this));
    }

    /**
     * 通过companyId 获取用户在改公司下的个人资料
     */
    public final void loadMemberInfo(CompanyInfo companyInfo) {
        // With a null company nothing is sent. This happens, for example, when a child page
        // returns before currentCompany has been stored.
        if (companyInfo != null) {
            CompanyMemInfoRequest mppi = new CompanyMemInfoRequest();
            mppi.setCompanyId(companyInfo.companyId);
            // The callback receives the company the request was made for, not whatever
            // currentCompany holds when the response arrives.
            MapiRequestDispatcher.send(this, mppi, new CompanyMemInfoCallback(this, companyInfo));
        }
    }

    @Override
    public void onClick(View v) {
        // The join point is created before the null check, so every call is tracked, including v
        // == null.
        final JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        // A null view skips all dispatch but still falls through to the tracking below.
        if (v != null) {
            try {
                if (v.getId() == R.id.share_title) {
                    /**
                     * 企业账号标题栏菜单点击“退出企业账号”事件
                     * */
                    if (getTopFragment() == null && currentCompany != null) {
                        // The quit fragment opens only when no fragment is on top, so repeated
                        // taps can't stack it, and it needs a current company for its arguments.
                        Bundle args = new Bundle();
                        args.putString("companyId", currentCompany.companyId);
                        args.putString("companyName", currentCompany.companyName);
                        args.putInt("payMode", currentCompany.payMode);
                        // CompanyServiceCallback is handed to the fragment to receive its result.
                        CompanyQuitFragment companyQuitFragment = (CompanyQuitFragment) BaseFragment.newInstance(this, CompanyQuitFragment.class, args, new CompanyServiceCallback(this));
                        showFragment(R.id.layout_first, companyQuitFragment);
                        companyQuitFragment.animationType = BaseActivity.ANIM_FADE;
                    }
                } else if (v.getId() == R.id.current_service_company_title) {
                    /**
                     * 最上层企业账号顶部下拉框点击“企业切换点击事件”
                     * */
                    if (getTopFragment() != null
                            && getTopFragment() instanceof CompanyListFragment) {
                        // A second tap on the title, while the list fragment is on top, pops it
                        // instead of opening another.
                        getTopFragment().popSelf();
                    } else {
                        Bundle bundle = new Bundle();//初始化数据
                        // companyList may still be null if the list response has not been stored
                        // yet.
                        bundle.putSerializable("company_list_key", companyList);
                        CompanyListFragment companylistFragment = (CompanyListFragment) BaseFragment.newInstance(this, CompanyListFragment.class, bundle, new CompanyServiceRefreshCallback(this));
                        showFragment(R.id.layout_first, companylistFragment);
                        companylistFragment.animationType = BaseActivity.ANIM_FADE;
                        // The expanded arrow and the dimmed more icon mark the open list.
                        // setTitleIcon restores full opacity when it is called again.
                        setTitleIcon(R.drawable.company_list_expanded);
                        shareIcon.setAlpha(0.2f);
                    }
                    /**
                     * 最上层企业账号顶部下拉框点击“企业切换点击事件”
                     * */
                } else if (v.getId() == R.id.back_title) {
                    // The title back button returns RESULT_OK, which the caller sees the same way
                    // as a system back press.
                    setResult(RESULT_OK);
                    finish();
                } else if (v.getId() == R.id.company_money && currentCompany != null) {
                    //企业版余额化明细
                    Intent intent = new Intent();
                    // Request codes 10191 and 10190 are the ones onActivityResult answers with a
                    // member info reload.
                    intent.putExtra("company_member_money_company_id", currentCompany.companyId);
                    intent.setClass(this, CompanyRechargeActivity.class);
                    // onActivityResult matches request code 10191 and reloads member info.
                    startActivityForResult(intent, 10191);
                } else if (v.getId() == R.id.company_creditcard && currentCompany != null) {
                    //添加企业版信用卡
                    Intent intent = new Intent(this, EnterpriseCreditCardActivity.class);
                    intent.putExtra("companyId", currentCompany.companyId);
                    // Member info is passed only when it has loaded and a card is bound ("1").
                    if (currentMemInfo != null && "1".equals(currentMemInfo.isBindCard)) {
                        // The member info is serializable, so it travels in the intent as an
                        // extra.
                        intent.putExtra("companyMemInfo", currentMemInfo);
                    }
                    // onActivityResult matches request code 10190 and reloads member info.
                    startActivityForResult(intent, 10190);
                }
            } catch (Throwable th) {
                //点击新增触点统计
                ClickTrackAspect.getInstance();
                // Tracking runs here before rethrowing, so a throwing click is still counted. On
                // the normal path the tracking below runs instead, so each call is tracked once.
                ClickTrackAspect.trackClick(joinPoint);
                throw th;
            }
        }
        //点击新增触点统计
        ClickTrackAspect.getInstance();
        // Reached on normal completion and when v is null.
        ClickTrackAspect.trackClick(joinPoint);
    }

    public final void setTitleIcon(int resId) {
        // Resolves the drawable by resource id. The icon is applied only when both the drawable
        // and the title view exist.
        Drawable drawable = getResources().getDrawable(resId);
        if (drawable != null && companyTitleView != null) {
            // setCompoundDrawables draws using the drawable's bounds, so without them the icon
            // would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            companyTitleView.setCompoundDrawables(null, null, drawable, null);
        }
        // Undoes the 0.2 alpha set when the company list opened. This assumes onCreate has already
        // assigned shareIcon.
        shareIcon.setAlpha(1.0f);
    }

    // 企业版相关activity返回后需要更新企业成员信息---企业余额明细页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both OK and CANCELED refresh, so leaving the child page either way updates the figures.
        // Other result codes are ignored.
        if ((resultCode == RESULT_CANCELED || resultCode == RESULT_OK)
                && (requestCode == 10190
                || requestCode == 10191)) {
            // Reloads member info for the company current at return time. If it is still null,
            // loadMemberInfo sends nothing.
            loadMemberInfo(currentCompany);
        }
    }

    /**
     * isBindCard, isBindEmail and monthEnableMoney must be non-null, because equals is called on
     * each. Amounts get a "¥" prefix, so "500" shows as "¥500".
     */
    public static void updateMemInfo(CompanyServiceActivity companyServiceActivity, CompanyMemInfo companyMemInfo) {
        // A null response leaves every row as it was.
        if (companyMemInfo != null) {
            // For example, entMemberMoney "1200" shows as "¥1200".
            if (companyServiceActivity.moneyTipsView != null)
                companyServiceActivity.moneyTipsView.setText("¥" + companyMemInfo.entMemberMoney);//RMB
            if (companyServiceActivity.creditcardTipsView != null)
                companyServiceActivity.creditcardTipsView.setText(companyMemInfo.isBindCard.equals("1") ?
                        companyServiceActivity.getResources().getString(R.string.company_binded) : companyServiceActivity.getResources().getString(R.string.company_unbinded));
            // findViewById(R.id.company_email) resolves to the same row stored in emailLayout.
            if (companyServiceActivity.emailTipsView != null) {
                // The email row shows only when isBindEmail is "1".
                companyServiceActivity.findViewById(R.id.company_email).setVisibility(companyMemInfo.isBindEmail.equals("1") ? View.VISIBLE : View.GONE);
                companyServiceActivity.emailTipsView.setText(companyMemInfo.email);

            }
            if (companyServiceActivity.balanceTipsView != null) {
                // Matches the localized "unlimited" text exactly, which is then shown without the
                // currency sign.
                if (companyMemInfo.monthEnableMoney.equals(companyServiceActivity.getString(R.string.unlimited))) {
                    companyServiceActivity.balanceTipsView.setText(companyMemInfo.monthEnableMoney);//限额无限制
                } else {
                    companyServiceActivity.balanceTipsView.setText("¥" + companyMemInfo.monthEnableMoney);//RMB
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK, as the back button in the title does.
        setResult(RESULT_OK);
        // The result is set before super.onBackPressed, which may finish the activity, so the
        // caller receives RESULT_OK.
        super.onBackPressed();
    }
}
