/*
 * Screen where a bank card number is typed on a custom keyboard or filled in from a camera result,
 * then queried before the bind form opens. onCreate reads the payment context from the launching
 * intent, picks the title, length limits and extra widgets by bindSource, and registers a
 * broadcast receiver and an event bus subscriber that onDestroy undoes. Next checks the length and
 * sends a card info query with QueryCardInfoCallback; showCreateCreditcard forwards every context
 * extra plus the bank found to MyUserCreateCreditcard. The camera path asks for the camera
 * permission and then the phone-state permission before starting a camera thread, and a recognised
 * number arrives in onActivityResult.
 */
package com.lorvalix.biz.mine.wallet.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.basecommon.pay.utils.KeyboardEditText;
import com.lorvalix.biz.mine.wallet.fragment.ChooseBankFragment;
import com.lorvalix.biz.mine.wallet.mapi.querycardinfo.QueryCardInfoRequest;
import com.lorvalix.biz.mine.wallet.mode.BankInfo;
import com.lorvalix.biz.mine.wallet.widget.SlideShowView;

import java.util.ArrayList;

import com.ixratia.ucar.pilot.R;
import unnamed.BroadcastCardNumberReceiver;
import unnamed.CardInfoCallback;
import unnamed.CardNumberCallback;
import unnamed.CardNumberTextWatcher;
import unnamed.CloseEvent;
import unnamed.CompanyEvent;
import unnamed.CreditcardInputDialogListener;
import unnamed.ChoiceDialogBuilder;
import unnamed.DialogBuilder;
import unnamed.KeyboardHelper;
import unnamed.KeyboardProvider;
import unnamed.MapiRequestDispatcher;
import unnamed.PromotionCallback;
import unnamed.PromotionHelper;
import unnamed.QueryCardInfoCallback;
import unnamed.ServiceLocator;
import unnamed.StartCameraRunnable;
import de.greenrobot.event.EventBus;

public class CreditcardInputCardNumber extends BaseActivity implements View.OnClickListener {

