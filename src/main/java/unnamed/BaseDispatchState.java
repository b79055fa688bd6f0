/*
 * Keeps the dispatch map and pay controls in step with the shared roll order, then runs the
 * state-specific hooks. enter reads RollOrderManager's rollOrder and writes coordinates, markers
 * and controls straight into the presenter's DispatchFragement, so every state works on the same
 * fragment fields. Start coordinates must be resolved before the pickup marker is placed, and end
 * coordinates before the drop-off marker. OrderSession flags (iconLoaded, endIconLoaded,
 * routeDrawn) carry across calls and limit work that should happen only once per session.
 * Subclasses override reset to clear their own flags as well as initialized.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.rollorder.fragement.DispatchFragement;
import com.lorvalix.rollorder.model.RollOrderModel;

/**
 * Base for the dispatch screen states. enter rebuilds the shared map markers and pay controls
 * from the current roll order. It then calls onEnter once after construction or reset, and
 * onRefresh on every call.
 */
public abstract class BaseDispatchState {

	/**
	 * False until the first enter has run onEnter. reset puts it back to false, so the next enter
	 * calls onEnter again before onRefresh.
	 */
	public boolean initialized;

	public BaseDispatchState() {

		initialized = false;
	}

	public final void enter(DispatchContext context) {

		DispatchFragement dispatchFragement = context.getDispatchPresenter().dispatchFragment;
		// A parse failure of the start coordinates is printed and ignored, leaving pickupLatLng
		// as it was.
		try {
			// Both start fields must be non-null and non-empty. They are also copied into
			// upLatitude and upLongitude as a fallback for later calls. Example: startLat "31.2"
			// and startLon "121.5" give pickupLatLng (31.2, 121.5) and store both strings.
			if (null != RollOrderManager.getInstance().rollOrder.startLat && !"".equals(RollOrderManager.getInstance().rollOrder.startLat) && null != RollOrderManager.getInstance().rollOrder.startLon && !"".equals(RollOrderManager.getInstance().rollOrder.startLon)) {
				dispatchFragement.upLatitude = String.valueOf(RollOrderManager.getInstance().rollOrder.startLat);
				dispatchFragement.upLongitude = String.valueOf(RollOrderManager.getInstance().rollOrder.startLon);
				dispatchFragement.getDispatchPresenter().pickupLatLng = new CarInfo(Double.parseDouble(RollOrderManager.getInstance().rollOrder.startLat), Double.parseDouble(RollOrderManager.getInstance().rollOrder.startLon));
			} else {
				// Used when the order has no start coordinates: the strings saved by an earlier
				// enter rebuild pickupLatLng.
				if (!TextUtils.isEmpty(dispatchFragement.upLatitude) && !TextUtils.isEmpty(dispatchFragement.upLongitude)) {
					dispatchFragement.getDispatchPresenter().pickupLatLng = new CarInfo(Double.parseDouble(dispatchFragement.upLatitude), Double.parseDouble(dispatchFragement.upLongitude));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This parse is not inside a try. Non-numeric end coordinates propagate out of enter
		// before any hook runs.
		if (null != RollOrderManager.getInstance().rollOrder.endLat && !"".equals(RollOrderManager.getInstance().rollOrder.endLat) && null != RollOrderManager.getInstance().rollOrder.endLon && !"".equals(RollOrderManager.getInstance().rollOrder.endLon)) {
			double lat = Double.parseDouble(RollOrderManager.getInstance().rollOrder.endLat);
			double lon = Double.parseDouble(RollOrderManager.getInstance().rollOrder.endLon);
			// markerLatLng keeps its previous value when either end coordinate is null or empty.
			dispatchFragement.markerLatLng = new CarInfo(lat, lon);
		}
		// 司机标记点
		if (null == dispatchFragement.startMarker && dispatchFragement.isAdded() && !(1 == RollOrderManager.getInstance().rollOrder.dispatchFlag && -1 == RollOrderManager.getInstance().rollOrder.allotResult && (13 == RollOrderManager.getInstance().rollOrder.orderType || 7 == RollOrderManager.getInstance().rollOrder.orderType || 8 == RollOrderManager.getInstance().rollOrder.orderType)) && !(2 == RollOrderManager.getInstance().rollOrder.dispatchFlag && 2 == RollOrderManager.getInstance().rollOrder.allotResult && (13 == RollOrderManager.getInstance().rollOrder.orderType || 7 == RollOrderManager.getInstance().rollOrder.orderType || 8 == RollOrderManager.getInstance().rollOrder.orderType)) && !(2 == RollOrderManager.getInstance().rollOrder.dispatchFlag && -1 == RollOrderManager.getInstance().rollOrder.allotResult && (13 == RollOrderManager.getInstance().rollOrder.orderType || 7 == RollOrderManager.getInstance().rollOrder.orderType || 8 == RollOrderManager.getInstance().rollOrder.orderType)) && !(2 == RollOrderManager.getInstance().rollOrder.dispatchFlag && 1 == RollOrderManager.getInstance().rollOrder.allotResult && (12 == RollOrderManager.getInstance().rollOrder.orderType || 11 == RollOrderManager.getInstance().rollOrder.orderType || 13 == RollOrderManager.getInstance().rollOrder.orderType || 7 == RollOrderManager.getInstance().rollOrder.orderType || 8 == RollOrderManager.getInstance().rollOrder.orderType)) && !TextUtils.isEmpty(RollOrderManager.getInstance().rollOrder.driverInfo.lat) && !TextUtils.isEmpty(RollOrderManager.getInstance().rollOrder.driverInfo.lon)) {
			// Reached only once per fragment (startMarker null), while it is added, with non-empty
			// driver coordinates and none of the four excluded dispatchFlag/allotResult/orderType
			// combinations. Example: flag 2, allot 1, type 11 is excluded; flag 1, allot 1, type
			// 13 passes.
			CarInfo driverLatLng = new CarInfo(Double.parseDouble(RollOrderManager.getInstance().rollOrder.driverInfo.lat), Double.parseDouble(RollOrderManager.getInstance().rollOrder.driverInfo.lon));
			// The icon is decoded and scaled by 0.99 before the marker is added. The listener
			// given to loadPromotion only holds the fragment; what it does with the result happens
			// outside enter.
			Bitmap bitmap = BitmapFactory.decodeResource(PilotApp.getInstance().getResources(), R.drawable.car_map_icon);
			bitmap = ImageUtils.scaleBitmap(bitmap, (float) 0.99);
			dispatchFragement.startMarker = dispatchFragement.getMap().addIconMarker(bitmap, driverLatLng);
			LogUtils.logInfo("= setMainMarkerIcon call =");
			MarkerIconListener mainMarkerListener = new MarkerIconListener(dispatchFragement);
			PromotionManager.getInstance().loadPromotion(31, mainMarkerListener);
		}
		// 上车图片
		if (null != context && null != context.getDispatchPresenter() && null != RollOrderManager.getInstance().rollOrder) {
			RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
			// The pickup marker is placed at pickupLatLng, so the start-coordinate step above
			// must run first.
			if (dispatchFragement.endMarker == null && null != rollOrder && rollOrder.isShowPoint) {
				// endMarker holds the pickup icon at pickupLatLng. If the map is null, endMarker
				// stays null and the next enter tries again.
				Bitmap bitmap = BitmapFactory.decodeResource(dispatchFragement.getResources(), R.drawable.get_on_address_icon);
				if (dispatchFragement.getMap() != null) {
					dispatchFragement.endMarker = dispatchFragement.getMap().addMarker("上车地点", "上车地点", dispatchFragement.getDispatchPresenter().pickupLatLng, bitmap);
				}
			}
			try {
				// On every call the visibility follows isShowPoint. The marker is then moved to
				// the order's start coordinates, and a parse failure is printed rather than
				// thrown.
				if (dispatchFragement.endMarker != null) {
					if (!rollOrder.isShowPoint) {
						dispatchFragement.endMarker.setVisible(false);
					} else {
						dispatchFragement.endMarker.setVisible(true);
					}
				}
				if (dispatchFragement.endMarker != null && !TextUtils.isEmpty(RollOrderManager.getInstance().rollOrder.startLat) && !TextUtils.isEmpty(RollOrderManager.getInstance().rollOrder.startLon)) {
					CarInfo startLatLng = new CarInfo(Double.parseDouble(RollOrderManager.getInstance().rollOrder.startLat), Double.parseDouble(RollOrderManager.getInstance().rollOrder.startLon));
					dispatchFragement.endMarker.setPosition(startLatLng);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Nothing here sets iconLoaded, so this request repeats on every enter until something
			// else marks it as true.
			if (!OrderSession.getInstance().iconLoaded) {
				StartPointListener startListener = new StartPointListener(dispatchFragement);
				PromotionManager.getInstance().loadPromotion(32, startListener);
			}
		}

		// 设置下车地点
		if (null != context && null != context.getDispatchPresenter() && null != RollOrderManager.getInstance().rollOrder && null == dispatchFragement.pickupMarker && null != dispatchFragement.markerLatLng && RollOrderManager.getInstance().rollOrder.isShowPoint) {
			// The drop-off marker needs markerLatLng from the end-coordinate step, and it is created
			// once.
			Bitmap bitmap = BitmapFactory.decodeResource(dispatchFragement.getResources(), R.drawable.get_off_address_icon);
			// pickupMarker holds the drop-off icon at markerLatLng. With a null map it stays null,
			// so both the marker and the request below are retried on the next enter.
			if (dispatchFragement.getMap() != null) {
				dispatchFragement.pickupMarker = dispatchFragement.getMap().addMarker("下车地点", "下车地点", dispatchFragement.markerLatLng, bitmap);
			}
			if (!OrderSession.getInstance().endIconLoaded) {
				EndPointListener endListener = new EndPointListener(dispatchFragement);
				PromotionManager.getInstance().loadPromotion(33, endListener);
			}
		}
		// The second if overrides the first, so this block leaves visibility equal to isShowPoint
		// alone.
		if (null != context && null != context.getDispatchPresenter() && null != RollOrderManager.getInstance().rollOrder) {
			if (RollOrderManager.getInstance().rollOrder.isShowEndPoint) {
				context.setPickupMarkerVisible(true);
			} else {
				context.setPickupMarkerVisible(false);
			}
			if (RollOrderManager.getInstance().rollOrder.isShowPoint) {
				context.setPickupMarkerVisible(true);
			} else {
				context.setPickupMarkerVisible(false);
			}
		}

		// This block runs last and decides the final visibility: isShowEndPoint && isShowPoint.
		// Example: isShowEndPoint false and isShowPoint true end as hidden.
		if (RollOrderManager.getInstance().rollOrder.isShowEndPoint) {
			if (RollOrderManager.getInstance().rollOrder.isShowPoint) {
				context.setPickupMarkerVisible(true);
			} else {
				context.setPickupMarkerVisible(false);
			}
		} else {
			context.setPickupMarkerVisible(false);
		}

		// Zooms to the span between the pickup marker (endMarker) and the drop-off marker
		// (pickupMarker). Setting routeDrawn limits this to once per OrderSession.
		if (RollOrderManager.getInstance().rollOrder.isShowEndPoint && RollOrderManager.getInstance().rollOrder.isShowPoint && (!OrderSession.getInstance().routeDrawn) && (-1 == RollOrderManager.getInstance().rollOrder.allotResult) && (13 == RollOrderManager.getInstance().rollOrder.orderType || 7 == RollOrderManager.getInstance().rollOrder.orderType || 8 == RollOrderManager.getInstance().rollOrder.orderType) && null != dispatchFragement.endMarker && null != dispatchFragement.pickupMarker) {
			CarInfo startLatLng = dispatchFragement.endMarker.getPosition();
			CarInfo endLatLng = dispatchFragement.pickupMarker.getPosition();
			LatLngBounds latLngBounds = new LatLngBounds(startLatLng, endLatLng);

			// The route controller is created on first need with the fragment as its listener, and
			// reused afterwards.
			if (dispatchFragement.routeController == null) {
				dispatchFragement.routeController = MapSdkFactory.getInstance().createRouteController(0, dispatchFragement.getActivity());
				dispatchFragement.routeController.setRouteListener(dispatchFragement);
			}
			dispatchFragement.routeController.zoomToBounds(latLngBounds);
			OrderSession.getInstance().routeDrawn = true;
		}
		// payMode 4 together with isPayer shows pay and hides the three card controls. Otherwise
		// nothing is hidden, and offline pay is shown only while the card pager is visible.
		if (RollOrderManager.getInstance().rollOrder.payMode == 4 && RollOrderManager.getInstance().rollOrder.isPayer) {
			dispatchFragement.setPayVisible(true);
			dispatchFragement.cardFragment.setPayOfflineVisible(false);
			dispatchFragement.cardFragment.setRecommitVisible(false);
			dispatchFragement.cardFragment.setCardPagerVisible(false);
		} else {
			if (dispatchFragement.cardFragment != null && dispatchFragement.cardFragment.isCardPagerVisible()) {
				dispatchFragement.cardFragment.setPayOfflineVisible(true);
			}
		}


		// Runs after every marker is added, so the pickup icon ends up drawn above the others.
		if (dispatchFragement.endMarker != null) {
			dispatchFragement.endMarker.setToTop();
		}

		// initialized is set only after onEnter returns, so if onEnter throws, the next enter runs
		// onEnter again.
		if (!initialized) {
			onEnter(context);
			initialized = true;
		}
		onRefresh(context);
	}

	public void reset() {

		initialized = false;
	}

	public abstract void onEnter(DispatchContext context);

	public abstract void onRefresh(DispatchContext context);
}
