/*
 * Builds and drives the body of the recharge screen. initViews wires the inflated views, loads
 * promotion text, pay channels and discount plans, registers a broadcast receiver and the
 * EventBus, and must be paired with release. The user either picks a quick amount from the grid
 * built by buildAmountSelectors or types an amount. selectedAmount and the typed text together
 * decide the button state, the total shown with its bonus (from computeDiscount) and the amount
 * that payWithType sends. tabMode switches between the cash panel and the voucher-card panel, and
 * each panel has its own readiness check. Helper listeners and callbacks built with this layout
 * reach its private state through the static accessors.
 */
package com.lorvalix.biz.mine.wallet.widget;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.basedata.UCarPayType;
import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.base.mode.DiscountPlan;
import com.lorvalix.basecommon.pay.mapi.topay.ToPayRequest;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.biz.mine.wallet.activity.RechargeForOtherActivity;
import com.lorvalix.biz.mine.wallet.fragment.RechargeMethodSelectorFragment;
import com.lorvalix.biz.mine.wallet.mapi.discountplan.DiscountPlanRequest;
import com.lorvalix.biz.mine.wallet.mapi.payphonecheck.PayPhonenumCheckRequest;
import com.lorvalix.biz.mine.wallet.mapi.payphonecheck.PayPhonenumCheckResponse;

import java.util.ArrayList;
import java.util.List;

import com.ixratia.ucar.pilot.R;
import unnamed.CityManager;
import unnamed.ChoiceDialogBuilder;
import unnamed.ClickTrackAspect;
import unnamed.DialogBuilder;
import unnamed.DialogButtonListener;
import unnamed.DiscountPlanCallback;
import de.greenrobot.event.EventBus;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.MapiRequestDispatcher;
import unnamed.MoneyOptionProvider;
import unnamed.PhonenumCheckCallback;
import unnamed.PromotionHelper;
import unnamed.PromotionShareClickListener;
import unnamed.RechargeHandler;
import unnamed.RechargeInfo;
import unnamed.RechargeLayoutCallback;
import unnamed.RechargeOption;
import unnamed.RechargeResultReceiver;
import unnamed.RechargeButtonListener;
import unnamed.RechargeToPayPublicCallback;
import unnamed.ValidChangedEvent;
import unnamed.AmountTextWatcher;
import unnamed.LogUtils;

/**
 * @TODO 充值界面布局
 *       不同的充值类型通过rechargeType区分
 * */
public class RechargeCommonLayout extends LinearLayout implements TextWatcher, View.OnClickListener {

    /**
     * 充值界面的宽度
     * */
    private int width;

    /**
     * 充值金额选项的行数（最多2行）
     * */
    private int line;

    /**
     * 当前页面：1 现金充值，2 代金券充值
     * */
    public int tabMode = 1;

    /**
     * 充值企业的企业ID
     */
    public String companyId = "";

    /**
     * 输入框
     */
    private EditText rechargeMoneyInput, valuecardNumInput;

    /**
     * 充值金额选择选项的父布局
     */
    private LinearLayout parentLayout;

    /** 优惠描述文案 */
    private TextView descText;

    /** “总计充值”字样的TextView */
    private TextView togetherTv;

    /** 立即充值按钮，可整体控制显示状态 */
    private RelativeLayout rechargeButton;

    /**
     * 支付模式，由initViews传入
     */
    private int payMode = -1;

    /**
     * 充值规则
     */
    private TextView linkBackTv;

    /**
     * 充值金额选项的行布局
     */
    private ArrayList<RelativeLayout> amountRows;

    /**
     * 充值金额选择选项（金额、折扣、已选中态）
     */
    private ArrayList<RechargeAmountSelector> amountSelectors;

    /**
     * 用户当前选中的快捷充值金额
     */
    private int selectedAmount;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 充值选项 金额列表
     */
    private RechargeOption[] amountItems;

    /**
     * 选项宽度和高度
     */
    private int selectorWidth, selectorHeight;

    /**
     * 充值通道变化广播接收器
     */
    private BroadcastReceiver payTypeReceiver;

    /** 滚动公告栏 */
    private AutoRollTextView autoRollTextView;

    /**
     * 优惠计划列表
     */
    public ArrayList<DiscountPlan> discountPlanList;

    /** 取整方法 */
    public int roundMethod;

    /**
     * Public, and replaced by a new empty response on every initViews call, so after setup outside
     * code finds a non-null object here.
     */
    public PayPhonenumCheckResponse phoneCheckResponse;
    /**
     * 半自动充值布局
     */
    private LinearLayout rechargeByValuecardLayout;

    /**
     * 自动充值布局
     */
    private LinearLayout rechargeBy3rdLayout;

    /**
     * Pay channels. initViews takes them from PromotionHelper's cache, and setMethodList can
     * replace them later. refreshRollText reads them for messages and showMethodSelector passes
     * them to the picker fragment.
     */
    private ArrayList<UCarPayType> methodList = new ArrayList<UCarPayType>();

