/*
 * Handles a tap on a hot city in the flight city picker: it logs a wallet-service event named
 * after the city, then hands the city, wrapped as a BaseCityInfo, to the activity's selectCity.
 */
package unnamed;

import com.ixratia.ucar.activity.flight.SelectCityActivity;
import com.lorvalix.base.mode.BaseCityInfo;

public final class SelectCityHotCityClickListener implements HotCityAdapter.OnHotCityClickListener {
    final SelectCityActivity cityActivity;

    public SelectCityHotCityClickListener(SelectCityActivity activity) {
        this.cityActivity = activity;
    }

    @Override
    public final void onCityClick(City city) {
        // The "XZCS_rmcs_" prefix counts hot-city picks separately; the city is assumed non-null.
        ServiceLocator.getWalletService().trackEvent(this.cityActivity.context, "XZCS_rmcs_" + city.cityName);
        this.cityActivity.selectCity(new BaseCityInfo(city));
    }
}
