/*
 * Stand-in for the Baidu Map SDK's MapView (com.baidu.mapapi.map): a plain FrameLayout that holds a
 * BaiduMap built from its options, so layouts and code can create it. It renders no tiles, only a
 * plain background colour, so the map's area shows.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
  private final BaiduMap map;

  public MapView(Context context) {
    this(context, (BaiduMapOptions) null);
  }

  public MapView(Context context, BaiduMapOptions options) {
    super(context);
    map = new BaiduMap(options);
    setBackgroundColor(0xFFCFE3C8);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    map = new BaiduMap(null);
    setBackgroundColor(0xFFCFE3C8);
  }

  public final BaiduMap getMap() {
    return map;
  }

  public void onCreate(Context context, Bundle savedInstanceState) {}

  public final void onResume() {}

  public final void onPause() {}

  public final void onDestroy() {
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