    public static int defaultCode = -1;
    /**
     * Minimum and maximum input lengths, set in onCreate by bindSource: 16 to 24 for source 3,
     * otherwise 16 to 22.
     */
    private int minLength;
    private int maxLength;
    private boolean isEnough = false;
    private TextView balanceText;
    private LinearLayout moneyLayout;
    private String payAmount = "";
    private String orderId;
    private TextView supportText;
    private View gapView;
    private Intent createCreditcard;
    private RelativeLayout cameraLayout;
    private int rechargeType = 0;
    private String mobile;
    private KeyboardEditText creditNumberInput;
    private TextView next;
    private BroadcastReceiver cardNumberReceiver;
    private int bindSource;
    private SlideShowView slideShow;
    private String companyId;
    private int payMode;
    private String pendingCardNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myuser_creditcard_input_cardnumber_layout);
        creditNumberInput = (KeyboardEditText) findViewById(R.id.credit_num);
        creditNumberInput.addTextChangedListener(cardNumberWatcher);
        creditNumberInput.setConfig(keyboardViewProvider);
        cameraLayout = (RelativeLayout) findViewById(R.id.camera);
        cameraLayout.setOnClickListener(this);
        next = (TextView) findViewById(R.id.next);
        next.setOnClickListener(this);
        ImageView backButton = (ImageView) findViewById(R.id.back_title);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        moneyLayout = (LinearLayout) findViewById(R.id.money_layout);
        balanceText = (TextView) findViewById(R.id.balance);
        gapView = findViewById(R.id.gap_view);
        supportText = (TextView) findViewById(R.id.support_tv);
         slideShow=(SlideShowView)findViewById(R.id.slideshowView);
        Intent in = getIntent();
        // Extras are read only when an intent exists; otherwise the fields keep their initial
        // values, such as rechargeType 0 and an empty payAmount.
        if (in != null) {
            orderId = in.getStringExtra("order_id");
            payAmount = in.getStringExtra("payAmount");
            mobile = in.getStringExtra("mobile");
            // Absent int extras fall back to -1, so rechargeType becomes -1, not its field default
            // of 0, when the intent lacks it.
            rechargeType = in.getIntExtra("rechargeType", -1);
            bindSource = in.getIntExtra("bindSource", -1);
            isEnough = in.getBooleanExtra("isEnough", false);
            payMode = in.getIntExtra("payMode", -1);
            companyId = in.getStringExtra("companyId");
        }

        // Source 3 shows the amount, the support-bank link and a wider 24-character limit, and it
        // loads promotions unless payMode is 3.
        if (bindSource == 3) {
            initTitle(R.string.myuser_recharge_bankcard);
            creditNumberInput.setHint(getString(R.string.myuser_createcred_banknum_tip));
            balanceText.setText(getString(R.string.rmb_fuhao) + payAmount);
            moneyLayout.setVisibility(View.VISIBLE);
            gapView.setVisibility(View.VISIBLE);
            supportText.setVisibility(View.VISIBLE);
            supportText.setText(Html.fromHtml("<u>" + getString(R.string.myuser_createcred_check_support_banks) + "</u>"));
            supportText.setOnClickListener(this);
            maxLength = 24;
            minLength = 16;
            if (payMode != 3) {
                loadPromotions();
            }
        } else {
            initTitle(R.string.myuser_createcred_title);
            maxLength = 22;
            minLength = 16;
        }
        // The length filter counts every character, spaces included, and also applies to text set
        // from code.
        creditNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Built once and reused by showCreateCreditcard, which overwrites its extras on each call.
        createCreditcard = new Intent(this, MyUserCreateCreditcard.class);

        // The receiver listens for cameraAction; it is unregistered in onDestroy together with the
        // event bus registration below.
        cardNumberReceiver = new BroadcastCardNumberReceiver(CreditcardInputCardNumber.this);
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction(cameraAction);
        registerReceiver(cardNumberReceiver, actionFilter);
        EventBus.getDefault().register(this);
    }

    private void loadPromotions() {
        PromotionDto promotionDto = new PromotionHelper().promotionManager.getPromotion(39);
        ArrayList<PromotionContentDto> promotionSource = null;
        // Items are copied only when the promotion exists and has a non-empty item list.
        if (promotionDto != null && promotionDto.getItemReList() != null && promotionDto.getItemReList().size() != 0) {
            promotionSource = new ArrayList<>();
            for (PromotionContentDto detail : promotionDto.getItemReList()) {
                promotionSource.add(detail);
            }
        }
        PromotionCallback promotionListener = new PromotionCallback(CreditcardInputCardNumber.this);
        // With nothing to show, a PromotionCallback is registered as a listener with
        // PromotionHelper instead of displaying anything now.
        if (promotionSource == null || promotionSource.size() == 0) {
            PromotionHelper.addPromotionListener(promotionListener);
        } else {
            ArrayList<PromotionContentDto> mPromotionDetails = new ArrayList<>();
            //过滤没有图片的广告
            for (PromotionContentDto mDetail : promotionSource) {
                // Items without an image URL are skipped, so a list holding only such items
                // reaches showPromotions empty.
                if (!TextUtils.isEmpty(mDetail.getImgUrl())) {
                    mPromotionDetails.add(mDetail);
                }
            }
            showPromotions(mPromotionDetails);
        }
    }

    public void showPromotions(ArrayList<PromotionContentDto> promotionDetails) {
        // A null or empty list changes nothing, so the slideshow keeps its layout visibility.
        if (promotionDetails != null && promotionDetails.size() != 0) {
            slideShow.setVisibility(View.VISIBLE);
            slideShow.setAdEntries(promotionDetails, 2);
            slideShow.intervalSeconds = 3;
            slideShow.start();
        }
    }

    /**
     * 是否符合条件
     **/
    private boolean checkCardNumber() {
        boolean result = false;
        // The length tested is that of the raw text, spaces included; for example, 1234 5678 9012
        // 34 has 17 characters and passes the minimum of 16. Each call also restyles the next
        // button as enabled or disabled.
        if (creditNumberInput.getText() != null && creditNumberInput.getText().toString().length() >= minLength) {
            next.setBackgroundResource(R.drawable.yellow_button_selector);
            result = true;
        } else {
            next.setBackgroundResource(R.drawable.myuser_button_disabled);
            result = false;
        }
        return result;
    }

    /**
     * 去掉空格后的卡号
     **/
    private String getCardNumber() {
        // Removes spaces only, so 1234 5678 becomes 12345678.
        return creditNumberInput.getText().toString().replace(" ", "");
    }

    /**
     * Both this watcher and the keyboard provider below are created with the instance, before
     * onCreate runs, so they exist when onCreate attaches them to the input.
     */
    TextWatcher cardNumberWatcher = new CardNumberTextWatcher(CreditcardInputCardNumber.this);


    KeyboardHelper.KeyboardViewProvider keyboardViewProvider = new KeyboardProvider(CreditcardInputCardNumber.this);

    /**
     * Both a CloseEvent and a CompanyEvent close this screen.
     */
    public void onEventMainThread(CloseEvent closeEvent) {
        finish();
    }

    public void onEventMainThread(CompanyEvent event) {
        finish();
    }

    @Override
    public void onDestroy() {
        if (cardNumberReceiver != null) {
            unregisterReceiver(cardNumberReceiver);
        }
        EventBus.getDefault().unregister(this);
        // Clears the static field so the KeyboardHelper used here is not kept after the screen is
        // gone.
        KeyboardHelper.instance = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Any click first hides the custom keyboard if it is showing.
        if (KeyboardHelper.getInstance().isShowing()) {
            KeyboardHelper.getInstance().hide();
        }
        int id = v.getId();
        if (id == R.id.camera) {
            // Only a true result from the camera permission check moves on to the phone-state
            // check here; the callback passed in is given the activity for the other case.
            if (ServiceLocator.getPromotionService().checkPermission("android.permission.CAMERA", new CardNumberCallback(CreditcardInputCardNumber.this))) {
                requestPhonePermission();
            }
        } else if (id == R.id.next) {//下一步
            if (checkCardNumber()) {
                ServiceLocator.getWalletService().onEvent(context, "XYK_bk_qd");
                QueryCardInfoRequest request = new QueryCardInfoRequest();
                // Company id and pay mode are set on the request only together, when a company id
                // exists and payMode is 3.
                if (!TextUtils.isEmpty(companyId) && payMode == 3) {
                    request.setCompanyId(companyId);
                    request.setPayMode(payMode);
                }
                // The number is sent without spaces, with bindSource as the source.
                request.setCardNo(getCardNumber());
                request.setSource(bindSource);
                MapiRequestDispatcher.send(context, request, new QueryCardInfoCallback(this));
            }
        } else if (id == R.id.back_title) {
            // Calls the base back handling directly; the keyboard was already hidden above, so
            // this class's keyboard check is not needed here.
            super.onBackPressed();
        } else if (id == R.id.support_tv) {//查看支持列表
            Bundle bundle = new Bundle();
            // Opens the bank list with list type 5 and source type 1 in the extra container,
            // sliding in from the bottom.
            bundle.putInt("support_list_type", 5);
            bundle.putInt("source_type", 1);
            showFragment(R.id.base_extra_layout, ChooseBankFragment.class, bundle, null, BaseActivity.ANIM_BOTTOM);
        }
    }

    private void requestPhonePermission() {
        if (ServiceLocator.getPromotionService().checkPermission("android.permission.READ_PHONE_STATE", new CardInfoCallback(CreditcardInputCardNumber.this))) {
            startCamera();
        }
    }

    private void startCamera() {
        showToast(getString(R.string.myuser_camera_loading));
        // After a loading toast, the camera is started on a new thread whose runnable is given
        // this activity.
        new Thread(new StartCameraRunnable(CreditcardInputCardNumber.this)).start();
    }

    /**
     * Constant action that the card-number receiver is registered for in onCreate.
     */
    private final String cameraAction = "com.ixratia.ucar.activity.myuser.ACTION_START_CAMERA";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK for request 10198 with a non-empty caradNumber extra fills the input;
            // setText passes the text through the length filter and the text watcher.
            if (requestCode == 10198 && data.getStringExtra("caradNumber").length() > 0) {
                creditNumberInput.setText(data.getStringExtra("caradNumber"));
            }
        }
    }

    /**
     * Latest dialog built by showMessageDialog; each call replaces it.
     */
    private AlertDialog myDialog = null;

    /**
     * The card number was recognised: opens the form for it with this screen's extras and the bank found.
     */
    public final void showCreateCreditcard(BankInfo bankInfo) {
        // Every extra read in onCreate is forwarded, plus the bank info and the space-free card
        // number, so the next screen gets the same context.
        createCreditcard.putExtra("order_id", orderId);
        createCreditcard.putExtra("payAmount", payAmount);
        createCreditcard.putExtra("mobile", mobile);
        createCreditcard.putExtra("rechargeType", rechargeType);
        createCreditcard.putExtra("bindSource", bindSource);
        createCreditcard.putExtra("isEnough", isEnough);
        createCreditcard.putExtra("payMode", payMode);
        createCreditcard.putExtra("companyId", companyId);
        createCreditcard.putExtra("bankinfo", bankInfo);
        createCreditcard.putExtra("cardNumber", getCardNumber());
        startActivity(createCreditcard);
    }

    /** For the permission callbacks: with the camera allowed the phone-state permission is next, then the camera. */
    public static void onCameraPermitted(CreditcardInputCardNumber activity) {
        activity.requestPhonePermission();
    }

    public static void onPhonePermitted(CreditcardInputCardNumber activity) {
        activity.startCamera();
    }

    /**
     * Static and takes the activity explicitly; the dialog is built only when errCode is non-empty
     * and is stored on that activity.
     */
    public static void showMessageDialog(CreditcardInputCardNumber activity, String errCode, String errMsg) {
            DialogBuilder dialogBuilder = DialogBuilder.create(errCode, errMsg);
            if (errCode.length() > 0) {
                activity.myDialog = new ChoiceDialogBuilder().createDialog(activity.context, dialogBuilder, new CreditcardInputDialogListener(activity));
            }
    }

    public void onBackPressed() {
        // The first back press hides a showing custom keyboard; only a later press leaves the
        // screen.
        if (KeyboardHelper.getInstance().isShowing()) {
            KeyboardHelper.getInstance().hide();
        } else {
            super.onBackPressed();
        }
    }
}
