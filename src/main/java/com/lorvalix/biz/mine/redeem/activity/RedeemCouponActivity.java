/*
 * Screen where the user types a code and redeems it. onCreate wires the code field, the confirm
 * button and the back title, and prefills the field from a "code" extra. A tap on confirm sends
 * RedeemCouponRequest through MapiRequestDispatcher with a callback that holds this activity.
 * Static helpers take the activity as an argument, so the separate watcher, callback and
 * dialog-listener classes can restyle the button, send a meeting invitation, open the wallet, show
 * messages and read or swap the stored dialog. Both back paths finish with RESULT_OK.
 */
package com.lorvalix.biz.mine.redeem.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.biz.mine.redeem.mapi.meetingcarinvitation.MeetingCarInvitationRequest;
import com.lorvalix.biz.mine.redeem.mapi.redeemcoupon.RedeemCouponRequest;
import com.lorvalix.biz.mine.wallet.activity.MyUserWallet;

import unnamed.ChoiceDialogBuilder;
import unnamed.DialogBuilder;
import unnamed.MapiRequestDispatcher;
import unnamed.MeetingCarInvitationCallback;
import com.ixratia.ucar.pilot.R;
import unnamed.RedeemCouponDialogListener;
import unnamed.RedeemCouponRequestCallback;
import unnamed.RedeemCouponTextWatcher;

/**兑换优惠券页面
 */
public class RedeemCouponActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Built before onCreate runs, but attached to couponCodeEt only after the views are found.
	 */
	TextWatcher couponTextWatcher = new RedeemCouponTextWatcher(this);
	public EditText couponCodeEt;
	TextView okButton;
	/**
	 * Filled from PilotApp by submitMeetingInvitation and null until then.
	 */
	public BaseCityInfo cityInfo = null;
    /**
     * Last dialog built by showAlertDialog. Other classes also read or replace it through
     * getMyDialog and setMyDialog.
     */
    private AlertDialog myDialog = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.redeem_coupon_layout);
		initTitle(R.string.redeem_coupon_title);
		couponCodeEt = (EditText) findViewById(R.id.coupon_code_et);
		couponCodeEt.addTextChangedListener(couponTextWatcher);
		okButton = (TextView)findViewById(R.id.ok_button);
		okButton.setOnClickListener(this);
		// This view is the back control: its click sets RESULT_OK and finishes the screen.
		ImageView rightButton = (ImageView)findViewById(R.id.back_title);
		rightButton.setOnClickListener(this);
		Intent intent = getIntent();
		if(intent != null){
			Bundle extras = intent.getExtras();
			if(extras != null){
				String code = extras.getString("code");
				// The field is prefilled only with a non-empty code. Because the watcher is added
				// earlier, the prefill also passes through it.
				if(!TextUtils.isEmpty(code) && couponCodeEt != null){
					couponCodeEt.setText(code);
				}
			}
		}
	}
	@Override
	public void onClick(View v) {
		// The keyboard is hidden on every click, before the view id is checked.
		hideInputMethod();
		int id = v.getId();
		if(id == R.id.ok_button){
			String couponCode = couponCodeEt.getText().toString();
			// An empty field sends nothing, and no message is shown for it.
			if(couponCode != null && couponCode.length() > 0){
        		RedeemCouponRequest request = new RedeemCouponRequest();
        		request.setInvitationCode(couponCode);
        		// The result is handled in RedeemCouponRequestCallback, which is given this
        		// activity.
        		MapiRequestDispatcher.send(context,request,new RedeemCouponRequestCallback(this));
			}
		}else if(id == R.id.back_title){
            // Setting RESULT_OK here and in onBackPressed gives the caller the same result from
            // either back path.
            setResult(Activity.RESULT_OK);
		    finish();
		}
	}
	/**
	 * Builds a one-button message dialog with the confirm label and keeps it in myDialog, passing
	 * RedeemCouponDialogListener to handle it.
	 */
	private void showAlertDialog(String message){
        DialogBuilder builder = DialogBuilder.createMessage(message, getString(R.string.action_sure));
        myDialog  = new ChoiceDialogBuilder().createDialog(context, builder,new RedeemCouponDialogListener(this));
	}
	/**
	 * Sets the confirm background to the yellow selector when the field holds at least one
	 * character, and to the disabled drawable when it is empty. Only the look changes; onClick
	 * checks the text again itself.
	 */
	public static void updateOkButtonState(RedeemCouponActivity activity)
	{
		String coupon = activity.couponCodeEt.getText().toString();
		if(coupon != null && coupon.length() > 0){
			activity.okButton.setBackgroundResource(R.drawable.yellow_button_selector);
		}else{
			activity.okButton.setBackgroundResource(R.drawable.myuser_button_disabled);
		}
	}
	@Override
	public void onBackPressed()
	{
        setResult(Activity.RESULT_OK);
	    super.onBackPressed();
	}
	/**
	 * Sends a meeting invitation when the id is non-empty. It first copies the app-wide cityInfo
	 * into the activity. If that is null, it shows the no-location message and sends nothing. A
	 * null or empty id does nothing at all.
	 */
	public static void submitMeetingInvitation(RedeemCouponActivity activity, String id) {
        if(!TextUtils.isEmpty(id)){
            activity.cityInfo = PilotApp.getInstance().cityInfo;
    		if(activity.cityInfo == null)
    		{
    			activity.showAlertDialog(activity.getString(R.string.no_location_tip));
    			return;
    		}      
            MeetingCarInvitationRequest request = new MeetingCarInvitationRequest();
            request.setMeetingId(id);
            MapiRequestDispatcher.send(activity.context, request, new MeetingCarInvitationCallback(activity));
        }
        
      
	}
	
	/**
	 * Copies address, name, coordinates and area fields into a new NormalLocation, with lat and
	 * lng turned into strings by String.valueOf. A null info yields an empty NormalLocation, not
	 * null.
	 */
	public static NormalLocation toNormalLocation(BaseCityInfo info)
	{
		NormalLocation location = new NormalLocation();
		if(info != null){
			location.address = info.poi_address;
			location.name    = info.poi_name;
			location.lat 	 = String.valueOf(info.city_lat);
			location.lng 	 = String.valueOf(info.city_lng);
			location.city    = info.city_name;
			location.snippet = info.snippet;
			location.district = info.district;
			location.poiCityCode = info.poiCityCode;
			location.poiId   =  info.poiId;
		}
	    return location;
	}
	/**
	 * Opens MyUserWallet on top of this screen without finishing it.
	 */
	public static void openWallet(RedeemCouponActivity activity){
        Intent intent = new Intent(activity, MyUserWallet.class);
        activity.startActivity(intent);
	}
	/**
	 * Static entry point that lets other classes reach the private showAlertDialog.
	 */
	public static void showMessage(RedeemCouponActivity activity,String msg){
        activity.showAlertDialog(msg);
	}
  

	public static AlertDialog getMyDialog(RedeemCouponActivity activity) {
		return activity.myDialog;
	}

	/**
	 * Replaces the stored dialog and returns it, so the value can be assigned and used in one
	 * expression.
	 */
	public static AlertDialog setMyDialog(RedeemCouponActivity activity, AlertDialog msgdialog) {
		activity.myDialog = msgdialog;
		return msgdialog;
	}
}
