/*
 * Opens the address search screen so a saved address can be edited when its row's edit control is
 * clicked. It logs an event through the wallet service and builds an Intent with a config that
 * hides the star. The title and request code are chosen by the adapter's type, and the Intent also
 * carries the address's city and any coordinates. The screen is started for a result from the
 * adapter's activity, and the adapter's edit listener is then given the row's address id. The
 * click is recorded in finally.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorvalix.base.mode.AddressListInfo;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.biz.mine.more.activity.Configs;
import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommonAddressEditListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPoint;
    final AddressAdapter adapter;
    final AddressListInfo addressInfo;
    final int position;

    static {
        Factory factory = new Factory("CommonAddressAdapter.java", CommonAddressEditListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.more.adapter.CommonAddressAdapter$1", "android.view.View", "v", "", "void"), 113);
    }

    CommonAddressEditListener(AddressAdapter addressAdapter, AddressListInfo addressListInfo, int i) {
        this.adapter = addressAdapter;
        this.addressInfo = addressListInfo;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Stays 0 when the adapter type is none of 1, 2 or 3, so that result comes back with
        // request code 0.
        int requestCode = 0;
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
        try {
            ServiceLocator.getWalletService().trackEvent(this.adapter.mContext, "CYDZ_qt");
            Intent intent = new Intent();
            intent.setClassName(this.adapter.mContext, "com.lorvalix.order.activity.SearchDownAddressActivity");
            Configs configs = new Configs();
            configs.showStar = false;
            int titleRes;
            // Type 1 gets the home title and code 10099, type 2 the work title and 10098, and type
            // 3 the plain title and 10097. Any other type gets the plain title.
            if (this.adapter.type == 1) {
                titleRes = R.string.update_address_name_home;
                requestCode = 10099;
            } else if (this.adapter.type == 2) {
                titleRes = R.string.update_address_name_work;
                requestCode = 10098;
            } else if (this.adapter.type == 3) {
                titleRes = R.string.update_address_name;
                requestCode = 10097;
            } else {
                titleRes = R.string.update_address_name;
            }
            intent.putExtra("config", configs);
            intent.putExtra("isMyCommon", true);
            intent.putExtra("up_address", true);
            intent.putExtra("title", this.adapter.mContext.getResources().getString(titleRes));
            // The city name fills both the name field and the shown name of the city passed to the
            // search screen.
            BaseCityInfo cityInfo = new BaseCityInfo();
            cityInfo.city_name = this.addressInfo.cityName;
            cityInfo.cityId = this.addressInfo.cityId;
            cityInfo.showCityName = this.addressInfo.cityName;
            // Coordinates are held as strings, and each is sent only when non-empty. Non-numeric
            // text makes Double.parseDouble throw, and then no screen is started, although the
            // click is still recorded.
            if (!TextUtils.isEmpty(this.addressInfo.lat)) {
                intent.putExtra("lat", Double.parseDouble(this.addressInfo.lat));
            }
            if (!TextUtils.isEmpty(this.addressInfo.lon)) {
                intent.putExtra("lng", Double.parseDouble(this.addressInfo.lon));
            }
            intent.putExtra("addressName", this.addressInfo.addressDetail);
            intent.putExtra("cityInfo", cityInfo);
            this.adapter.activity.startActivityForResult(intent, requestCode);
            // Runs after the screen is launched. The id is read from the adapter's list at this
            // position, not from the address info stored in this listener.
            if (this.adapter.editListener != null) {
                this.adapter.editListener.onEdit(this.adapter.addressList.get(this.position).addressId);
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
