/*
 * Routes roll order broadcasts by intent action to the presenter's dispatch fragment, reading any
 * payload from the msg extra as JSON. A login error ends the flow, and a status change or recharge
 * posts a delayed re-query on the activity handler. A driver location update writes new
 * coordinates into the shared RollOrderModel and re-dispatches, and a marketing push builds a web
 * popup inside the fragment. A null intent or an unknown action does nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.rollorder.model.RollOrderModel;

import org.json.JSONException;
import org.json.JSONObject;

final class RollOrderReceiver extends BroadcastReceiver {

	final PositionSwitchPresenter presenter;

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			if ("com.ixratia.ACTION_ROLL_ORDER_ERROR_LOGIN".equals(action)) {
				PositionSwitchPresenter presenter = this.presenter;
				LogUtils.logDebug("ACTION_ROLL_ORDER_ERROR_LOGIN");
				presenter.dispatchFragment.finishFlow();
			} else if ("com.ixratia.ACTION_ROLL_ORDER_STATUS".equals(action)) {
				PositionSwitchPresenter presenter = this.presenter;
				// The fragment caches the last orderState. With "4" cached, a message holding "4"
				// returns below with no re-query, while "5" replaces the cache and the re-query is
				// posted. An absent key reads as "", and an empty msg or unparsable JSON skips the
				// check and still posts the re-query.
				String message = intent.getStringExtra("msg");
				LogUtils.logDebug(message);
				LogUtils.logDebug("订单状态发生改变ACTION_ROLL_ORDER_STATUS");
				if (!TextUtils.isEmpty(message)) {
					try {
						JSONObject json = new JSONObject(message);
						// an unchanged order state needs no refresh
						if (presenter.dispatchFragment.orderState
								.equals(json.optString("orderState", ""))) {
							return;
						}

						presenter.dispatchFragment.orderState = json
								.optString("orderState", "");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				// The re-query runs one second later on the activity handler's thread, not inside
				// onReceive.
				presenter.activity.handler.postDelayed(
						new OrderStatusRefresh(presenter), 1000L);
			} else if ("com.ixratia.ACTION_ROLL_ORDER_RECHARGE".equals(action)) {
				PositionSwitchPresenter presenter = this.presenter;
				LogUtils.logDebug("订单状态发生改变ACTION_ROLL_ORDER_RECHARGE");
				// Recharge has no payload check and always posts its re-query after 100 ms.
				presenter.activity.handler.postDelayed(
						new RechargeRefresh(presenter), 100L);
			} else if ("com.ixratia.ACTION_ROLL_ORDER_LATLNG".equals(action)) {
				PositionSwitchPresenter presenter = this.presenter;
				try {
					RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
					LogUtils.logDebug("司机位置已经更改");
					if (!TextUtils.isEmpty(intent.getStringExtra("msg"))) {
						JSONObject json = new JSONObject(
								intent.getStringExtra("msg"));
						String orderId = json.optString("orderId", "");
						// Updates for any order other than the one in OrderSession, or updates
						// arriving before the model has driver info, are dropped without a
						// re-dispatch.
						if (rollOrder != null
								&& rollOrder.driverInfo != null
								&& !TextUtils.isEmpty(orderId)
								&& orderId.equals(OrderSession.orderId)) {
							// the coordinate keys depend on the map in use
							if (CityContext.getInstance().responseType == 1) {
								// A missing or blank key leaves the previous coordinate in place,
								// so one coordinate can change without the other.
								if (json.optString("lat") != null
										&& !json.optString("lat").trim().equals("")) {
									rollOrder.driverInfo.lat = json.optString("lat");
								}

								if (json.optString("lon") != null
										&& !json.optString("lon").trim().equals("")) {
									rollOrder.driverInfo.lon = json.optString("lon");
								}
							} else if (CityContext.getInstance().responseType == 2) {
								if (json.optString("blat") != null
										&& !json.optString("blat").trim().equals("")) {
									rollOrder.driverInfo.lat = json.optString("blat");
								}

								if (json.optString("blon") != null
										&& !json.optString("blon").trim().equals("")) {
									rollOrder.driverInfo.lon = json.optString("blon");
								}
							}

							// Any other responseType changes no coordinate, yet the log and
							// dispatchByAllotResult below still run.
							LogUtils.logDebug("专车司机位置已经更改："
									+ json.toString() + " curMap "
									+ CityContext.getInstance().responseType);
							presenter.dispatchFragment.getDispatchPresenter().dispatchByAllotResult();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("com.ixratia.ACTION_PUSHMARKET".equals(action)) {
				PositionSwitchPresenter presenter = this.presenter;
				try {
					LogUtils.logDebug("弹出H5窗口");
					if (!TextUtils.isEmpty(intent.getStringExtra("msg"))) {
						JSONObject json = new JSONObject(
								intent.getStringExtra("msg"));
						// getDouble, getInt and getString throw on a missing or mistyped key, and
						// the catch at the end turns that into a skipped popup.
						float transparency = (float) json.getDouble("transparency");
						int windowType = json.getInt("windowtype");
						String contentUrl = json.getString("contenturl");
						int orderState = json.getInt("orderstate");
						String orderId = json.getString("orderid");
						// The payload is kept in OrderInfo fields as they stand: contenturl in
						// dispatchTime, transparency in distance, orderstate in status and
						// windowtype in rollCount.
						OrderInfo orderInfo = new OrderInfo();
						orderInfo.dispatchTime = contentUrl;
						orderInfo.distance = transparency;
						orderInfo.status = orderState;
						orderInfo.rollCount = windowType;
						orderInfo.orderid = orderId;
						// One dialog is created per fragment and reused by later pushes.
						if (presenter.dispatchFragment.popupWindow == null) {
							presenter.dispatchFragment.popupWindow = new PushMarketingDialog(
									presenter.dispatchFragment);
						}

						// The popup appears only when the push is for the current session order.
						if (OrderSession.orderId.equals(orderId)) {
							PushMarketingDialog dialog = presenter.dispatchFragment.popupWindow;
							dialog.context = dialog.fragment.getActivity();
							dialog.orderInfo = orderInfo;
							FrameLayout container = (FrameLayout) dialog.fragment
									.getView()
									.findViewById(R.id.pushmarket);
							// Earlier popup content is cleared before the new view is added.
							if (container.getChildCount() > 0) {
								dialog.clearPushMarket();
							}

							LayoutInflater inflater = LayoutInflater
									.from(dialog.fragment.getActivity());
							View view;
							// windowtype 1 picks the small layout; every other value picks the big
							// one.
							if (orderInfo.rollCount == 1) {
								view = inflater.inflate(
										R.layout.dialog_wait_result_pushmarket_small,
										null);
							} else {
								view = inflater.inflate(
										R.layout.dialog_wait_result_pushmarket_big,
										null);
							}

							View background = view
									.findViewById(R.id.popwindowlayout);
							background.setBackgroundColor(Color
									.parseColor("#000000"));
							// Opacity is 255 times transparency, truncated, so 0.5 gives 127 and
							// 1.0 gives 255.
							background.getBackground().setAlpha(
									(int) (255.0F * dialog.orderInfo.distance));
							// Taps on the backdrop and on the close button both go to the dialog's
							// own click handler.
							background.setOnClickListener(dialog);
							dialog.pushMarketView = view
									.findViewById(R.id.dialogwindow);
							dialog.closeButton = (ImageView) view
									.findViewById(R.id.closebutton);
							dialog.closeButton.setOnClickListener(dialog);
							dialog.webView = (WebView) view
									.findViewById(R.id.webcontent);
							dialog.webView.getSettings().setJavaScriptEnabled(
									true);
							dialog.webView.getSettings().setDomStorageEnabled(
									true);
							dialog.webView.getSettings()
									.setBuiltInZoomControls(false);
							dialog.webView.getSettings().setAllowContentAccess(
									true);
							dialog.webView.getSettings()
									.setAllowFileAccessFromFileURLs(false);
							dialog.webView.loadUrl(orderInfo.dispatchTime);
							dialog.webView.setWebViewClient(dialog.webViewClient);
							dialog.webView.setWebChromeClient(dialog.chromeClient);
							// The popup scales from a tenth of its size to full size about its own
							// centre over 300 ms, speeding up as it grows.
							Animation animation = new ScaleAnimation(0.1F,
									1.0F, 0.1F, 1.0F, 1, 0.5F, 1, 0.5F);
							animation.setInterpolator(new AccelerateInterpolator());
							animation.setDuration(300L);
							dialog.pushMarketView.startAnimation(animation);
							container.addView(view);
							WebView webView = dialog.webView;
							// drop the bridge that older WebViews expose to scripts
							if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB
									&& Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
								webView.removeJavascriptInterface("searchBoxJavaBridge_");
							}
						}
					}
				} catch (Exception e) {
					// Any failure here, from JSON parsing to a missing view, is printed and the
					// rest of the popup setup is abandoned.
					e.printStackTrace();
				}
			}
		}

	}

	RollOrderReceiver(PositionSwitchPresenter presenter) {
		this.presenter = presenter;
	}
}
