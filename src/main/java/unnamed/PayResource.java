/*
 * Groups resource IDs used by the pay screens into nested classes by kind: strings, drawables,
 * colors, dimensions, layouts, view IDs and one animation. Each value is a fixed int literal
 * rather than a reference to R, so it names the intended resource only while it equals the ID the
 * build gives that resource. As compile-time constants they are copied into the classes that use
 * them, so a changed value takes effect only after those classes are compiled again.
 */
package unnamed;

/**
 * 
 * 与支付相关的资源ＩＤ，Drawable，layout，string
 */
public final class PayResource {
	/**
	 * String IDs, passed to methods such as getString; PayResultPoster shows pay_result_confirming
	 * and PayTask shows pay_zfb_error_des from here.
	 */
	public static final class StringRes{
		public static final int please_select_bankcard = 2131035226;
		public static final int get_authcode_success = 2131034653;
		public static final int myuser_recharge_network_error = 2131035029;
		public static final int myuser_recharge_failed_title = 2131035024;
		public static final int myuser_recharge_bankcard = 2131035017;
		/**
		 * The card list adapter reads these two card type texts through R.string, not through this
		 * class.
		 */
		public static final int myuser_creditcard = 2131034952;
		public static final int myuser_depositcard = 2131034957;
		/**
		 * Shown by PayResultPoster when the pay result status is 8000 or 6002.
		 */
		public static final int pay_result_confirming = 2131035162;
		public static final int pay_recharge_success = 2131035158;
		public static final int pay_amount_inupt_error1 = 2131035138;
		public static final int pay_trip_pay_now = 2131035168;
		public static final int pay_amount = 2131035137;
		/**
		 * pay_rmb_fuhao and rmb_fuhao below are two fields with different values; pick by name
		 * rather than treating them as the same text.
		 */
		public static final int pay_rmb_fuhao = 2131035166;
		public static final int pay_type_isrecommend = 2131035169;
		/**
		 * Shown as a toast by PayTask when the pay call throws SecurityException.
		 */
		public static final int pay_zfb_error_des = 2131035172;
		public static final int pay_yilian_pay_title = 2131035171;
		public static final int action_iknow = 2131034172;
		public static final int pay_jingdong_pay_title = 2131035148;
		public static final int about_call_phone_ = 2131034150;
		public static final int action_cancel = 2131034162;
		public static final int myuser_just_unbind_in_bindcardpage = 2131035003;
		public static final int delete_bankcard_info = 2131034449;
		public static final int dialog_btn_ok = 2131034458;
		public static final int action_delete = 2131034166;
		public static final int fast_payment_protocol = 2131034563;
		public static final int myuser_recharge_success = 2131035033;
		public static final int action_know = 2131034174;
		public static final int rmb_fuhao = 2131035280;
		public static final int pay_recharge_failed = 2131035156;
		public static final int action_fangqi = 2131034171;
		public static final int pay_not_installed_wx = 2131035152;
		public static final int please_mark_fastpay_protocol = 2131035223;
		public static final int input_verifycode_hint = 2131034706;
		public static final int action_sure = 2131034183;
	}
	
	/**
	 * Drawable IDs for setImageResource and similar calls.
	 */
	public static final class DrawableRes{
		public static final int bank_logo_default = 2130837609;
		public static final int myuser_button_disabled = 2130838085;
		/**
		 * Same name as a string constant, but a distinct field: DrawableRes.pay_recharge_failed
		 * and StringRes.pay_recharge_failed hold different values, so the class name decides which
		 * kind is meant.
		 */
		public static final int pay_recharge_failed = 2130838141;
		public static final int pay_recharge_success = 2130838142;
		public static final int icon_add = 2130837904;
		public static final int passenger_msg_selected = 2130838138;
		public static final int passenger_msg_unselected = 2130838139;
		public static final int yellow_button_selector = 2130838367;
	}
	
	/**
	 * Color resource IDs, not color values: they must be resolved through Resources before use as
	 * an ARGB color.
	 */
	public static final class ColorRes{
		public static final int color_26per = 2131361855;
	}
	
	/**
	 * Dimension resource IDs; the size itself comes from Resources, e.g. getDimensionPixelSize.
	 */
	public static final class DimenRes{
		public static final int dd_dimen_150px = 2131100215;
		public static final int dd_dimen_76px = 2131101392;
	}
	
	/**
	 * Layout IDs for LayoutInflater.inflate or setContentView.
	 */
	public static final class LayoutRes{
		public static final int keybroad_number_layout = 2130903304;
		public static final int fragment_verifycode_and_pay = 2130903273;
		public static final int pay_myuser_invite_layout = 2130903374;
		public static final int bankcard_list_item = 2130903150;
		public static final int base_loading_layout = 2130903154;
		public static final int bankcard_list_layout = 2130903151;
		public static final int pay_item_adapter = 2130903373;
		public static final int pay_recharge_result_layout = 2130903375;
		public static final int pay_checkout_layout = 2130903372;
	}
	
	/**
	 * View IDs, looked up with findViewById in an inflated layout.
	 */
	public static final class IdRes2{
		public static final int card_type = 2131427944;
		public static final int listview = 2131428067;
		public static final int bank_checkbox = 2131427947;
		public static final int webcontent = 2131427735;
		public static final int base_title = 2131427477;
		public static final int back_title = 2131427481;
		public static final int bank_swipe_layout = 2131427950;
		public static final int desc_tv = 2131428979;
		public static final int verify_code = 2131427711;
		public static final int input_layout = 2131428064;
		public static final int animation_view = 2131427956;
		public static final int bank_logo = 2131427940;
		public static final int resutl_tv = 2131428983;
		public static final int logo_iv = 2131428985;
		public static final int order_type_id = 2131428063;
		public static final int result_iv = 2131428981;
		public static final int keyboard_view = 2131427519;
		public static final int cutoff = 2131427948;
		public static final int pay_tv = 2131428978;
		public static final int privilege_name = 2131428987;
		public static final int fastpay_tip = 2131427954;
		public static final int bank_name = 2131427941;
		public static final int cutline_keyboard = 2131428495;
		public static final int delete_text = 2131427496;
		public static final int money_tv = 2131428984;
		public static final int share_title = 2131427739;
		public static final int bank_number = 2131427946;
		public static final int pay_logo_iv = 2131428977;
		public static final int balance = 2131427949;
		public static final int confirm_button = 2131427955;
		public static final int recharge_money = 2131428065;
		public static final int keyboard_layout = 2131427518;
		public static final int privilege_layout = 2131428986;
		public static final int rerecharge = 2131428989;
		public static final int checkbox_fastpay = 2131427952;
		public static final int privilege_value = 2131428988;
		public static final int get_verifycode = 2131428584;
		public static final int binded_layout_left = 2131427943;
		public static final int delete_button = 2131427884;
		public static final int order_status_value = 2131428062;
	}
	
	/**
	 * Animation resource IDs, such as for AnimationUtils.loadAnimation.
	 */
	public static final class AnimRes{
		public static final int animation_loading = 2130968586;
	}
}
