/*
 * Lets a user enter a real name and ID number for identity certification, or shows an already
 * submitted name and ID, depending on intent extras. onCreate picks which of three layouts is
 * visible from isFromUserEditInfo and certificateStatus. afterTextChanged, fired by both edit
 * fields, keeps the submit and clear buttons in step with the input. onClick validates again and
 * sends a MemberIdentificationRequest whose callback receives this activity. Static accessors let
 * that callback and the listener classes reach private views and state, including the result
 * intent that skip and back hand to the caller.
 */
package com.lorvalix.biz.mine.vip.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.basecommon.pay.utils.KeyboardEditText;
import com.lorvalix.biz.mine.vip.mapi.memberIdentification.MemberIdentificationRequest;
import com.lorvalix.biz.mine.vip.mode.CertificationUserMode;

import java.util.Timer;

import unnamed.CertificationKeyboardProvider;
import unnamed.CertificationTouchListener;
import unnamed.FieldEncryptor;
import unnamed.IdCardValidator;
import unnamed.AppUtils;
import unnamed.KeyboardHelper;
import unnamed.LogUtils;
import unnamed.MapiRequestDispatcher;
import unnamed.MemberIdentificationCallback;
import unnamed.PaymentInfo;
import com.ixratia.ucar.pilot.R;
import unnamed.ShowKeyboardTask;

