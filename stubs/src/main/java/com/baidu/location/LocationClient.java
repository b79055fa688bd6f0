/*
 * Stand-in for the Baidu Location SDK's LocationClient (com.baidu.location): the device's locator.
 * It keeps the context and the option the app sets.
 */
package com.baidu.location;

import android.content.Context;

public final class LocationClient {
  private final Context context;
  private LocationClientOption option = new LocationClientOption();

  public LocationClient(Context context) {
    this.context = context;
  }

  public void setLocOption(LocationClientOption option) {
    if (option != null) {
      this.option = option;
    }
  }
}
