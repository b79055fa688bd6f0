/*
 * Stand-in for the AMap Location SDK's AMapLocationClient (com.amap.api.location): the device's
 * locator. Once started it hands a fix (see AMapLocation) to its listener on the main thread, and
 * again every interval of its option until stopped.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
  private final Context context;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private AMapLocationClientOption option = new AMapLocationClientOption();
  private AMapLocationListener listener;
  private boolean started;
  private final Runnable locate = new Runnable() {
    @Override
    public void run() {
      if (!started) {
        return;
      }
      if (listener != null) {
        listener.onLocationChanged(new AMapLocation("gps"));
      }
      handler.postDelayed(this, option.interval);
    }
  };

  public AMapLocationClient(Context context) {
    this.context = context;
  }

  public void setLocationOption(AMapLocationClientOption option) {
    if (option != null) {
      this.option = option;
    }
  }

  public void setLocationListener(AMapLocationListener listener) {
    this.listener = listener;
  }

  /** Starts locating, or asks for a fix now when already started. */
  public void startLocation() {
    started = true;
    handler.removeCallbacks(locate);
    handler.post(locate);
  }

  public void stopLocation() {
    started = false;
    handler.removeCallbacks(locate);
  }

  public void onDestroy() {
    stopLocation();
    listener = null;
  }
}
