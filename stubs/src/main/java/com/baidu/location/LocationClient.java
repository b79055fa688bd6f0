/*
 * Stand-in for the Baidu Location SDK's LocationClient (com.baidu.location): the device's locator.
 * It keeps the context and the option the app sets; once started it hands a fix (see BDLocation)
 * to its listeners on the main thread, again every scan span of its option (when it is 1000 ms or
 * more) until stopped, and on each requestLocation.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
  private final Context context;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private LocationClientOption option = new LocationClientOption();
  private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
  private boolean started;
  private final Runnable locate = new Runnable() {
    @Override
    public void run() {
      if (!started) {
        return;
      }
      BDLocation fix = new BDLocation();
      for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
        listener.onReceiveLocation(fix);
      }
      if (option.scanSpan >= 1000) {
        handler.postDelayed(this, option.scanSpan);
      }
    }
  };

  public LocationClient(Context context) {
    this.context = context;
  }

  public void setLocOption(LocationClientOption option) {
    if (option != null) {
      this.option = option;
    }
  }

  public void registerLocationListener(BDLocationListener listener) {
    if (listener != null && !listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public void start() {
    if (!started) {
      started = true;
      handler.post(locate);
    }
  }

  public void stop() {
    started = false;
    handler.removeCallbacks(locate);
  }

  /** Asks a started client for a fix now. */
  public int requestLocation() {
    if (!started) {
      return 1;
    }
    handler.removeCallbacks(locate);
    handler.post(locate);
    return 0;
  }
}
