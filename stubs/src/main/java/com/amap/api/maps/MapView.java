/*
 * Stand-in for the AMap SDK's MapView (com.amap.api.maps): a plain FrameLayout that holds an AMap
 * built from its options, so layouts and code can create it. It renders no tiles.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
  private final AMap map;

  public MapView(Context context) {
    this(context, (AMapOptions) null);
  }

  public MapView(Context context, AMapOptions options) {
    super(context);
    map = new AMap(options);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    map = new AMap(null);
  }

  public AMap getMap() {
    return map;
  }

  public void onCreate(Bundle savedInstanceState) {}

  public void onResume() {}

  public void onPause() {}

  public void onDestroy() {
    removeAllViews();
  }

  public void onSaveInstanceState(Bundle outState) {}

  /** Touches on the view reach the map's touch listener. */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    map.touched(event);
    return super.dispatchTouchEvent(event);
  }
}