    private IntentFilter filter;

    /**
     * The most recent dialog built by showDialog, readable through getDialog. It stays null until
     * the first matching RechargeInfo event arrives.
     */
    private AlertDialog myDialog = null;

    /**
     * 充值类型
     */
    private int rechargeType = -1;

    /**
     * 预设充值金额
     */
    private int[] presetAmounts = new int[] { 100, 200, 300, 500, 1000, 3000 };

    /**
     * Static accessors like this one let helper classes built with this layout as an argument
     * reach its private fields and methods. Each setter returns the value it stores.
     */
    public static int setSelectedAmount(RechargeCommonLayout layout, int selectedAmount) {
        layout.selectedAmount = selectedAmount;
        return selectedAmount;
    }

    public static Boolean validateAccountWithToast(RechargeCommonLayout layout, String account, String country) {
        return layout.isAccountValid(account, country, true);
    }

    public static ArrayList setMethodList(RechargeCommonLayout layout, ArrayList methodList) {
        layout.methodList = methodList;
        return methodList;
    }

    public static void clearSelectionOf(RechargeCommonLayout layout) {
        layout.clearAmountSelection();
    }

    public static Context getContextOf(RechargeCommonLayout layout) {
        return layout.context;
    }

    public static int getSelectedAmount(RechargeCommonLayout layout) {
        return layout.selectedAmount;
    }

    public static EditText getRechargeMoneyInput(RechargeCommonLayout layout) {
        return layout.rechargeMoneyInput;
    }

    public static void refreshButtonsOf(RechargeCommonLayout layout) {
        layout.refreshButtons();
    }

    public static void refreshRollTextOf(RechargeCommonLayout layout) {
        layout.refreshRollText();
    }

    public static void payValueCardOf(RechargeCommonLayout layout) {
        layout.payValueCard();
    }

    public static Boolean validateMoneyOf(RechargeCommonLayout layout) {
        return layout.validateMoney();
    }

    public static int getRechargeType(RechargeCommonLayout layout) {
        return layout.rechargeType;
    }

    public static void buildAmountSelectorsOf(RechargeCommonLayout layout) {
        layout.buildAmountSelectors();
    }

    public static EditText getValuecardNumInput(RechargeCommonLayout layout) {
        return layout.valuecardNumInput;
    }

    public static AlertDialog getDialog(RechargeCommonLayout layout) {
        return layout.myDialog;
    }

