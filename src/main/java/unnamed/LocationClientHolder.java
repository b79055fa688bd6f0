/*
 * Builds a Baidu LocationClient for the given context and applies one set of options:
 * high-accuracy mode, bd09ll coordinates and a fix every 3000 ms, with address, place description
 * and POI list in the results.
 */
package unnamed;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public final class LocationClientHolder {
    private LocationClient locationClient = null;
    private Object lock = new Object();
    private LocationClientOption clientOption;

    public LocationClientHolder(Context context) {
        synchronized (this.lock) {
            if (locationClient == null) {
                locationClient = new LocationClient(context);
                if (clientOption == null) {
                    clientOption = new LocationClientOption();
                    clientOption
                            .setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度
                    clientOption.setCoorType("bd09ll");//bd09ll 百度经纬度
                    clientOption.setScanSpan(3000);//3秒定位一次
                    clientOption.setIsNeedAddress(true);//返回的定位结果包含地址信息
                    clientOption.setIsNeedLocationDescribe(true);//位置语义化描述信息
                    clientOption.setNeedDeviceDirect(false);//不返回设备方向
                    clientOption.setLocationNotify(false);
                    clientOption.setIgnoreKillProcess(true);
                    clientOption.setIsNeedLocationDescribe(true);//位置语义化描述信息
                    clientOption.setIsNeedLocationPoiList(true);//定位结果中将包含POI信息
                    clientOption.SetIgnoreCacheException(false);
                }
                // The options take effect through setLocOption; the client is only configured
                // here, not started.
                locationClient.setLocOption(clientOption);
            }
        }
    }
}
