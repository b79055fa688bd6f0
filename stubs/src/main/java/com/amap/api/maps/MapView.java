/*
 * Stand-in for the AMap SDK's MapView (com.amap.api.maps): a plain FrameLayout that holds an AMap
 * built from its options, so layouts and code can create it. It renders no tiles, only a plain
 * background colour, so the map's area shows.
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
    setBackgroundColor(0xFFCFE3C8);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    map = new AMap(null);
    setBackgroundColor(0xFFCFE3C8);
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

  /** Like the SDK's map surface, it takes all the room it is offered, also under wrap_content. */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
    super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
  }

  /** Touches on the view reach the map's touch listener. */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    map.touched(event);
    return super.dispatchTouchEvent(event);
  }
}
