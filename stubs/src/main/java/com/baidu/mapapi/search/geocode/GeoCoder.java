/*
 * Stand-in for the Baidu Search SDK's GeoCoder (com.baidu.mapapi.search.geocode): what is at a
 * point. There is no geocoding server here, so a reverse geocode answers from its point: the
 * address is the point itself, and the places are ten spots within 200 m of it (see core.Places);
 * the answer reaches the listener on the main thread.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;

public class GeoCoder {
  private OnGetGeoCoderResultListener listener;

  private GeoCoder() {}

  public static GeoCoder newInstance() {
    return new GeoCoder();
  }

  public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
    this.listener = listener;
  }

  public boolean reverseGeoCode(ReverseGeoCodeOption option) {
    String address = String.format(java.util.Locale.US, "%.6f,%.6f", option.location.latitude, option.location.longitude);
    final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, address,
        Places.around(option.location, 200, "附近地点", address, 0, 10, 10));
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onGetReverseGeoCodeResult(result);
        }
      }
    });
    return true;
  }
}
