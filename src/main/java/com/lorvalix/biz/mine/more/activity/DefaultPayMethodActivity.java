/*
 * Shows the default payment method and lets the user switch between account balance (pay type 0)
 * and credit card (pay type 1). onCreate registers with EventBus, wires the click handlers and
 * sends a GetPaymentMethodHttpRequest, and a PaymentMethodCallback built with this activity
 * handles the reply. Tapping the option that is not selected opens a confirm dialog, and its
 * SetPaymentMethodDialogListener is given the chosen pay type. The static updateSelectedPayMethod
 * and reloadPaymentMethod take the activity as target, so code outside the class can update the
 * private views and reload. A PayResultEvent triggers a fresh load.
 */
package com.lorvalix.biz.mine.more.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.biz.mine.more.mapi.paymethod.GetPaymentMethodHttpRequest;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.biz.mine.wallet.activity.CreditcardActivity;

import unnamed.AppUtils;
import unnamed.ChoiceDialogBuilder;
import unnamed.DialogBuilder;
import unnamed.MapiRequestDispatcher;
import unnamed.PayResultEvent;
import unnamed.PaymentMethodCallback;
import com.ixratia.ucar.pilot.R;
import unnamed.SetPaymentMethodDialogListener;
import de.greenrobot.event.EventBus;

public class DefaultPayMethodActivity extends BaseActivity implements View.OnClickListener {
    /** 账户余额*/
    private TextView balanceTv;
    /** 我的信用卡*/
    private TextView creditcardTv;
    /** 绑定信用卡*/
    private Button bindCreditcardButton;
    /** 我的信用卡 布局*/
    private RelativeLayout creditcardLayout;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ativity_default_pay_method);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; keep the two calls matched.
        EventBus.getDefault().register(this);
        
        balanceTv = (TextView)findViewById(R.id.balance_tv);
        balanceTv.setOnClickListener(this);
        creditcardTv = (TextView)findViewById(R.id.creditcard_tv);
        creditcardLayout = (RelativeLayout) findViewById(R.id.creditcard_layout);
        creditcardLayout.setOnClickListener(this);
        bindCreditcardButton = (Button)findViewById(R.id.bind_creditcard);
        bindCreditcardButton.setOnClickListener(this);
        findViewById(R.id.back_title).setOnClickListener(this);
        ImageView shareImageView = (ImageView)findViewById(R.id.share_title);
        shareImageView.setVisibility(View.VISIBLE);
        shareImageView.setImageResource(R.drawable.note_white);
        shareImageView.setOnClickListener(this);
        initTitle(getString(R.string.default_pay_method));
         
        loadPaymentMethod();
    }
    
    /**
     * Builds a new request on every call and sends it through MapiRequestDispatcher with a new
     * PaymentMethodCallback. It is called from onCreate, from each PayResultEvent and from
     * reloadPaymentMethod.
     */
    private void loadPaymentMethod() {
    	GetPaymentMethodHttpRequest request = new GetPaymentMethodHttpRequest();
    	MapiRequestDispatcher.send(context, request, new PaymentMethodCallback(this));  
    }
    
    @Override
    public void onClick(View v) {
        // In debug mode every click on this screen is ignored, including back and share.
        if (AppUtils.isDebugMode()) {
            return;
        }
        
        int id = v.getId();
        // The codes 0 for balance and 1 for credit card match the branches in showModifyConfirm
        // and updateSelectedPayMethod.
        if (R.id.balance_tv == id) {
            showModifyConfirm(0);
        } else if (R.id.creditcard_layout == id) {
            showModifyConfirm(1);
        } else if (R.id.bind_creditcard == id) {
            Intent intent  = new Intent(context, CreditcardActivity.class);
            startActivity(intent);
        } else if(R.id.share_title == id){
            
            // The share icon opens the credit-pay instructions page in MyUserShareActivity. The
            // address is built from PilotApp's web domain and passed in the forwardurl extra.
            String url = PilotApp.getWebDomain() + "/app/creditPayInstructions?from=app";
            Intent intent = new Intent(DefaultPayMethodActivity.this,MyUserShareActivity.class);
            intent.putExtra("forwardurl", url);
            intent.putExtra("title", getResources().getString(R.string.default_payment_title));
            startActivity(intent);
        } 
        else if (R.id.back_title == id) {
            finish();
        }
    }

    /**
     * Picks the label for the pay type and fills it into the modify tip; any other pay type gets
     * an empty label. The dialog listener receives the same payType, so the confirmed choice
     * matches the text the user saw.
     */
    private void showModifyConfirm(int payType) {
        String payTypeStr = "";
        if (payType == 0) {
            payTypeStr = getString(R.string.balance);
        } else if (1 == payType) {
            payTypeStr = getString(R.string.creditcard);
        }
        String tip = String.format(getString(R.string.pay_method_modify_tip), payTypeStr);
        DialogBuilder dialogModel = DialogBuilder.createTwoButtons(tip, getString(R.string.dialog_btn_cancel),
                getString(R.string.make_sure));
        new ChoiceDialogBuilder().createDialog(this, dialogModel, new SetPaymentMethodDialogListener(this, payType));
    }
    
    /**
     * Puts the selected drawable on the right of the chosen option, clears it from the other one,
     * and makes the chosen option unclickable so it cannot be picked again. A pay type other than
     * 0 or 1 changes no views.
     */
    public static void updateSelectedPayMethod(DefaultPayMethodActivity target, int payType, boolean bindedCreditcard) {
    	Drawable drawable = target.getResources().getDrawable(R.drawable.ucar_selected);
    	// If the drawable cannot be loaded, the views are left unchanged.
    	if(drawable == null)
    		return;
    	// setCompoundDrawables draws using the drawable's own bounds, so without this line the
    	// check mark would have zero size.
    	drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    	if(payType == 0) {
    		target.balanceTv.setCompoundDrawables(null, null, drawable, null);
    		target.balanceTv.setClickable(false);
    		target.creditcardTv.setCompoundDrawables(null, null, null, null);
    		// With balance selected, the credit card row can be chosen only if a card is bound.
    		// Otherwise the bind button is shown instead and the row stays unclickable.
    		if(bindedCreditcard) {
    			// 已绑定信用卡
    			target.creditcardLayout.setClickable(true);
    			target.bindCreditcardButton.setVisibility(View.GONE);
    		} else {
    			// 未绑定信用卡
    			target.bindCreditcardButton.setVisibility(View.VISIBLE);
    			target.creditcardLayout.setClickable(false);
    		}
    	} else if(1 == payType) {
    		target.creditcardLayout.setClickable(false);
    		target.creditcardTv.setCompoundDrawables(null, null, drawable, null);
    		target.balanceTv.setCompoundDrawables(null, null, null, null);
    		target.balanceTv.setClickable(true);
    		target.bindCreditcardButton.setVisibility(View.GONE);
    	}
    }

	/**
	 * EventBus calls onEventMainThread methods on the UI thread, so the reload starts there.
	 */
	public void onEventMainThread(PayResultEvent payResult) {
    	loadPaymentMethod();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that no event reaches the activity after it is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    
    public static void reloadPaymentMethod(DefaultPayMethodActivity target) {
		target.loadPaymentMethod();
	}
}
