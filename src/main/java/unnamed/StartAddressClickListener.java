/*
 * Handles the dialog for changing the pickup address. The left button does nothing. The right
 * button opens SearchUpAddressActivity for the order's start city, centred on the current start
 * point, with the result returned to the dispatch card fragment.
 */
package unnamed;

import android.content.Intent;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.biz.mine.more.activity.Configs;
import com.lorvalix.order.activity.SearchUpAddressActivity;
import com.lorvalix.rollorder.fragement.DispatchCardFragement;
import com.lorvalix.rollorder.model.RollOrderModel;

public final class StartAddressClickListener extends DialogCallback {
    final DispatchCardPresenter presenter;
    final RollOrderModel model;

    public StartAddressClickListener(DispatchCardPresenter presenter, RollOrderModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void onLeftButtonClick(int index) {
    }

    @Override
    public final void onRightButtonClick(int index) {
        // The search page shows a clickable star on the right and lets the user change the city.
        Configs configs = new Configs();
        configs.showStar = true;
        configs.starClickable = true;
        configs.starAtLeft = false;
        configs.cityClickable = true;

        // startCityId must be an integer string, otherwise Integer.parseInt throws before the null
        // check.
        City city = CityManager.CityManagerHolder.getInstance().getCity(Integer.parseInt(model.startCityId));
        if (city == null) {
            ((BaseActivity) presenter.mContext).showToast("获得城市信息失败");
            return;
        }

        Intent intent = new Intent(presenter.mContext, SearchUpAddressActivity.class);
        BaseCityInfo cityInfo = new BaseCityInfo();
        cityInfo.city_name = city.cityName;
        cityInfo.cityId = model.startCityId;
        cityInfo.city_lat = Double.parseDouble(model.startLat);
        cityInfo.city_lng = Double.parseDouble(model.startLon);
        cityInfo.showCityName = city.cityName;
        intent.putExtra("cityInfo", cityInfo);
        intent.putExtra("title", presenter.mContext.getString(R.string.select_start_title_cn));
        intent.putExtra("up_address", true);
        intent.putExtra("lat", cityInfo.city_lat);
        intent.putExtra("lng", cityInfo.city_lng);
        intent.putExtra("isStart", true);
        // poi_name is never set on cityInfo here, so this extra carries whatever BaseCityInfo
        // starts with.
        intent.putExtra("address", cityInfo.poi_name);
        intent.putExtra("cityListType", 14);
        intent.putExtra("custom_address", false);
        intent.putExtra("config", configs);
        // The activity is started from the fragment, so the fragment's onActivityResult receives
        // request code 10111, which the receiving code must match; with no attached view, nothing
        // opens.
        if(presenter.isViewAttached()) {
            ((DispatchCardFragement) presenter.getView()).startActivityForResult(intent, 10111);
        }
    }
}
