/*
 * Adapts the Baidu map SDK's MapView to the app's MapViewDelegate, in the same shape as the AMap
 * wrapper. The context-only and coordinate constructors turn off rotate and overlook gestures, the
 * scale bar and the zoom buttons before creating the view. The coordinate constructor also sets
 * the starting map status to the given point and zoom. getMapDelegate limits zoom to levels 4
 * through 21 and wraps the BaiduMap in a new BaiduMapController on each call. The lifecycle
 * methods pass the host's calls straight to the SDK view.
 */
package com.lorvalix.base.mapic.baidu;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import unnamed.BaiduMapController;
import unnamed.MapController;
import unnamed.MapViewDelegate;

public class BdMapViewWrapper extends FrameLayout implements MapViewDelegate {

    private MapView baiduMapView;
    private Context context;

    @Override
    public final View getMapView() {
        return baiduMapView;
    }

    public BdMapViewWrapper(Context context) {

        super(context);
        this.context = context;
        if (baiduMapView == null) {
            BaiduMapOptions options = new BaiduMapOptions();
            options.rotateGesturesEnabled(false);
            options.overlookingGesturesEnabled(false);
            // 关闭比例尺控件
            options.scaleControlEnabled(false);
            // 缩放按钮
            options.zoomControlsEnabled(false);
            baiduMapView = new MapView(this.context, options);
        }
    }

    public BdMapViewWrapper(Context context, double latitude, double longitude, float zoom) {
        super(context);
        this.context = context;
        if (baiduMapView == null) {
            BaiduMapOptions options = new BaiduMapOptions();
            options.rotateGesturesEnabled(false);
            options.overlookingGesturesEnabled(false);
            // 关闭比例尺控件
            options.scaleControlEnabled(false);
            // 缩放按钮
            options.zoomControlsEnabled(false);
            // This is only a second name for the same options object, so the gesture and control
            // settings above still apply.
            BaiduMapOptions baiduMapOptions = options;

            MapStatus.Builder builder = new MapStatus.Builder();
            // This sets the starting view only; for example, zoom 15 at 31.2, 121.5 opens centred
            // there. The 4 to 21 zoom limit is applied later, by getMapDelegate.
            builder.zoom(zoom).target(new LatLng(latitude, longitude));
            baiduMapOptions.mapStatus(builder.build());
            baiduMapView = new MapView(this.context, baiduMapOptions);
        }
    }

    public BdMapViewWrapper(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.context = context;
        if (baiduMapView == null) {
            // Views inflated from XML skip the options block above, so gestures and controls keep
            // what the attributes or SDK defaults give.
            baiduMapView = new MapView(this.context, attrs);
        }
    }

    public BdMapViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        this.context = context;
        if (baiduMapView == null) {
            baiduMapView = new MapView(this.context, attrs);
        }
    }

    @Override
    public final MapController getMapDelegate() {

        BaiduMapController mapDelegate = null;
        if (null != baiduMapView) {
            BaiduMap baiduMap = baiduMapView.getMap();
            // Runs on every getMapDelegate call against the same BaiduMap, with a maximum of 21
            // and a minimum of 4, so zoom requests outside that range are held to the nearer
            // bound.
            baiduMap.setMaxAndMinZoomLevel(21, 4);
            mapDelegate = new BaiduMapController(baiduMap);
        }
        // A new controller is returned each time, and null only while baiduMapView is null.
        return mapDelegate;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 为了实现baiduMapView的生命周期,与activity的生命周期一致,这里会调用activity对应函数
        if (null != baiduMapView) {
            // Unlike the AMap view, the Baidu view's onCreate also takes the context that every
            // constructor here stores.
            baiduMapView.onCreate(context, savedInstanceState);
        }
    }

    @Override
    public final void onResume() {
        if (null != baiduMapView) {
            baiduMapView.onResume();
        }
    }

    @Override
    public final void onPause() {
        if (null != baiduMapView) {
            baiduMapView.onPause();
        }
    }

    @Override
    public final void onDestroy() {
        if (null != baiduMapView) {
            baiduMapView.onDestroy();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (null != baiduMapView) {
            baiduMapView.onSaveInstanceState(outState);
        }
    }

}