    /**
     * Only inflates the layout. Every view field stays null until initViews runs, so initViews
     * must be called before the layout is used.
     */
    public RechargeCommonLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public RechargeCommonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Attaches the inflated content directly to this LinearLayout (attachToRoot is true), which is
     * why the later findViewById calls on this view find the children.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.recharge_common_layout, this, true);
    }

    /**
     * type is compared against 101 (recharge for yourself) and 102 (recharge for someone else).
     * payMode is stored in the field and stays separate from the channel that payWithType later
     * receives. context is cast to BaseActivity here and elsewhere, so the host must be one.
     */
    public final void initViews(int type, int payMode) {
        this.rechargeType = type;
        this.payMode = payMode;

        // Created first so that the pay-type action can be added to it further down. When channels
        // are already cached, the receiver is registered with a filter that has no actions.
        filter = new IntentFilter();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((BaseActivity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        width = displayMetrics.widthPixels;
        // Divides the screen width, minus the row's side paddings and gaps, among three columns.
        // For example, on a 1080 px screen where the dimension resolves to 92 px, each selector is
        // (1080 - 92) / 3 = 329 px wide.
        selectorWidth = (width - (int) getResources().getDimension(R.dimen.dd_dimen_92px)) / 3;// 36+20+36
        selectorHeight = (int) getResources().getDimension(R.dimen.dd_dimen_88px);
        rechargeMoneyInput = (EditText) findViewById(R.id.recharge_money);
        togetherTv = (TextView) findViewById(R.id.together_tv);
        descText = (TextView) findViewById(R.id.desc);
        rechargeButton = (RelativeLayout) findViewById(R.id.recharge_button);
        linkBackTv = (TextView) findViewById(R.id.linkback);
        linkBackTv.setOnClickListener(this);
        // Wraps the rule name in underline markup and title brackets so it reads as a link. The
        // tap is handled in onClick under the linkback id.
        linkBackTv.setText(Html.fromHtml("<u>《" + context.getString(R.string.myuser_recharge_rule) + "》</u>"));

        parentLayout = (LinearLayout) findViewById(R.id.parentlayout);

        amountRows = new ArrayList<>();
        amountSelectors = new ArrayList<>();

        rechargeMoneyInput.addTextChangedListener(this);
        rechargeButton.setOnClickListener(this);

        rechargeByValuecardLayout = (LinearLayout) findViewById(R.id.recharge_by_valuecard_layout);
        rechargeBy3rdLayout = (LinearLayout) findViewById(R.id.recharge_by_3rd_layout);

        valuecardNumInput = (EditText) findViewById(R.id.valuecard_num);
        valuecardNumInput.addTextChangedListener(valuecardWatcher);
        valuecardButton = (TextView) findViewById(R.id.recharge_by_valuecard_button);
        valuecardButton.setOnClickListener(this);

        autoRollTextView = (AutoRollTextView) findViewById(R.id.autoRollTextView);

        // Company mode 3 skips the promotion lookup and shows a fixed gray tip in descText
        // instead.
        if (payMode != 3) {
            // 优惠文案
            PromotionHelper promotionHelper = new PromotionHelper();
            PromotionContentDto promotionContentDto = null;
            // Only the first item of the promotion's list is used. A missing promotion or an empty
            // list leaves promotionContentDto null, and descText is then hidden below. Recharge
            // types other than 101 and 102 also leave it null.
            if (rechargeType == 101) {// 给自己充值
                PromotionDto promotionDto = promotionHelper.promotionManager.getPromotion(6);

                if (null == promotionDto || null == promotionDto.getItemReList() || 0 == promotionDto.getItemReList().size()) {
                    promotionContentDto = null;
                } else {
                    List<PromotionContentDto> list = promotionDto.getItemReList();
                    if (null != list && list.size() > 0) {
                        promotionContentDto = list.get(0);
                    }
                }

            } else if (rechargeType == 102) {// 给他人充值
                PromotionDto promotionDto = promotionHelper.promotionManager.getPromotion(10);

                if (null == promotionDto || null == promotionDto.getItemReList() || 0 == promotionDto.getItemReList().size()) {
                    promotionContentDto = null;
                } else {
                    List<PromotionContentDto> list = promotionDto.getItemReList();
                    if (null != list && list.size() > 0) {
                        promotionContentDto = list.get(0);
                    }
                }
            }

            // The share click listener is attached whenever an item exists. If its content is null
            // or empty, the view is gone, so the listener cannot be reached.
            if (null != promotionContentDto) {
                descText.setOnClickListener(new PromotionShareClickListener(this, promotionContentDto));
                if (null != promotionContentDto.getContent() && promotionContentDto.getContent().length() > 0) {
                    descText.setText(promotionContentDto.getContent());
                    descText.setVisibility(View.VISIBLE);
                } else {
                    descText.setVisibility(View.GONE);
                }
            } else {
                descText.setVisibility(View.GONE);
            }
        } else {
            descText.setTextColor(context.getResources().getColor(R.color.color_gray));
            descText.setText(context.getResources().getString(R.string.company_recharge_layout_tip));
        }
        // An empty cached channel list starts a server load and adds the broadcast action to
        // listen for its result. Otherwise the rolling text is filled right away from the cache.
        PromotionHelper promotionHelper = new PromotionHelper();
        methodList = promotionHelper.getPayTypes();
        if (methodList.size() == 0) {
            LogUtils.logDebug("methodList size 0");
            // 从服务器拉取支付通道
            promotionHelper.loadPayTypes(context);
            if (filter == null) {
                filter = new IntentFilter();
            }
            filter.addAction("com.ixratia.ucar.utils.pay.getpaytype");
        } else {
            refreshRollText();
        }

        phoneCheckResponse = new PayPhonenumCheckResponse();

        // Registered only after the filter has its final set of actions. release is the single
        // place that unregisters it.
        payTypeReceiver = new RechargeResultReceiver(this);
        context.registerReceiver(payTypeReceiver, filter);

        // 刷新按钮状态
        refreshButtons();

        // 拉取优惠计划列表
        DiscountPlanRequest request = new DiscountPlanRequest();
        // Sent without waiting for the reply. While discountPlanList is still null or empty,
        // computeDiscount returns 0 for every amount.
        MapiRequestDispatcher.send(context, request, new DiscountPlanCallback(this));

        // Registering lets the onEventMainThread methods receive ValidChangedEvent and RechargeInfo.
        // release() unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * 释放资源
     */
    public final void release() {
        // Undoes the receiver and EventBus registrations made in initViews and stops the rolling
        // text, so call it once for each initViews call.
        context.unregisterReceiver(payTypeReceiver);
        EventBus.getDefault().unregister(this);
        autoRollTextView.stop();
    }

    /**
     * 清空已选中的快捷充值按钮并更改相关属性值
     */
    private void clearAmountSelection() {
        // selectedAmount is set to -1 only inside the loop, so with no selectors built it keeps
        // its old value. -1 is the "typed amount" state, which getTotalAmount and payWithType
        // treat as no selection.
        for (int i = 0; i < amountSelectors.size(); i++) {
            RechargeAmountSelector selector = amountSelectors.get(i);
            selectedAmount = -1;
            selector.setNormalStyle();
        }
    }

    /**
     * 构建充值金额选项
     */
    private void buildAmountSelectors() {
        // Options come from the shared CityManager singleton. It is created and initialized lazily
        // on first use, and later layouts reuse it.
        CityManager cityManager = CityManager.CityManagerHolder.getInstance();
        if (null == cityManager.rechargeOptions) {
            cityManager.rechargeOptions = new MoneyOptionProvider();
            cityManager.rechargeOptions.init();
        }
        amountItems = cityManager.rechargeOptions.getRechargeOptions();

        // 没有可用的选项时使用预设金额
        if (null == amountItems || (null != amountItems && amountItems.length == 0)) {
            // Falls back to the six presetAmounts when the provider gives null or no options. This
            // also guarantees that amountSelectors.get(0) further down exists.
            amountItems = new RechargeOption[6];
            for (int i = 0; i < 6; i++) {
                RechargeOption option = new RechargeOption();
                option.money = presetAmounts[i];
                amountItems[i] = option;
            }
        }
        // The grid holds at most two rows of three. With 6 options, 6 / 3 + 1 = 3 is capped to 2
        // rows of three. With 4 options there are 2 rows holding three and one. With 8 options
        // only the first six are shown.
        line = amountItems.length / 3 + 1;
        if (line > 2) {
            line = 2;
        }
        for (int i = 0; i < line; i++) {
            RelativeLayout layout = new RelativeLayout(context);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(layoutParams);
            // The first row gets a 20 px top padding, the last row 18 px on top and 20 px below,
            // and a middle row 18 px on top. The side padding is always 36 px, which matches the
            // width subtracted when selectorWidth was computed.
            if (i == 0) {
                layout.setPadding((int) getResources().getDimension(R.dimen.dd_dimen_36px), (int) getResources().getDimension(R.dimen.dd_dimen_20px),
                        (int) getResources().getDimension(R.dimen.dd_dimen_36px), 0);
            } else if (i == line - 1) {
                layout.setPadding((int) getResources().getDimension(R.dimen.dd_dimen_36px), (int) getResources().getDimension(R.dimen.dd_dimen_18px),
                        (int) getResources().getDimension(R.dimen.dd_dimen_36px), (int) getResources().getDimension(R.dimen.dd_dimen_20px));
            } else {
                layout.setPadding((int) getResources().getDimension(R.dimen.dd_dimen_36px), (int) getResources().getDimension(R.dimen.dd_dimen_18px),
                        (int) getResources().getDimension(R.dimen.dd_dimen_36px), 0);
            }

            for (int j = 0; j < 3; j++) {
                // The index i * 3 + j walks the options row by row. The break ends a short last
                // row: with 4 options, the fourth sits at i = 1, j = 0, and j = 1 stops the row.
                if (i * 3 + j >= amountItems.length) {
                    break;
                }
                RechargeAmountSelector selector = new RechargeAmountSelector(context);

                // The gift text is shown only outside company mode, and it is hidden again below
                // when the amount earns no bonus.
                selector.giftTextView.setVisibility(payMode != 3 ? View.VISIBLE : View.GONE);

                int amount = amountItems[i * 3 + j].money;
                // amountIndex stores the bonus computed when the grid is built. For example, 500
                // with a fixed plan of 50 shows a gift of 50. Plans that arrive later are not
                // reflected in these labels unless the grid is rebuilt.
                int amountIndex = computeDiscount(amountItems[i * 3 + j].money);
                selector.amount = amount;
                selector.amountIndex = amountIndex;
                selector.amountTextView.setText(amount + selector.mContext.getString(R.string.each_invoice_right));

                if (amountIndex != 0) {
                    selector.giftTextView.setText(selector.mContext.getString(R.string.recharge_gift) + ": " + amountIndex
                            + selector.mContext.getString(R.string.each_invoice_right));
                } else {
                    selector.giftTextView.setVisibility(View.GONE);
                }

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(selectorWidth, selectorHeight);
                // Column 0 is pinned left, column 1 is centered and column 2 is pinned right, so
                // three equal-width selectors fill the padded row.
                switch (j) {
                case 0:
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
                    break;
                case 1:
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
                    break;
                case 2:
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
                    break;
                }
                selector.setLayoutParams(params);
                selector.setNormalStyle();
                // RechargeButtonListener receives both this layout and the tapped selector, so it
                // can reach the selection state through the static accessors.
                selector.setOnClickListener(new RechargeButtonListener(this, selector));
                amountSelectors.add(selector);
                layout.addView(selector);
            }

            amountRows.add(layout);
            parentLayout.addView(layout);
        }
        // The first option starts selected, so the button is active and the total is visible
        // before the user touches anything.
        amountSelectors.get(0).setSelectedStyle();
        selectedAmount = amountSelectors.get(0).amount;
        refreshButtons();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String rechargeMoney = rechargeMoneyInput.getText().toString();
        // A lone "0" is erased. That setText call re-enters this method with empty text before
        // this call continues.
        if (rechargeMoney.length() == 1 && rechargeMoney.equals("0")) {
            rechargeMoneyInput.setText("");
        }

        rechargeMoney = rechargeMoneyInput.getText().toString();
        // Any typed amount of 1 to 6 characters clears the quick selection, so the typed value
        // then governs the button and the total.
        if (rechargeMoney.length() > 0 && rechargeMoney.length() <= 6) {
            clearAmountSelection();
        }

        refreshButtons();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * @TODO 如果是给他人充值 验证该手机号是否存在 或是否可以用于充值
     */
    private void verifyPayPhone(final boolean isCardTab) {
        // Only recipients of a recharge for someone else are checked on the server. isCardTab is
        // passed to PhonenumCheckCallback so it can tell a check started from the card tab from
        // one started on the cash tab.
        if (rechargeType == 102 && (RechargeForOtherActivity) context instanceof RechargeForOtherHost) {
            String payPhone = ((RechargeForOtherActivity) context).getFullPhoneNumber();
            PayPhonenumCheckRequest request = new PayPhonenumCheckRequest();
            request.setMobile(payPhone);
            PhonenumCheckCallback phonenumCheckCallback = new PhonenumCheckCallback(this, isCardTab);
            MapiRequestDispatcher.send(context, request, phonenumCheckCallback);
        }
    }

    /**
     * @TODO 刷新立即充值按钮
     */
    @SuppressWarnings("deprecation")
    private void refreshButtons() {
        // tabMode 1 is the cash panel and 2 is the voucher-card panel. Any other value leaves both
        // buttons untouched.
        if (tabMode == 1) {
            // 现金充值页面按钮显示逻辑
            if (null != rechargeMoneyInput) {
                String rechargeMoney = rechargeMoneyInput.getText().toString();
                // For someone else, the button is enabled only when the phone passes
                // isAccountValid (without toasts) and a positive amount is typed or selected. In
                // the other branch only the background changes, and the enabled state is left as
                // it was.
                if (rechargeType == 102 && context instanceof RechargeForOtherInputHost) {
                    if (isAccountValid(((RechargeForOtherActivity) context).getPhone(), ((RechargeForOtherActivity) context).getCountryCodeText(), false).booleanValue()
                            && ((rechargeMoney.length() > 0 && Integer.parseInt(rechargeMoney) > 0) || selectedAmount > 0)) {
                        rechargeButton.setBackgroundResource(R.drawable.yellow_button_selector);
                        rechargeButton.setEnabled(true);
                    } else {
                        rechargeButton.setBackgroundResource(R.drawable.myuser_button_disabled);
                        rechargeButton.setEnabled(false);
                    }
                } else if ((rechargeMoney.length() > 0 && Integer.parseInt(rechargeMoney) > 0) || selectedAmount > 0) {
                    rechargeButton.setBackgroundResource(R.drawable.yellow_button_selector);
                } else {
                    rechargeButton.setBackgroundResource(R.drawable.myuser_button_disabled);
                }

                // The total line is hidden when the total is 0 or in company mode. For example, a
                // selected 300 with a bonus of 30 shows 330.
                int totalAmount = getTotalAmount();
                if (totalAmount == 0 || payMode == 3) {
                    togetherTv.setVisibility(View.GONE);
                } else {
                    togetherTv.setVisibility(View.VISIBLE);
                    togetherTv.setText(String.format(context.getString(R.string.myuser_recharge_total), "" + totalAmount));
                }
            }

        } else if (tabMode == 2) {
            // 代金券充值页面按钮显示逻辑
            if (null == valuecardNumInput) {
                return;
            }
            // The card button turns active only at 14 or more characters, counting any spaces the
            // user typed.
            String cardNum = valuecardNumInput.getText().toString();
            if (rechargeType == 102 && (RechargeForOtherActivity) context instanceof RechargeForOtherInputHost) {
                if (isAccountValid(((RechargeForOtherActivity) context).getPhone(), ((RechargeForOtherActivity) context).getCountryCodeText(), false).booleanValue() && cardNum.length() >= 14) {
                    valuecardButton.setBackgroundResource(R.drawable.yellow_button_selector);
                    valuecardButton.setEnabled(true);
                } else {
                    valuecardButton.setBackgroundResource(R.drawable.myuser_button_disabled);
                    valuecardButton.setEnabled(false);
                }
            } else if (cardNum.length() >= 14) {
                valuecardButton.setBackgroundResource(R.drawable.yellow_button_selector);
            } else {
                valuecardButton.setBackgroundResource(R.drawable.myuser_button_disabled);
            }
        }
    }

    /** The phone typed for someone else became valid or invalid: the buttons follow. */
    public void onEventMainThread(ValidChangedEvent event) {
        if (null != event) {
            refreshButtons();
        }
    }

    public void onEventMainThread(RechargeInfo event) {
        if (null != event) {
            if (event.rechargeType == rechargeType) {
                if (event.finished) {
                    showDialog(event.msg, getResources().getString(R.string.action_sure), true);
                } else {
                    showDialog(event.msg, getResources().getString(R.string.action_iknow), false);
                }
            }
        }
    }

    /**
     * Holds a static description of onClick, built once for the class, from which each click
     * builds a join point for ClickTrackAspect.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;

    static {
        Factory factory = new Factory("RechargeCommonLayout.java", RechargeCommonLayout.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.wallet.widget.RechargeCommonLayout", "android.view.View", "v", "", "void"), 547);
    }

    /**
     * 选择支付渠道 控制点击立即充值按钮或【代金券】渠道
     * 
     * @param v
     *            被点击的UI元素
     */
    @Override
    public void onClick(View v) {
        // The click is recorded in the finally block, so tracking happens even when a branch
        // throws.
        JoinPoint e = Factory.makeJP(onClickStaticPart, this, this, v);
        try {
            int id = v.getId();

            if (id == R.id.recharge_button) {// ----点击 立即充值
                String rechargeMoney = rechargeMoneyInput.getText().toString();
                // The amount rule is checked again here because, outside the someone-else path,
                // refreshButtons changes only the background and leaves the button clickable.
                if ((rechargeMoney.length() > 0 && Integer.parseInt(rechargeMoney) > 0) || selectedAmount > 0) {
                    // 隐藏键盘
                    ((BaseActivity) context).hideInputMethod();

                    // For someone else, the recipient phone is verified first. For yourself, the
                    // channel picker opens directly.
                    if (rechargeType == 102) {// 给他人充值
                        verifyPayPhone(false);
                    } else {
                        showMethodSelector();
                    }
                }
            } else if (id == R.id.linkback) {// ---点击 《充值规则》
                Intent intent = new Intent(context, MyUserShareActivity.class);
                // A relative path appended to the web domain. Company mode opens the
                // advance-recharge rule page instead.
                String linkURL = "/order/rechargeRule?from=app";
                if (payMode == 3) {
                    linkURL = "/common/advanceRechargeRule?from=app";
                }
                intent.putExtra("forwardurl", PilotApp.getWebDomain() + linkURL);
                intent.putExtra("title", context.getString(R.string.myuser_recharge_rule));
                context.startActivity(intent);

            } else if (id == R.id.recharge_by_valuecard_button) {// ---点击 充值by【代金券】tab
                String valuecardNum = valuecardNumInput.getText().toString();
                boolean checked;
                if (TextUtils.isEmpty(valuecardNum)) {
                    checked = false;
                } else {
                    // Spaces are stripped before the length check. For example, three groups of
                    // four digits separated by spaces count as 12 and pass, while 21 digits fail.
                    valuecardNum = valuecardNum.replace(" ", "");
                    checked = valuecardNum.length() >= 12 && valuecardNum.length() <= 20;
                }
                if (checked) {
                    if (rechargeType == 102) {// 验证接收手机号
                        verifyPayPhone(true);
                    } else {
                        payValueCard();
                    }
                }
            }

        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(e);
        }
    }

    /**
     * Swaps which panel is visible and refreshes the buttons for the new tab. The result is the
     * new mode, or the unchanged mode if it was neither 1 nor 2.
     */
    public final int toggleTab() {
        if (tabMode == 1) {
            tabMode = 2;// 充值by【代金券】tab
            rechargeBy3rdLayout.setVisibility(View.GONE);// 隐藏
            rechargeByValuecardLayout.setVisibility(View.VISIBLE);// 显示
            refreshButtons();
            return tabMode;
        } else if (tabMode == 2) {
            tabMode = 1;
            rechargeBy3rdLayout.setVisibility(View.VISIBLE);
            rechargeByValuecardLayout.setVisibility(View.GONE);
            refreshButtons();
            return tabMode;
        }
        return tabMode;
    }

    /**
     * The parameter payMode is the chosen channel and shadows the field, which is passed
     * separately as this.payMode. A quick selection wins over typed text: a selected 200 sends
     * "200". Recharge types other than 101 and 102 send nothing.
     */
    public final void payWithType(int payMode) {
        String rechargeMoney = rechargeMoneyInput.getText().toString();
        if ((rechargeMoney.length() > 0 && Integer.parseInt(rechargeMoney) > 0) || selectedAmount > 0) {
            if (selectedAmount > 0) {
                rechargeMoney = selectedAmount + "";
            }
            // 充值
            RechargeHandler rechargeHandler = new RechargeHandler(context, rechargeType);
            if (rechargeType == 101) {// 给自己充值
                rechargeHandler.startPayment(payMode, rechargeMoney, "", "", this.payMode, companyId);
            } else if (rechargeType == 102 && (RechargeForOtherActivity) context instanceof RechargeForOtherHost) {// 给他人充值
                rechargeHandler.startPayment(payMode, rechargeMoney, "", ((RechargeForOtherActivity) context).getFullPhoneNumber(), this.payMode, companyId);
            }
        }

    }

    /**
     * @TODO 选择支付方式
     */
    public final void showMethodSelector() {
        // The channel list travels as a serializable argument, and hasAdv is false only in company
        // mode. The fragment reports the user's choice through RechargeLayoutCallback.
        Bundle bundle = new Bundle();
        bundle.putSerializable("methodList", methodList);
        bundle.putBoolean("hasAdv", payMode != 3);
        RechargeMethodSelectorFragment f = new RechargeMethodSelectorFragment();
        f.setArguments(bundle);
        f.payTypeListener = new RechargeLayoutCallback(this);
        ((BaseActivity) context).showFragment(0, f);
    }

    // 更新滚动标语
    private void refreshRollText() {
        // Only channels with a non-empty desc become rolling messages.
        ArrayList<String> messages = new ArrayList<String>();
        for (UCarPayType type : methodList) {
            if (!TextUtils.isEmpty(type.desc)) {
                messages.add(type.desc);
            }
        }
        // payMode为3（企业充值）时将其隐藏
        if (payMode == 3) {
            autoRollTextView.setVisibility(GONE);
        } else {
            autoRollTextView.messages = messages;
            // With one message, both views show it and no rolling starts. With none, the views
            // keep whatever text they already had.
            if (autoRollTextView.messages.size() < 2) {
                LogUtils.logDebug("String list size < 2");
                if (autoRollTextView.messages.size() == 1) {
                    autoRollTextView.upTextView.setText(messages.get(0));
                    autoRollTextView.downTextView.setText(messages.get(0));
                }
            } else {
                autoRollTextView.upTextView.setText(messages.get(0));
                autoRollTextView.downTextView.setText(messages.get(1));
            }
            int textColor = R.color.color_26per;
            int textSize = R.dimen.dd_dimen_22px;
            int interval = 2500;
            int duration = 500;
            if (textColor > 0) {
                autoRollTextView.downTextView.setTextColor(autoRollTextView.mContext.getResources().getColor(textColor));
                autoRollTextView.upTextView.setTextColor(autoRollTextView.mContext.getResources().getColor(textColor));
            }
            if (textSize > 0) {
                autoRollTextView.downTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, autoRollTextView.mContext.getResources().getDimension(textSize));
                autoRollTextView.upTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, autoRollTextView.mContext.getResources().getDimension(textSize));
            }
            autoRollTextView.downTextView.setGravity(Gravity.CENTER);
            autoRollTextView.upTextView.setGravity(Gravity.CENTER);
            autoRollTextView.interval = interval;
            autoRollTextView.duration = duration;
            // 开始滚动
            if (autoRollTextView.messages.size() >= 2) {
                autoRollTextView.stop();
                Handler handler = autoRollTextView.handler;
                handler.sendEmptyMessageDelayed(0, autoRollTextView.interval + autoRollTextView.duration);
            }
        }
    }

    // 代金券卡号输入监听器
    TextWatcher valuecardWatcher = new AmountTextWatcher(this);

    /**
     * 获取含赠送金额的总充值金额
     */
    private int getTotalAmount() {
        // A quick selection takes priority, and otherwise a positive typed amount is used. For
        // example, a typed 150 with no matching plan gives 150. The result is 0 when neither
        // holds.
        int totalAmount = 0;
        if (selectedAmount > 0) {
            totalAmount = selectedAmount + computeDiscount(selectedAmount);
        } else {
            String amount = rechargeMoneyInput.getText().toString();
            if (!TextUtils.isEmpty(amount) && amount.length() > 0 && Integer.parseInt(amount) > 0) {
                int mAmount = Integer.parseInt(amount);
                totalAmount = mAmount + computeDiscount(mAmount);
            }
        }
        return totalAmount;
    }

    /**
     * 根据金额计算优惠
     */
    private int computeDiscount(int amount) {
        // Returns the bonus for amount from the first matching plan, or 0 when there are no plans
        // or no range matches.
        int discountAmount = 0;
        int roundMethod = this.roundMethod;
        boolean defaultDiscount = false;// 默认无优惠
        if (discountPlanList == null || discountPlanList.size() == 0) {
            defaultDiscount = false;
        } else {
            // The loop ends at the first plan whose inclusive [priceOffline, priceOnline] range
            // holds the amount, because every case inside the match sets defaultDiscount.
            for (int i = 0; i < discountPlanList.size() && !defaultDiscount; i++) {
                DiscountPlan plan = discountPlanList.get(i);
                if (amount >= plan.priceOffline && amount <= plan.priceOnline) {
                    // priceType 1 is a fixed bonus equal to priceAmount. priceType 0 is a
                    // percentage of the amount, rounded according to roundMethod.
                    switch (plan.priceType) {
                    case 1:
                        discountAmount = plan.priceAmount;
                        defaultDiscount = true;
                        break;
                    case 0:
                        // For example, 330 × 0.03 = 9.9 gives 10 with method 1, 9 with method 2
                        // and 10 with method 3. Any other method value rounds like method 1.
                        double discount = amount * plan.pricePercent;
                        switch (roundMethod) {
                        case 1:
                            discountAmount = (int) Math.round(discount);
                            defaultDiscount = true;
                            break;
                        case 2:
                            discountAmount = (int) Math.floor(discount);
                            defaultDiscount = true;
                            break;
                        case 3:
                            discountAmount = (int) Math.ceil(discount);
                            defaultDiscount = true;
                            break;
                        default:
                            discountAmount = (int) Math.round(discount);
                            defaultDiscount = true;
                        }
                        break;
                    // An unknown priceType still ends the search and leaves the bonus at 0.
                    default:
                        defaultDiscount = true;
                        break;
                    }
                }
            }
        }
        return discountAmount;

    }

    /** 代金券充值按钮 */
    private TextView valuecardButton;

    /**
     * 代金券充值
     */
    private void payValueCard() {
        ((BaseActivity) context).hideInputMethod();
        // Stays empty when recharging for yourself. It is filled with the full number only when
        // recharging for someone else.
        String phone = "";
        // 充值他人
        if (rechargeType == 102 && (RechargeForOtherActivity) context instanceof RechargeForOtherHost) {
            phone = ((RechargeForOtherActivity) context).getFullPhoneNumber();
        }
        // Spaces are removed so the number is sent the same way whether or not the user grouped
        // the digits.
        String rechargeValuecard = valuecardNumInput.getText().toString().replaceAll(" ", "");

        RechargeHandler rechargeHandler = new RechargeHandler(context, rechargeType);
        ToPayRequest request = new ToPayRequest();
        // The request carries a fixed kind code, the phone and the card number. The reply goes to
        // RechargeToPayPublicCallback, which wraps the handler built above.
        request.setParams(6, phone, rechargeValuecard);
        RechargeToPayPublicCallback callback = new RechargeToPayPublicCallback(rechargeHandler);
        MapiRequestDispatcher.send(rechargeHandler.context, request, callback);
    }

    /**
     * 对充值金额进行检查
     */
    private Boolean validateMoney() {

        String rechargeMoney = rechargeMoneyInput.getText().toString();
        try {
            // Fails with a toast only when there is no positive typed amount and no quick
            // selection. For example, "0" with selectedAmount -1 fails, while empty text with a
            // selected 100 passes.
            if ((rechargeMoney.length() <= 0 || Integer.parseInt(rechargeMoney) <= 0) && selectedAmount <= 0) {
                ((BaseActivity) context).showToast(context.getResources().getString(R.string.please_input_recharge_money));
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return true;
    }

    /**
     * Marker interfaces with no methods. The someone-else paths test context against them before
     * casting it to RechargeForOtherActivity.
     */
    public interface RechargeForOtherHost {
    }

    public interface RechargeForOtherInputHost {
    }

    /**
     * @TODO 认证输入的手机号是否规范
     */
    private Boolean isAccountValid(String account, String country, boolean isToast) {
        // Returns false for a null account or country. The minimum length is 11 when the country
        // equals the default country code and 5 otherwise. For example, a 7-digit number fails for
        // the default code but passes for any other code. Toasts appear only when isToast is set.
        Boolean isValid = false;
        if (null == account || null == country) {
            if (isToast) {
                ((BaseActivity) context).showToast(getResources().getString(R.string.please_input_recharge_account));
            }
        } else if (account.length() >= (country.equals(context.getString(R.string.login_country_code_default)) ? 11 : 5)) {
            isValid = true;
        } else if (account.length() == 0) {
            if (isToast) {
                ((BaseActivity) context).showToast(getResources().getString(R.string.please_input_recharge_account));
            }
        } else {
            if (isToast) {
                ((BaseActivity) context).showToast(getResources().getString(R.string.please_input_recharge_account));
            }
        }

        return isValid;
    }

    /**
     * 显示充值结果对话框
     */
    private void showDialog(String msg, String buttonMessage, boolean updateBalance) {
        // Builds a one-button message dialog and keeps it in myDialog. DialogButtonListener
        // receives updateBalance for when the button is pressed.
        DialogBuilder db = DialogBuilder.createMessage(msg, buttonMessage);
        myDialog = new ChoiceDialogBuilder().createDialog(context, db, new DialogButtonListener(this, updateBalance));
    }

}
