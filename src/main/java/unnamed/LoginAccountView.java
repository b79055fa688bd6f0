/*
 * Account-login method view that shows a title, a username and password form, and a row with two
 * links. a, b and c each build one part into the given parent: b builds the form from the specs
 * made by buildLoginFields, and c builds the links. setAccountInfo and setRegisterInfo may run
 * before or after c; the stored JSON feeds c, and labels that already exist are updated in place.
 * getUserName, xp and f read the form and fall back to empty, null or true before it exists.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.mobile.android.utils.PreferenceUtils;
import com.unionpay.mobile.android.views.order.AbstractMethod;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoginAccountView extends AbstractMethod {
	public LoginAccountView(Context context) {
		super(context);
	}

	/**
	 * Builds the two field specs the form is made from: a user_name field that accepts 1 to 64
	 * dots, at signs, underscores, letters or digits, and a password field. The value key is set
	 * only when a(user_name) returns false. Any exception is swallowed, so the array may hold
	 * fewer than two entries.
	 */
	private static JSONArray buildLoginFields(String user_name) {
		JSONArray fields = new JSONArray();

		try {
			JSONObject userNameField = new JSONObject();
			userNameField.put("label", "");
			userNameField.put("name", "user_name");
			if(!a(user_name))
				userNameField.put("value", user_name);
			userNameField.put("regexp", "[.@_A-Za-z0-9]{1,64}");
			userNameField.put("type", "user_name");
			userNameField.put("tip", "");
			userNameField.put("placeholder", UiStrings.instance.userNameHint);
			fields.put(userNameField);

			JSONObject passwordField = new JSONObject();
			passwordField.put("label", "");
			passwordField.put("name", "password");
			passwordField.put("type", "password");
			passwordField.put("placeholder", UiStrings.instance.passwordHint);
			fields.put(passwordField);
		} catch (Exception e) { }

		return fields;
	}

	JSONObject accountInfo;

	/**
	 * Updates the account label only when c has already built it. A non-empty label also makes the
	 * link row visible again, undoing the GONE that c sets when both labels were empty.
	 */
	public final LoginAccountView setAccountInfo(JSONObject jsonobject) {
		accountInfo = jsonobject;
		if(accountLabel != null) {
			String s = JsonUtil.getString(accountInfo, "label");
			if(!TextUtils.isEmpty(s)) {
				accountLabel.setText(Html.fromHtml(s));
				if(layout != null)
					layout.setVisibility(View.VISIBLE);
			}
		}
		return this;
	}

	JSONObject registerInfo;

	/**
	 * Works like setAccountInfo, but for the register link.
	 */
	public final LoginAccountView setRegisterInfo(JSONObject jsonobject) {
		registerInfo = jsonobject;
		if(registerLabel != null) {
			String s = JsonUtil.getString(registerInfo, "label");
			if(!TextUtils.isEmpty(s)){
				registerLabel.setText(Html.fromHtml(s));
				if(layout != null)
					layout.setVisibility(View.VISIBLE);
			}
		}
		return this;
	}
	private FormView loginForm;

	/**
	 * Returns an empty string until b has built the form, or when the form has no user_name field.
	 */
	public final String getUserName() {
		String s = "";
		if(loginForm != null) {
			BaseFormField field = FormView.findField(loginForm.fields, "user_name");
			if(field != null)
				s = ((FormFields.FieldValue) field).getSelectedCode();
		}
		return s;
	}

	@Override
	public final FormView.CardCheckResult xp() {
		// Returns null until b has built the form.
		return loginForm != null ? loginForm.getCheckResult(true) : null;
	}

	@Override
	public final void t() {

	}

	private TextView accountLabel;

	@Override
	public final int b() {
		return ViewKind.ACCOUNT;
	}

	@Override
	public final String e() {
		// Returns the title stored by setTitle.
		return d;
	}

	public final LoginAccountView setTitle(String s) {
		d = s;
		return this;
	}

	/**
	 * Stores the text that a shows as its title view.
	 */
	public final LoginAccountView setText(String s) {
		c = s;
		return this;
	}

	@Override
	public final boolean f() {
		// Counts as complete until b has built the form.
		boolean result = true;
		if(loginForm != null)
			result = loginForm.isComplete();
		return result;
	}

	@Override
	public final void a(RelativeLayout parent) {
		TextView titleView = new TextView(b);
		titleView.setText(c);
		titleView.setTextColor(0xff333333);
		titleView.setTextSize(Sizes.textSize);
		RelativeLayout.LayoutParams titleViewParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		titleViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		titleViewParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		titleViewParams.leftMargin = DensityUtils.dipToPx(b, 10);
		parent.addView(titleView, titleViewParams);
	}

	@Override
	public final void b(RelativeLayout parent) {
		loginForm = new FormView(b, LoginAccountView.buildLoginFields(PreferenceUtils.c(b)), this, "");
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.topMargin = Dimensions.formTopMargin;
		parent.addView(loginForm, params);
	}

	@Override
	public final void c(RelativeLayout parent) {
		// The labels come from whatever info has been set so far. The click handlers reread the
		// stored JSON when tapped, so later setter calls change where a tap leads.
		String forgetPassword = JsonUtil.getString(accountInfo, "label");
		accountLabel = new TextView(b);
		c(accountLabel);
		if(!TextUtils.isEmpty(forgetPassword))
			accountLabel.setText(Html.fromHtml(forgetPassword));
		accountLabel.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				// A tap does nothing unless bdO is set. Otherwise a is first called with b and the
				// event name, and then bdO receives the label and href.
				if(bdO != null) {
					LoginAccountView.a(b, "login_forget_pwd");
					bdO.a(JsonUtil.getString(accountInfo, "label"), JsonUtil.getString(accountInfo, "href"));
				}
			}
		});

		RelativeLayout.LayoutParams accountLabelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
																						 RelativeLayout.LayoutParams.WRAP_CONTENT);
		accountLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		accountLabelParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		accountLabelParams.leftMargin = DensityUtils.dipToPx(b, 10);
		parent.addView(accountLabel, accountLabelParams);

		String register = JsonUtil.getString(registerInfo, "label");
		registerLabel = new TextView(b);
		c(registerLabel);
		if(!TextUtils.isEmpty(register))
			registerLabel.setText(Html.fromHtml(register));
		registerLabel.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				if(bdO != null) {
					LoginAccountView.a(b, "login_by_register");
					bdO.a(JsonUtil.getString(registerInfo, "label"), JsonUtil.getString(registerInfo, "href"));
				}
			}
		});
		RelativeLayout.LayoutParams registerLabelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		registerLabelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		registerLabelParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		registerLabelParams.rightMargin = DensityUtils.dipToPx(b, 10);
		parent.addView(registerLabel, registerLabelParams);
		// The whole row is hidden when neither link has a label. layout is kept so that
		// setAccountInfo and setRegisterInfo can show the row later.
		if(TextUtils.isEmpty(register) && TextUtils.isEmpty(forgetPassword))
			parent.setVisibility(View.GONE);
		layout = parent;
	}

	private RelativeLayout layout;
	private TextView registerLabel;

	@Override
	protected final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Releases the form through cleanup when the view leaves the window.
		if(loginForm != null)
			loginForm.cleanup();
	}

	@Override
	protected final void onAttachedToWindow() {
		super.onAttachedToWindow();
		TextUtils.isEmpty(getUserName());
	}
}
