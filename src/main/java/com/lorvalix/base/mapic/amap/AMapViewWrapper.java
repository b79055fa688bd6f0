/*
 * Adapts the AMap SDK MapView to the app's MapViewDelegate, so callers use a map through that
 * interface. Each constructor creates the SDK view once, either from XML attributes or with a
 * starting camera at a given latitude, longitude and zoom. getMapView returns the raw view, which
 * this FrameLayout does not add as its own child. getMapDelegate wraps the view's AMap in a new
 * AMapWrapper on every call. The lifecycle methods forward the host's create, resume, pause, save
 * and destroy calls to the SDK view.
 */
package com.lorvalix.base.mapic.amap;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

import unnamed.AMapWrapper;
import unnamed.MapController;
import unnamed.MapViewDelegate;

public class AMapViewWrapper extends FrameLayout implements MapViewDelegate {

    private MapView amapView;
    private Context context;

    public AMapViewWrapper(Context context) {

        super(context);
        this.context = context;
        if (amapView == null) {
            amapView = new MapView(this.context);
        }
    }

    /**
     * The camera sits at the given point with the given zoom, and tilt and bearing are both 0. The
     * Double coordinates are unboxed, so a null latitude or longitude throws.
     */
    public AMapViewWrapper(Context context, Double latitude, Double longitude, float zoom) {

        super(context);
        if (amapView == null) {
            AMapOptions amapOptions = new AMapOptions();
            CameraPosition cameraPosition = new CameraPosition(new LatLng(latitude, longitude), zoom, 0, 0);
            amapOptions.camera(cameraPosition);
            amapView = new MapView(context, amapOptions);
        }
    }

    public AMapViewWrapper(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.context = context;
        if (amapView == null) {
            amapView = new MapView(this.context, attrs);
        }
    }

    public AMapViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        this.context = context;
        if (amapView == null) {
            amapView = new MapView(this.context, attrs);
        }
    }

    @Override
    public final MapController getMapDelegate() {

        // A new wrapper is built on each call, so callers should keep the one they get. The result
        // is null only while amapView is null.
        AMapWrapper mapDelegate = null;
        if (null != amapView) {
            AMap aMap = amapView.getMap();
            mapDelegate = new AMapWrapper(aMap);
        }
        return mapDelegate;
    }

    @Override
    public final View getMapView() {
        return amapView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 为了实现amapView的生命周期,与activity的生命周期一致,这里会调用activity对应函数
        if (null != amapView) {
            // The saved bundle may be null on a first creation and is passed through unchanged.
            amapView.onCreate(savedInstanceState);
        }
    }

    @Override
    public final void onResume() {
        if (null != amapView) {
            amapView.onResume();
        }
    }

    @Override
    public final void onPause() {
        if (null != amapView) {
            amapView.onPause();
        }
    }

    @Override
    public final void onDestroy() {
        if (null != amapView) {
            amapView.onDestroy();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (null != amapView) {
            // The SDK writes its own state into the host's outState, and that bundle comes back
            // later through onCreate.
            amapView.onSaveInstanceState(outState);
        }
    }
}
