/*
 * Reacts to a tap in the city list by logging a tracking event named after the tapped city and
 * passing the city to SelectCityActivity.selectCity, wrapped in a BaseCityInfo.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ixratia.ucar.activity.flight.SelectCityActivity;
import com.lorvalix.base.mode.BaseCityInfo;

public final class CityItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCityActivity cityActivity;

    public CityItemClickListener(SelectCityActivity activity) {
        this.cityActivity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        City city = (City) parent.getAdapter().getItem(position);
        if (city != null) {
            // The event name is the fixed prefix plus the city name, so a city named Foo is logged
            // as XZCS_qtcs_Foo.
            ServiceLocator.getWalletService().trackEvent(this.cityActivity.context, "XZCS_qtcs_" + city.cityName);
        }
        this.cityActivity.selectCity(new BaseCityInfo(city));
    }
}
