/*
 * Reads the OrderDetailEntry extra "orderDetailInfo" and finishes at once when it is absent.
 * Otherwise it fills the two address labels, preferring the detailed position text and falling
 * back to the start or end point name when that is empty. It then builds a map view centred on the
 * pickup point, marks the pickup and, if there is a drop-off coordinate, the drop-off and a path
 * between them. The activity's resume, pause and destroy calls are passed on to the map view, each
 * guarded by a null check.
 */
package com.lorvalix.biz.mine.trip.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.trip.mode.OrderDetailEntry;

import java.util.ArrayList;
import java.util.List;

import unnamed.CarInfo;
import unnamed.MapController;
import unnamed.MapSdkFactory;
import unnamed.MapViewDelegate;
import unnamed.TripMapCloseClickListener;

/**
 * A trip's route on the map: the pickup and drop-off points of the OrderDetailEntry passed as
 * "orderDetailInfo", joined by the path, with both addresses written below.
 */
public class TripMapActivity extends BaseActivity {

    /**
     * Zoom level the map opens at, centred on the pickup point.
     */
    private static final float DEFAULT_ZOOM = 14.141077F;

    /**
     * Stays null when onCreate finishes early without an order, which is why each lifecycle
     * override checks it.
     */
    private MapViewDelegate mapView;
    /**
     * May be null even when mapView exists; all marker and path drawing is then skipped.
     */
    private MapController map;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_map);
        initTitle(R.string.trip_map_title);
        findViewById(R.id.back_title).setOnClickListener(new TripMapCloseClickListener(this));
        OrderDetailEntry order = (OrderDetailEntry) getIntent().getSerializableExtra("orderDetailInfo");
        // Without an order there is nothing to draw, so the activity finishes before any map view
        // is created.
        if (order == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.trip_map_start)).setText(TextUtils.isEmpty(order.boardPositionDetail) ? order.startpoint : order.boardPositionDetail);
        ((TextView) findViewById(R.id.trip_map_end)).setText(TextUtils.isEmpty(order.offPositionDetail) ? order.endPoint : order.offPositionDetail);

        CarInfo start = new CarInfo(order.boardLat, order.boardLon);
        // Built in every case but used only when both drop-off coordinates are non-zero; a zero in
        // either one goes to the else branch.
        CarInfo end = new CarInfo(order.offLat, order.offLon);
        mapView = MapSdkFactory.getInstance().createMapLifecycleAtCenter(0, this, start, DEFAULT_ZOOM);
        mapView.onCreate(savedInstanceState);
        map = mapView.getMapDelegate();
        RelativeLayout container = (RelativeLayout) findViewById(R.id.trip_map_layout);
        // Index 0 makes the map the first child, so whatever trip_map_layout already holds is
        // drawn above it. The view is added before the null check, so it appears even without a
        // controller.
        container.addView(mapView.getMapView(), 0, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        if (map == null) {
            return;
        }
        map.setTrafficEnabled(false);
        // Overlays are cleared before drawing, so only this trip's markers and path remain.
        map.clearOverlays();
        map.addMarkerById(R.drawable.trip_map_start, start);
        List<CarInfo> points = new ArrayList<CarInfo>();
        points.add(start);
        // A trip that ended before reaching a drop-off point has only its pickup to show.
        if (order.offLat != 0 && order.offLon != 0) {
            map.addMarkerById(R.drawable.trip_map_end, end);
            points.add(end);
            // The multiplication comes first: on a 1080-pixel-wide screen, 1080 * 3 = 3240 and
            // 3240 / 8 = 405, whereas 3 / 8 in integer arithmetic would be 0.
            map.drawPath(points, getResources().getDisplayMetrics().widthPixels * 3 / 8);
        } else {
            // With only the pickup point there is no path to fit, so the map is just centred on
            // it.
            map.setCenter(start);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The map view is torn down before the base class, the reverse of onCreate, where
        // super.onCreate runs first.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
