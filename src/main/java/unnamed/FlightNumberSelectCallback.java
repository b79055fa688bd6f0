/*
 * Receives the flight picked in the flight list fragment. When the flight has both an arrival city
 * id and a name, the search activity finishes with the flight under flight_city and the start
 * date, formatted as yyyy-MM-dd, under flyDate.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ixratia.ucar.activity.flight.FlightSearchActivity;
import com.lorvalix.order.response.FlightInfoResponse;

import java.text.SimpleDateFormat;

public final class FlightNumberSelectCallback implements ResultCallback {

  final FlightSearchActivity activity;

  FlightNumberSelectCallback(FlightSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object data) {
    if (data instanceof FlightInfoResponse) {
      FlightInfoResponse getCityData = (FlightInfoResponse) data;
      // Any other result, or a flight without these city fields, leaves the activity open without
      // setting a result.
      if ((getCityData != null)
              && !TextUtils.isEmpty(getCityData.getArrCityId())
              && !TextUtils.isEmpty(getCityData.getArrCityName())) {
        Intent intent = new Intent();
        intent.putExtra("flight_city", getCityData);
        intent.putExtra("flyDate",
                new SimpleDateFormat("yyyy-MM-dd").format(FlightSearchActivity.getStartDate(activity)));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
      }
    }
  }
}
