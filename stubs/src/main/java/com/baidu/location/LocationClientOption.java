/*
 * Stand-in for the Baidu Location SDK's LocationClientOption (com.baidu.location): how a
 * LocationClient locates; it keeps what it is given.
 */
package com.baidu.location;

public class LocationClientOption {
  public enum LocationMode {
    Hight_Accuracy,
    Battery_Saving,
    Device_Sensors
  }

  /**
   * Of these settings only scanSpan is read by this stub's LocationClient, which repeats a fix
   * when it is 1000 ms or more; mode, coordinate type and the address options change nothing here,
   * unlike Baidu's SDK, which applies them.
   */
  LocationMode locationMode = LocationMode.Hight_Accuracy;
  String coorType = "gcj02";
  int scanSpan;
  boolean isNeedAddress;
  boolean isNeedLocationDescribe;
  boolean isNeedLocationPoiList;
  boolean ignoreKillProcess = true;
  boolean ignoreCacheException = true;
  boolean locationNotify;
  boolean needDeviceDirect;

  public void setLocationMode(LocationMode mode) {
    this.locationMode = mode;
  }

  public void setCoorType(String coorType) {
    this.coorType = coorType;
  }

  public void setScanSpan(int scanSpan) {
    this.scanSpan = scanSpan;
  }

  public void setIsNeedAddress(boolean need) {
    this.isNeedAddress = need;
  }

  public void setIsNeedLocationDescribe(boolean need) {
    this.isNeedLocationDescribe = need;
  }

  public void setIsNeedLocationPoiList(boolean need) {
    this.isNeedLocationPoiList = need;
  }

  public void setIgnoreKillProcess(boolean ignore) {
    this.ignoreKillProcess = ignore;
  }

  public void SetIgnoreCacheException(boolean ignore) {
    this.ignoreCacheException = ignore;
  }

  public void setLocationNotify(boolean notify) {
    this.locationNotify = notify;
  }

  public void setNeedDeviceDirect(boolean need) {
    this.needDeviceDirect = need;
  }
}
