/*
 * Bank card screen that serves as the view for a WalletBasePresenter: onCreate looks up its
 * widgets and then asks the presenter to fill the content, and the presenter calls back through
 * the WalletView methods, which toggle sections, set card text and build dialogs. onClick routes
 * clicks to presenter loads, to back handling, or to an unbind flow that sends an unpaid-order
 * request. A CompanyEvent on the event bus closes the screen; the subscription is made in onCreate
 * and removed in onDestroy.
 */
package com.lorvalix.biz.mine.wallet.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.biz.mine.company.mode.CompanyMemInfo;
import com.lorvalix.biz.mine.vip.mode.UserDetailEntry;
import com.lorvalix.biz.mine.wallet.mapi.unpaidorder.UnpaidOrderRequest;
import com.lorvalix.biz.mine.wallet.widget.SlideShowView;

import java.util.ArrayList;

import com.ixratia.ucar.pilot.R;
import unnamed.ChoiceDialogBuilder;
import unnamed.CompanyEvent;
import unnamed.CreditcardButtonDialogListener;
import unnamed.CreditcardButtonDialogListenerAlt;
import unnamed.CreditcardDialogListener;
import unnamed.DialogBuilder;
import unnamed.MapiRequestDispatcher;
import unnamed.PaymentInfo;
import unnamed.ServiceLocator;
import unnamed.UnpaidOrderCallback;
import unnamed.WalletBasePresenter;
import unnamed.WalletView;
import unnamed.AppUtils;
import unnamed.ImageLoader;
import de.greenrobot.event.EventBus;

