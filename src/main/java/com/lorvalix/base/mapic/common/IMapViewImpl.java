/*
 * Wraps one of two map backends in a FrameLayout and forwards every MapViewDelegate call to it.
 * Each constructor reads the response type from CityContext once and builds the matching wrapper,
 * so the backend is fixed for the view's lifetime. onCreate forwards to the wrapper and only then
 * adds the wrapper's map view as a full-size child, so nothing is shown until it runs.
 */
package com.lorvalix.base.mapic.common;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvalix.base.mapic.amap.AMapViewWrapper;
import com.lorvalix.base.mapic.baidu.BdMapViewWrapper;

import unnamed.CityContext;
import unnamed.MapController;
import unnamed.MapViewDelegate;

/**
 * 地图图层代理类
 */
public class IMapViewImpl extends FrameLayout implements MapViewDelegate
 {
	/**
	 * defStyleAttr reaches only the FrameLayout; the wrapper gets the context and attributes
	 * alone.
	 */
	public IMapViewImpl(Context context, AttributeSet attrs,
			int defStyleAttr) {
		 super(context, attrs,defStyleAttr);
		// 2 selects the Baidu map, anything else the AMap one
		if(2 == CityContext.getInstance().responseType){
			mapWrapper = new BdMapViewWrapper(context,attrs);
		}else{
			mapWrapper = new AMapViewWrapper(context,attrs);
		}
	}

	public IMapViewImpl(Context context, AttributeSet attrs) {
		super(context, attrs);
		if(2 == CityContext.getInstance().responseType){
			mapWrapper = new BdMapViewWrapper(context,attrs);
		}else{
			mapWrapper = new AMapViewWrapper(context,attrs);
		}
	}
	
	
	/**
	 * Assigned in both constructors, so it is set before any delegate method runs.
	 */
	private MapViewDelegate mapWrapper;

	@Override
	public final MapController getMapDelegate() {
		return mapWrapper.getMapDelegate();
	}

	@Override
	public final View getMapView() {
		return mapWrapper.getMapView();
	}

	@Override
	public final void onCreate(Bundle arg0) {
		mapWrapper.onCreate(arg0);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		addView(this.mapWrapper.getMapView(), layoutParams);		
	}
	@Override
	public final void onResume() {
		mapWrapper.onResume();
	}

	@Override
	public final void onPause() {
		mapWrapper.onPause();
	}

	@Override
	public final void onDestroy() {
		mapWrapper.onDestroy();
	}

	@Override
	public final void onSaveInstanceState(Bundle arg0) {
		mapWrapper.onSaveInstanceState(arg0);
	}

}
