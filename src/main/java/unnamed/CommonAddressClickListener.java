/*
 * Turns a tapped common address into a NormalLocation, records it through LocationUtil and hands
 * it to the hosting CommonAddressWidget. The widget's isStart and isEnd flags decide whether the
 * location is also added or removed. A Bundle with the location and its BaseCityInfo then goes to
 * showOrderData, and the click is tracked in finally.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.lorvalix.base.mode.AddressListInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.order.fragment.CommonAddressWidget;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommonAddressClickListener implements View.OnClickListener {
    final AddressListInfo info;
    final CommonAddressAdapter adapter;

    @Override
    public void onClick(View view) {
        // Made before the try, so the finally block can track the click even when the body throws.
        JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
        try {
            NormalLocation location = new NormalLocation();
            location.name = this.info.address;
            location.address = this.info.addressDetail;
            location.lat = this.info.lat;
            location.lng = this.info.lon;
            location.city = this.info.cityName;
            location.cityId = this.info.cityId;
            location.cityPy = this.info.cityPy;
            location.addressId = this.info.addressId;
            location.poiId = this.info.poiId;
            location.poiCityCode = this.info.cityCode;
            LocationUtil.storeLocation(location);
            // These casts require the fragment to be a CommonAddressWidget. isStart wins when both
            // flags are set, and with neither flag only storeLocation runs.
            if (((CommonAddressWidget)this.adapter.fragment).isStart) {
                LocationUtil.addLocation(location);
            }
            else if (((CommonAddressWidget)this.adapter.fragment).isEnd) {
                LocationUtil.removeLocation(location);
            }
            Bundle data = new Bundle();

            location.recIndex = -3;
            location.subPoiSize = 0;
            data.putSerializable("location_select", location);

            // toCityInfo parses the copied lat and lon strings as doubles, so a missing or
            // non-numeric coordinate throws here.
            data.putSerializable("city_info", CommonAddressAdapter.toCityInfo(location));

            if ((adapter.fragment instanceof CommonAddressWidget)) {
                ((CommonAddressWidget)this.adapter.fragment).showOrderData(data);
            }
        } finally {
            ClickTrackAspect.getInstance().trackClick(joinPoint);
        }
    }

    CommonAddressClickListener(CommonAddressAdapter adapter, AddressListInfo addressListInfo) {
        this.adapter = adapter;
        this.info = addressListInfo;
    }

    static {
        // Built once at class load and shared by every click's join point.
        Factory factory = new Factory("CommonAddressForFragmentAdapter.java", CommonAddressClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.order.adapter.CommonAddressForFragmentAdapter$1", "android.view.View", "v", "", "void"), 79);
    }

    private static final JoinPoint.StaticPart clickPoint;
}