public class CreditcardActivity<P extends WalletBasePresenter> extends BaseActivity implements View.OnClickListener, WalletView<WalletBasePresenter> {
    /**
     * Holds the most recent dialog built by showInfoDialog, showFialedDialog or showMessage; each
     * call replaces it.
     */
    private AlertDialog myDialog = null;
    private int type;
    private UserDetailEntry userDetail;
    private ImageView shareButton;
    private RelativeLayout bindCardLayout;
    private RelativeLayout bindedLayout;
    private TextView bankNumberText;
    private TextView bankNameText;
    private TextView unbindText;
    private ImageView bankLogo;
    private TextView bindCardText;
    private TextView docText;
    public TextView supportBankList;
    public SlideShowView slideShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myuser_creditcard_layout);
        initTitle(R.string.myuser_createcred_title);
           shareButton = (ImageView) findViewById(R.id.share_title);
            shareButton.setImageResource(R.drawable.note_white);
            shareButton.setOnClickListener(CreditcardActivity.this);
            shareButton.setVisibility(View.VISIBLE);
        ImageView backButton=(ImageView)findViewById(R.id.back_title);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(CreditcardActivity.this);
        slideShow=(SlideShowView)findViewById(R.id.slideshowView);

        bindCardLayout = (RelativeLayout) findViewById(R.id.bind_card_layout);
        bindCardLayout.setOnClickListener(this);

        bindedLayout = (RelativeLayout) findViewById(R.id.binded_layout);
        bankNumberText = (TextView) findViewById(R.id.bank_number);
        bankNameText = (TextView) findViewById(R.id.bank_name);
        unbindText = (TextView) findViewById(R.id.unbind);
        unbindText.setOnClickListener(this);
        bankLogo = (ImageView) findViewById(R.id.bank_logo);

        bindCardText = (TextView) findViewById(R.id.bind_card_tx);
        docText = (TextView) findViewById(R.id.doc);

        supportBankList = (TextView) findViewById(R.id.support_bank_list);
        supportBankList.setOnClickListener(this);
        supportBankList.setText(Html.fromHtml("<u>" + getString(R.string.myuser_createcred_check_support_banks) + "</u>"));
        // Read from the launching intent, -1 when the extra is absent.
        type = getIntent().getIntExtra("type", -1);
            // Runs after every widget is looked up, because the view methods the presenter may
            // call dereference those fields.
            getPresenter().initContent();

        EventBus.getDefault().register(this);
    }


    /**
     * Any non-null CompanyEvent posted on the bus closes this screen; delivery is on the main
     * thread, so finish runs on the UI thread.
     */
    public void onEventMainThread(CompanyEvent event) {
        if (event != null) {
            finish();
        }
    }

    private WalletBasePresenter presenter = null;

    /**
     * Created on first use and then reused, with its view set to this activity so presenter
     * callbacks reach the methods below.
     */
    public WalletBasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new WalletBasePresenter(this);
            presenter.view = this;
        }
        return presenter;
    }

    @Override
    public final void showLoading() {
        // Reveals the bind-card row and fills it with the pay tip from the shared
        // PaymentInfoHolder.
        bindCardLayout.setVisibility(View.VISIBLE);
        bindCardText.setText(PaymentInfo.PaymentInfoHolder.getInstance().getPayTip());
    }

    @Override
    public final void showCardNumber(String cardNumber) {
        // Prefixes a bullet, so card number 1234 shows as • 1234.
        docText.setText("• " + cardNumber);
        docText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoading() {
        docText.setVisibility(View.GONE);
    }

    @Override
    public final void showEmptyView() {
        supportBankList.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showErrorView() {
        bindedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showPaymentResult(String paymentName, String paymentDesc, String paymentIcon) {
        bankNumberText.setText(paymentName);
        bankNameText.setText(paymentDesc);
        // With no icon URL the bundled default bank logo is shown instead of loading an image.
        if (!TextUtils.isEmpty(paymentIcon)) {
            ImageLoader.getInstance().displayImage(paymentIcon, bankLogo);
        }else {
            bankLogo.setImageDrawable(getResources().getDrawable(R.drawable.bank_logo_default));
        }
    }

    @Override
    public final void navigateTo(Class<? extends Fragment> clazz, Bundle args) {
        // Fragments open in the shared extra container with the bottom animation, on top of this
        // screen.
        showFragment(R.id.base_extra_layout, clazz, args, null,BaseActivity.ANIM_BOTTOM);
    }

    @Override
    public final void showInfoDialog(String header, String message) {

        DialogBuilder dialogBuilder = DialogBuilder.createThreeButtons(header, message,
                getResources().getString(R.string.action_bujiebang), getResources().getString(R.string.action_jiebang));
        // The two custom button labels come from string resources, and the listener is given this
        // activity.
        myDialog = new ChoiceDialogBuilder().createDialog(context, dialogBuilder, new CreditcardDialogListener(CreditcardActivity.this));
    }

    @Override
    public final void showFialedDialog(String header, String message) {
        DialogBuilder dialogBuilder = DialogBuilder.create(header, message);
        // The dialog is built only when the header is non-empty; an empty header leaves myDialog
        // unchanged.
        if (header.length() > 0) {
            myDialog = new ChoiceDialogBuilder().createDialog(context, dialogBuilder, new CreditcardButtonDialogListener(CreditcardActivity.this));
        }
    }

    @Override
    public final void showMessage(String errCode, String errMsg) {

        DialogBuilder dialogBuilder = DialogBuilder.create(errCode, errMsg);
        // Same rule as above, keyed on the error code, but with the alternate button listener.
        if (errCode.length() > 0) {
            myDialog = new ChoiceDialogBuilder().createDialog(context, dialogBuilder, new CreditcardButtonDialogListenerAlt(CreditcardActivity.this));
        }
    }

    @Override
    public final void showPromotions(boolean isShow, ArrayList<PromotionContentDto> contentDtos) {

        if (isShow) {
            slideShow.setVisibility(View.VISIBLE);
            // Entries are passed with mode 1, and the three-second interval is set before start is
            // called.
            slideShow.setAdEntries(contentDtos, 1);
            slideShow.intervalSeconds = 3;
            slideShow.start();
        } else {
            slideShow.setVisibility(View.GONE);
        }
    }

    @Override
    public final UserDetailEntry getUserDetail() {
        // Each call reads the extra from the intent again and caches it in userDetail, so the
        // current intent value is returned.
        userDetail = (UserDetailEntry) getIntent().getSerializableExtra("UserDetailEntry");

        return userDetail;
    }

    @Override
    public CompanyMemInfo getCompanyInfo() {
        // This screen supplies no company info and returns null.
        return null;
    }

    @Override
    public void onClick(View v) {
        // In debug mode every click is ignored before the id is checked.
        if (AppUtils.isDebugMode()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.bind_card_layout) {//绑定银行卡的布局
            getPresenter().loadUnpaidOrder();
        } else if (id == R.id.support_bank_list) {//支持的银行列表
            getPresenter().loadBankCards();
        }else   if (id == R.id.back_title) {
            onBackPressed();
        }else  if (id == R.id.share_title) {
            getPresenter().loadPromotions();
        } else if (id == R.id.unbind) {//解绑
            // Unbind reports the XYK_jcgl event, puts a fresh UnpaidOrderRequest on the presenter,
            // shows progress and sends it, with a callback that is given the presenter.
            ServiceLocator.getWalletService().onEvent(context, "XYK_jcgl");
            WalletBasePresenter walletPresenter = getPresenter();
            walletPresenter.unpaidOrderRequest = new UnpaidOrderRequest();
            walletPresenter.showProgress();
            MapiRequestDispatcher.send(walletPresenter.context, walletPresenter.unpaidOrderRequest, new UnpaidOrderCallback(walletPresenter));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super, pairing with the register call in onCreate, so no bus events
        // reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the screen, so the caller sees RESULT_CANCELED
        // after a back press.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