public class CertificationInfoActivity extends BaseActivity implements
		TextWatcher, View.OnClickListener {

	private ImageView clearNameButton;
	private ImageView clearIdButton;
	private EditText nameEdit;
	private KeyboardEditText idNumEdit;
	private TextView submitButton;
	private TextView adText;
	private ImageView backButton;
	private TextView skipText;

	private LinearLayout modifyLayout;
	private LinearLayout certifyingLayout;
	private LinearLayout certifiedLayout;

	private TextView realNameText;
	private TextView realPhoneText;

	private TextView certifiedNameText;
	private TextView certifiedPhoneText;

	private String userRealName;
	private String userIdCard;
	/**
	 * -1 when the extra is absent; onCreate only reacts to the values 0 to 3.
	 */
	private int certificateStatus;
	/**
	 * Read from the isFromUserEditInfo extra; when false the form and skip link are shown whatever
	 * certificateStatus holds.
	 */
	private boolean fromUserEditInfo = false;

	/** 跳过或返回时作为结果返回 */
	private Intent myIntent;

	/**
	 * Created fresh in onCreate and replaceable through setCertificationUserMode.
	 */
	private CertificationUserMode certificationUserMode;

	/**
	 * Only read and written through getMyDialog and setMyDialog.
	 */
	private AlertDialog myDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_certification_layout);
		backButton = (ImageView) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);

		skipText = (TextView) findViewById(R.id.tv_skip);
		skipText.setOnClickListener(this);

		modifyLayout = (LinearLayout) findViewById(R.id.ll_modify_layout);
		nameEdit = (EditText) findViewById(R.id.et_user_name);
		nameEdit.addTextChangedListener(this);
		nameEdit.setOnTouchListener(new CertificationTouchListener(this));
		idNumEdit = (KeyboardEditText) findViewById(R.id.et_user_identify_num);
		// keyboardListener is a field initializer, so it already exists when onCreate passes it to
		// setConfig.
		idNumEdit.setConfig(keyboardListener);
		idNumEdit.addTextChangedListener(this);

		submitButton = (TextView) findViewById(R.id.tv_submit);
		submitButton.setOnClickListener(this);
		adText = (TextView) findViewById(R.id.tv_certification_ad);

		certifyingLayout = (LinearLayout) findViewById(R.id.ll_certification_is_going);
		realNameText = (TextView) findViewById(R.id.tv_user_real_name);
		realPhoneText = (TextView) findViewById(R.id.tv_user_real_phone);

		certifiedLayout = (LinearLayout) findViewById(R.id.ll_certification_is_ok);
		certifiedNameText = (TextView) findViewById(R.id.tv_user_real_name_);
		certifiedPhoneText = (TextView) findViewById(R.id.tv_user_real_phone_);

		clearNameButton = (ImageView) findViewById(R.id.phone_del_name);
		clearNameButton.setOnClickListener(this);

		clearIdButton = (ImageView) findViewById(R.id.phone_del_id);
		clearIdButton.setOnClickListener(this);

		Intent intent = getIntent();

		if (intent != null) {

			userRealName = intent.getStringExtra("userRealName");
			userIdCard = intent.getStringExtra("userRealIcard");
			// Defaults to -1 so a missing extra matches none of the status branches below.
			certificateStatus = intent.getIntExtra("certificateStatus", -1);

			fromUserEditInfo = intent.getBooleanExtra("isFromUserEditInfo",
					false);
		}

		certificationUserMode = new CertificationUserMode();

		// Outside the edit-info flow the user may skip, so the form is shown together with the
		// skip link.
		if (!fromUserEditInfo) {
			modifyLayout.setVisibility(View.VISIBLE);
			certifyingLayout.setVisibility(View.GONE);
			certifiedLayout.setVisibility(View.GONE);
			skipText.setVisibility(View.VISIBLE);
			showAdText();
		} else {
			// Statuses 0 and 2 show the editable form, 1 shows certifyingLayout and 3 shows
			// certifiedLayout, each with the passed name and ID; any other value leaves every
			// layout as the XML sets it.
			if (certificateStatus == 0) {
				modifyLayout.setVisibility(View.VISIBLE);
				certifyingLayout.setVisibility(View.GONE);
				certifiedLayout.setVisibility(View.GONE);
				skipText.setVisibility(View.GONE);
				showAdText();
			} else if (certificateStatus == 1) {
				modifyLayout.setVisibility(View.GONE);
				certifiedLayout.setVisibility(View.GONE);
				certifyingLayout.setVisibility(View.VISIBLE);
				// Both values must be present; with either one missing the TextViews keep their
				// layout text.
				if (!TextUtils.isEmpty(userRealName)
						&& !TextUtils.isEmpty(userIdCard)) {
					realNameText.setText(userRealName);
					realPhoneText.setText(userIdCard);
				}
				skipText.setVisibility(View.GONE);
			} else if (certificateStatus == 2) {
				modifyLayout.setVisibility(View.VISIBLE);

				certifyingLayout.setVisibility(View.GONE);
				certifiedLayout.setVisibility(View.GONE);
				skipText.setVisibility(View.GONE);
				showAdText();
			} else if (certificateStatus == 3) {
				modifyLayout.setVisibility(View.GONE);
				certifyingLayout.setVisibility(View.GONE);
				certifiedLayout.setVisibility(View.VISIBLE);
				if (!TextUtils.isEmpty(userRealName)
						&& !TextUtils.isEmpty(userIdCard)) {
					certifiedNameText.setText(userRealName);
					certifiedPhoneText.setText(userIdCard);
				}
				skipText.setVisibility(View.GONE);
			}
		}

		Timer timer = new Timer();
		// The task runs once, 500 ms after onCreate, on the Timer's own background thread rather
		// than the UI thread.
		timer.schedule(new ShowKeyboardTask(this), 500);
	}

	KeyboardHelper.KeyboardViewProvider keyboardListener = new CertificationKeyboardProvider(
			this);

	private void showAdText() {
		String adTextStr = PaymentInfo.PaymentInfoHolder.getInstance()
				.getRechargeCardDesc();

		LogUtils.logDebug("yxh." + adTextStr);
		// Turns each two-character backslash-n sequence in the description into a real line break;
		// null stays null so the isEmpty check skips it.
		adTextStr = adTextStr == null ? null : adTextStr.replace("\\n", "\n");
		// An empty or null description leaves the layout's own ad text in place.
		if (!TextUtils.isEmpty(adTextStr)) {
			adText.setText(adTextStr);
		}
	}
	
	@Override
	public void onClick(View myView) {
		// While AppUtils.isDebugMode() returns true, every click on this screen is ignored,
		// including back, skip and submit.
		if (AppUtils.isDebugMode()) {
			return;
		}
		// The custom keyboard is closed before any button is handled, so it does not stay up over
		// a finishing screen or a toast.
		if (KeyboardHelper.getInstance().isShowing()) {
			KeyboardHelper.getInstance().hide();
		}

		if (myView.getId() == R.id.tv_skip) {
			// 跳过认证
			if (myIntent != null) {
				setResult(Activity.RESULT_OK, myIntent);
			}
			finish();
		} else if (myView.getId() == R.id.back_btn) {

			onBackPressed();
		} else if (myView.getId() == R.id.phone_del_name) {
			nameEdit.setText("");

		} else if (myView.getId() == R.id.phone_del_id) {
			idNumEdit.setText("");
		} else if (myView.getId() == R.id.tv_submit) {
			// The input is checked again even though the button is only enabled for plausible
			// text, because here the ID must also pass IdCardValidator.
			String userName = nameEdit.getText().toString();
			String userId = idNumEdit.getText().toString();
			if (TextUtils.isEmpty(userName) || !isValidName(userName)) {
				showToast(getString(R.string.activity_name_ok));
				return;
			}
			if (TextUtils.isEmpty(userId) || !IdCardValidator.isValidIdCard(userId)) {
				showToast(getString(R.string.activity_idcard_ok));
				return;
			}
			MemberIdentificationRequest request = new MemberIdentificationRequest();
			request.setRealName(userName);
			request.setIdentityCard(userId);
			// The response is handled by MemberIdentificationCallback, which holds this activity.
			MapiRequestDispatcher.send(context, request,
					new MemberIdentificationCallback(this));

		}
	}

	@Override
	public void onBackPressed() {
		// A back press while the custom keyboard is up only closes the keyboard; the next one
		// leaves the screen.
		if (KeyboardHelper.getInstance().isShowing()) {
			KeyboardHelper.getInstance().hide();
		} else if (myIntent != null) {
			setResult(Activity.RESULT_OK, myIntent);
			super.onBackPressed();
		} else {
			finish();
		}
	}

	/**
	 * Static accessors like these let the listener and callback classes read and replace this
	 * activity's private fields; each setter returns the value it stored.
	 */
	public static CertificationUserMode getCertificationUserMode(
			CertificationInfoActivity activity) {
		return activity.certificationUserMode;
	}

	public static CertificationUserMode setCertificationUserMode(
			CertificationInfoActivity activity,
			CertificationUserMode certificationUserMode) {
		activity.certificationUserMode = certificationUserMode;
		return activity.certificationUserMode;
	}

	public static EditText getNameEdit(CertificationInfoActivity activity) {
		return activity.nameEdit;
	}

	public static LinearLayout getModifyLayout(CertificationInfoActivity activity) {
		return activity.modifyLayout;
	}

	public static LinearLayout getCertifyingLayout(
			CertificationInfoActivity activity) {
		return activity.certifyingLayout;
	}

	public static LinearLayout getCertifiedLayout(CertificationInfoActivity activity) {
		return activity.certifiedLayout;
	}

	public static TextView getRealNameText(CertificationInfoActivity activity) {
		return activity.realNameText;
	}

	public static TextView getSkipText(CertificationInfoActivity activity) {
		return activity.skipText;
	}

	public static TextView getRealPhoneText(CertificationInfoActivity activity) {
		return activity.realPhoneText;
	}

	public static Intent getResultIntent(CertificationInfoActivity activity) {
		return activity.myIntent;
	}

	public static Intent setResultIntent(CertificationInfoActivity activity,
			Intent myintentd) {
		activity.myIntent = myintentd;
		return activity.myIntent;
	}

	public static AlertDialog getMyDialog(CertificationInfoActivity activity) {
		return activity.myDialog;
	}

	public static AlertDialog setMyDialog(CertificationInfoActivity activity,
			AlertDialog myDialog) {
		activity.myDialog = myDialog;
		return activity.myDialog;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs for edits in either field, since both register this activity as their TextWatcher,
		// so it always reads both fields.
		String userName = nameEdit.getText().toString();
		String userId = idNumEdit.getText().toString();

		// Example: name "Li" with a 17-character ID keeps the button disabled; the same name with
		// an 18-character ID enables it if isValidName accepts the name.
		if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userId)
				&& userName.length() >= 2 && userId.length() == 18
				&& isValidName(userName)) {
			submitButton.setEnabled(true);
			submitButton.setBackgroundResource(R.drawable.yellow_button_selector);
		} else {
			submitButton.setEnabled(false);
			submitButton.setBackgroundResource(R.drawable.myuser_button_disabled);
		}

		if (!TextUtils.isEmpty(userName)) {
			clearNameButton.setVisibility(View.VISIBLE);
		} else {
			clearNameButton.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(userId)) {
			clearIdButton.setVisibility(View.VISIBLE);
		} else {
			clearIdButton.setVisibility(View.GONE);
		}

	}

	/**
	 * Accepts a name that FieldEncryptor.isValid accepts as a whole, or one split into parts by
	 * the dots • or ·. With dots, no two may be adjacent and none may start or end the name, and
	 * every other single character must pass FieldEncryptor.isValid; for example "A·B" can pass,
	 * while "·AB" and "A··B" fail.
	 */
	private static boolean isValidName(final String name) {
		if (TextUtils.isEmpty(name)) {
			return false;
		}
		if (name.contains("•") || name.contains("·")) {
			if (name.contains("••") || name.contains("•·")
					|| name.contains("··") || name.contains("·•")
					|| name.startsWith("•") || name.startsWith("·")
					|| name.endsWith("•") || name.endsWith("·")) {
				return false;
			}
			// split("") yields one-character strings, possibly with an empty first element
			// depending on the Java version, which the isEmpty check below skips.
			String[] valid = name.split("");
			for (String string : valid) {
				if (!TextUtils.isEmpty(string)
						&& !FieldEncryptor.isValid(string)) {
					if (!string.equals("•") && !string.equals("·")) {
						return false;
					}
				}
			}
		} else {
			return FieldEncryptor.isValid(name);
		}
		return true;
	}

	@Override
	public void onDestroy() {
		// 清除键盘单例
		KeyboardHelper.instance = null;
		super.onDestroy();
	}

}
