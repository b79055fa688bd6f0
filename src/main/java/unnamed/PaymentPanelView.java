/*
 * Builds a vertical panel that shows one method view for the chosen kind and, below it, a list of
 * other kinds read from a bit mask. Each factory method sets the type, the mask and the form data,
 * then calls buildView. buildView creates a FormMethod or LoginAccountView, clears the type's own
 * bit from the mask, and fills a CViewMethods with titles, icons and one row per remaining bit.
 * Register panels skip the list. createWithHeader sets only the header icon and builds nothing.
 * Form data is copied into the method view during buildView, so fields assigned after that call do
 * not reach the built views.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unionpay.mobile.android.views.order.AbstractMethod;
import com.unionpay.mobile.android.views.order.CViewMethods;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Vertical panel holding the current method view (login, account or register) above a list of the
 * kinds still set in flags.
 */
public final class PaymentPanelView extends LinearLayout {

    /**
     * Private, so instances come only from the factory methods. The context is kept because
     * buildView creates every child view with it, and vertical orientation puts the method view
     * above the method list.
     */
    private PaymentPanelView(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

	/**
	 * Builds nothing: type and flags stay NONE and buildView is not called.
	 */
	public static PaymentPanelView createWithHeader(Context context, Drawable headerIcon) {
		PaymentPanelView panelView = new PaymentPanelView(context);
		panelView.headerIcon = headerIcon;
		return panelView;
	}

    /**
     * Takes no form items, choices or title, since the ACCOUNT branch of buildView does not read
     * them. accountJson and registerJson are still null when buildView runs here, so
     * LoginAccountView receives null link info.
     */
    public static PaymentPanelView createAccountPanel(Context context, Drawable headerIcon, Drawable titleIcon) {
        PaymentPanelView panelView = new PaymentPanelView(context);
        panelView.iconDrawable = titleIcon;
        panelView.type = ViewKind.ACCOUNT;
        // Type and flags start equal; buildView clears the type's own bit from flags.
        panelView.flags = ViewKind.ACCOUNT;
        panelView.headerIcon = headerIcon;
        panelView.buildView();
        return panelView;
    }

    /**
     * Every field the LOGIN branch reads is assigned before buildView. Those values are copied
     * into the FormMethod at that point, so reassigning a panel field afterwards does not change
     * the built method.
     */
    public static PaymentPanelView createLoginPanel(Context context, JSONArray formItems, List<Map<String, Object>> choices, Drawable headerIcon, Drawable titleIcon, String title, JSONObject loginJson, boolean enabled) {
        PaymentPanelView panelView = new PaymentPanelView(context);
        panelView.iconDrawable = titleIcon;
        panelView.type = ViewKind.LOGIN;
        panelView.flags = ViewKind.LOGIN;
        panelView.headerIcon = headerIcon;
		panelView.formItems = formItems;
		panelView.choices = choices;
		panelView.title = title;
		panelView.loginJson = loginJson;
		panelView.enabled = enabled;
        panelView.buildView();
		return panelView;
    }

    /**
     * loginJson and enabled are left at their defaults, null and false. The REGISTER branch reads
     * neither of them.
     */
    public static PaymentPanelView createRegisterPanel(Context context, JSONArray formItems, List<Map<String, Object>> choices, Drawable headerIcon, Drawable titleIcon, String title) {
        PaymentPanelView panelView = new PaymentPanelView(context);
        panelView.iconDrawable = titleIcon;
        panelView.type = ViewKind.REGISTER;
        panelView.flags = ViewKind.REGISTER;
        panelView.headerIcon = headerIcon;
		panelView.formItems = formItems;
		panelView.choices = choices;
		panelView.title = title;
		panelView.buildView();
		return panelView;
    }

    /**
     * Stays null before buildView and when type matches none of LOGIN, ACCOUNT or REGISTER.
     */
    public AbstractMethod currentMethod;
    /**
     * Set only by buildView and only for non-register types. It is null on register panels and on
     * panels from createWithHeader.
     */
    public CViewMethods methodsView;
	/**
	 * Compared against ViewKind values after unboxing. Only LOGIN, ACCOUNT and REGISTER produce a
	 * method view.
	 */
	public int type = ViewKind.NONE;
	/**
	 * Bit mask of the kinds the method list offers. The factory methods set it equal to type, and
	 * buildView then removes that bit.
	 */
	public int flags = ViewKind.NONE;
	public Drawable iconDrawable;
	private Context context;
	public List<Map<String, Object>> choices;
	public JSONArray formItems;
	public String title;
	/**
	 * Read only by the LOGIN branch, which passes it to setLinkInfo.
	 */
	public JSONObject loginJson;
	/**
	 * registerJson and accountJson are read only by the ACCOUNT branch, and none of the factory
	 * methods assigns them.
	 */
	public JSONObject registerJson;
	public JSONObject accountJson;
	/**
	 * Read only by the LOGIN branch. The REGISTER branch leaves FormMethod's own enabled value
	 * untouched.
	 */
	public boolean enabled;
    private Drawable headerIcon;

    /**
     * Reads loginJson, accountJson, registerJson and enabled, so those must be assigned before it
     * runs.
     */
    public final void buildView() {
		// Reset so that a type with no branch below adds no method view.
		this.currentMethod = null;
        if (this.type == ViewKind.LOGIN.intValue()) {
            // X ^ -1 is the bitwise complement, so this clears the type's own bit: flags 1 & ~1 =
            // 0. The method list therefore never offers the kind already shown.
            this.flags &= ViewKind.LOGIN.intValue() ^ -1;
            // choices and title go to the FormMethod constructor. The login-specific text, link
            // info, items and enabled flag are set afterwards on the new instance.
            FormMethod method = new FormMethod(this.context, this.choices, this.title);
            method.setText(UiStrings.instance.loginTitle);
            method.setTitle(UiStrings.instance.methodTitle);
            method.setLinkInfo(this.loginJson);
            method.items = this.formItems;
            method.enabled = this.enabled;
            // The background and the three icons come from the ResourceManager singleton for this
            // context, using the same drawable ids as the REGISTER branch.
            method.backgroundDrawable = ResourceManager.getInstance(this.context).getDrawable(2014, -1, -1);
            ResourceManager rm = ResourceManager.getInstance(this.context);
            method.setIcons(rm.getDrawable(1015, -1, -1), rm.getDrawable(1016, -1, -1), rm.getDrawable(1002, -1, -1));
            this.currentMethod = method;
        } else if (this.type == ViewKind.ACCOUNT.intValue()) {
            this.flags &= ViewKind.ACCOUNT.intValue() ^ -1;
            LoginAccountView method = new LoginAccountView(this.context);
            method.setText(UiStrings.instance.accountTitle);
            method.setTitle(UiStrings.instance.accountMethodTitle);
            method.setAccountInfo(this.accountJson);
            method.setRegisterInfo(this.registerJson);
            this.currentMethod = method;
        } else if (this.type == ViewKind.REGISTER.intValue()) {
            this.flags &= ViewKind.REGISTER.intValue() ^ -1;
            // Unlike the LOGIN branch, the title and text are empty, link info is null, viewKind
            // is set explicitly and the picker label is blanked.
            FormMethod method = new FormMethod(this.context, this.choices, "");
            method.setText("");
            method.setTitle(UiStrings.instance.methodTitle);
            method.setLinkInfo(null);
            method.items = this.formItems;
            method.viewKind = ViewKind.REGISTER;
            method.picker.label = "";
            method.backgroundDrawable = ResourceManager.getInstance(this.context).getDrawable(2014, -1, -1);
            ResourceManager rm = ResourceManager.getInstance(this.context);
            method.setIcons(rm.getDrawable(1015, -1, -1), rm.getDrawable(1016, -1, -1), rm.getDrawable(1002, -1, -1));
            this.currentMethod = method;
        }

        if (this.currentMethod != null) {
            // The no-argument a() runs before the view is added, so whatever it prepares is in
            // place when the method view joins the panel.
            this.currentMethod.a();
            LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The top margin spaces the method view from whatever sits above the panel.
            params.topMargin = Sizes.verticalMargin;
            addView(this.currentMethod, params);
        }

        // Register panels get no method list, so methodsView stays null for them.
        if (this.type != ViewKind.REGISTER.intValue()) {
            this.methodsView = new CViewMethods(this.context);
            this.methodsView.bdT = this.headerIcon;
            CViewMethods methodsView = this.methodsView;
            int flags1 = this.flags;
            // Only a positive mask is copied. A cleared mask of 0 leaves methodsView.e as CViewMethods
            // already holds it.
            if(flags1 > 0) {
                methodsView.e = flags1;
            }
            // Every kind gets a title whether or not its bit is set. Only rows whose bits are set
            // in e are added below.
            HashMap<Integer, String> titles = new HashMap<>();
            titles.put(ViewKind.LOGIN, UiStrings.instance.loginTitle);
            // A null or empty custom title falls back to the default one; REGISTER below works the
            // same way.
            if (UiStrings.instance.forgetPasswordTitle != null && !TextUtils.isEmpty(UiStrings.instance.forgetPasswordTitle)) {
                titles.put(ViewKind.FORGET_PASSWORD, UiStrings.instance.forgetPasswordTitle);
            } else {
                titles.put(ViewKind.FORGET_PASSWORD, UiStrings.instance.defaultForgetPasswordTitle);
            }
            titles.put(ViewKind.ACCOUNT, UiStrings.instance.accountTitle);
            if (UiStrings.instance.registerTitle != null && !TextUtils.isEmpty(UiStrings.instance.registerTitle)) {
                titles.put(ViewKind.REGISTER, UiStrings.instance.registerTitle);
            } else {
                titles.put(ViewKind.REGISTER, UiStrings.instance.defaultRegisterTitle);
            }
            titles.put(ViewKind.OTHER, UiStrings.instance.otherTitle);
            // Titles, icons and the list heading are written straight into the CViewMethods fields
            // g, h and i, which the row-building code below reads.
            methodsView.g = titles;
            HashMap<Integer, Drawable> icons = new HashMap<>();
            // All kinds share the one title icon.
            icons.put(ViewKind.LOGIN, this.iconDrawable);
            icons.put(ViewKind.FORGET_PASSWORD, this.iconDrawable);
            icons.put(ViewKind.ACCOUNT, this.iconDrawable);
            icons.put(ViewKind.REGISTER, this.iconDrawable);
            icons.put(ViewKind.OTHER, this.iconDrawable);
            methodsView.h = icons;
            methodsView.i = UiStrings.instance.methodListTitle;
            // Clears any children CViewMethods already holds, so the list contains only the
            // header, lines and rows added here.
            methodsView.removeAllViews();
            // With no kinds in the mask the whole list is hidden and nothing else is added.
            if (methodsView.e == ViewKind.NONE.intValue()) {
                methodsView.setVisibility(View.GONE);
            } else {
                // The header TextView is created fresh each time and shows the heading text i when
                // it is non-null.
                methodsView.bak = new TextView(methodsView.d);
                methodsView.bak.setTextColor(-13421773);
                methodsView.bak.setTextSize(Sizes.textSize);
                if (methodsView.i != null) {
                    String titlePanel = methodsView.i;
                    if (methodsView.bak != null) {
                        methodsView.bak.setText(titlePanel);
                    }
                }
                methodsView.bak.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        CViewMethods.bdR, CViewMethods.b);
                params1.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                params1.topMargin = CViewMethods.c;
                params1.leftMargin = DensityUtils.dipToPx(methodsView.d, 10.0f);
                methodsView.addView(methodsView.bak, params1);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, 1);
                // A 1 px line under the header, with the same top margin as the header.
                LinearLayout view1 = new LinearLayout(methodsView.d);
                view1.setBackgroundColor(-3419943);
                params2.topMargin = CViewMethods.c;
                methodsView.addView(view1, params2);
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // A white vertical container. Rows and their inset dividers go into view2, while
                // the header and the outer lines go directly into methodsView.
                LinearLayout view2 = new LinearLayout(methodsView.d);
                view2.setOrientation(LinearLayout.VERTICAL);
                view2.setBackgroundColor(Color.WHITE);
                methodsView.addView(view2, params3);
                // Bit test: e = 48 (16 | 32) adds only the REGISTER and OTHER rows. Rows always
                // follow the order LOGIN, ACCOUNT, REGISTER, FORGET_PASSWORD, OTHER. Only the last
                // three get a 1 px divider inset 10 dp above them.
                if (ViewKind.LOGIN.intValue() == (ViewKind.LOGIN.intValue() & methodsView.e)) {
                    // (X & e) == X is true only when every bit of X is also set in e. Each
                    // matching kind calls methodsView.a with view2 and that kind's value.
                    methodsView.a(view2, ViewKind.LOGIN.intValue());
                }
                if (ViewKind.ACCOUNT.intValue() == (ViewKind.ACCOUNT.intValue() & methodsView.e)) {
                    methodsView.a(view2, ViewKind.ACCOUNT.intValue());
                }
                if (ViewKind.REGISTER.intValue() == (ViewKind.REGISTER.intValue() & methodsView.e)) {
                    // The divider is added before its row, so it separates the REGISTER row from
                    // any row above it. The 10 dp left margin insets it from the edge.
                    LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, 1);
                    LinearLayout divider = new LinearLayout(methodsView.d);
                    divider.setBackgroundColor(-3419943);
                    params4.leftMargin = DensityUtils.dipToPx(methodsView.d, 10.0f);
                    view2.addView(divider, params4);
                    methodsView.a(view2, ViewKind.REGISTER.intValue());
                }
                // Same as the REGISTER block: an inset divider first, then the row for this kind.
                if (ViewKind.FORGET_PASSWORD.intValue() == (ViewKind.FORGET_PASSWORD.intValue() & methodsView.e)) {
                    LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, 1);
                    LinearLayout divider = new LinearLayout(methodsView.d);
                    divider.setBackgroundColor(-3419943);
                    params4.leftMargin = DensityUtils.dipToPx(methodsView.d, 10.0f);
                    view2.addView(divider, params4);
                    methodsView.a(view2, ViewKind.FORGET_PASSWORD.intValue());
                }
                // OTHER is checked last, so its row is always the bottom one in view2.
                if (ViewKind.OTHER.intValue() == (ViewKind.OTHER.intValue() & methodsView.e)) {
                    LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, 1);
                    LinearLayout divider = new LinearLayout(methodsView.d);
                    divider.setBackgroundColor(-3419943);
                    params4.leftMargin = DensityUtils.dipToPx(methodsView.d, 10.0f);
                    view2.addView(divider, params4);
                    methodsView.a(view2, ViewKind.OTHER.intValue());
                }
                // Full-width 1 px line closing the list.
                LinearLayout view = new LinearLayout(methodsView.d);
                view.setBackgroundColor(-3419943);
				LayoutParams params4 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 1);
				methodsView.addView(view, params4);
            }
            LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Added after currentMethod, so the list appears below the method view in this
            // vertical layout. On a hidden list it is still added but takes no space because it is
            // GONE.
            addView(this.methodsView, params);
        }
    }

    /**
     * Bundles the listener interfaces so one object can implement them all.
     */
    public interface PanelCallbacks extends CViewMethods.a, AbstractMethod.b, AbstractMethod.a, FormMethod.Listener {

	}
}
