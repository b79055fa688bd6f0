/*
 * Handles the server reply to a flight number search. Any non-null content first saves the
 * searched keyword to history and reloads it. The reply then branches on the number of flights: an
 * empty list shows nothing, one flight can finish the screen at once, and several flights open the
 * FlightNumberInfoFragment picker or the overtime tip. failure does nothing here, and isShowToast
 * returns true.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixratia.ucar.activity.flight.FlightNumberInfoFragment;
import com.ixratia.ucar.activity.flight.FlightSearchActivity;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.order.response.FlightInfoResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class FlightNumberQueryCallback extends MapiCallback<HttpMapiResponse<ArrayList<FlightInfoResponse>>> {
  final FlightSearchActivity activity;
  final String keyword;

  public FlightNumberQueryCallback(FlightSearchActivity activity, String keyword) {
    this.activity = activity;
    this.keyword = keyword;
  }

  @Override
  public final boolean success(HttpMapiResponse<ArrayList<FlightInfoResponse>> result) {
    // The keyboard is hidden before the content is checked, even when the reply has no content.
    activity.hideInputMethod();
    if (result != null && result.getContent() != null) {
      ArrayList<FlightInfoResponse> list = result.getContent();
      // The keyword is recorded only for a reply with content.
      HistoryStorage.saveValue(keyword, activity.context, "flighthistory");
      FlightSearchActivity.reloadHistory(activity);
      // One flight: it is returned directly when its arrival time passes checkAfterNow and it is
      // served. Otherwise the picker fragment or the overtime tip is shown. A null item passes
      // both checks and ends without a result.
      if (list.size() > 0 && list.size() == 1) {
        FlightInfoResponse getCityData = list.get(0);
        if ((getCityData == null) || FlightSearchActivity.checkAfterNow(getCityData.getArrDateTime())) {
          if (getCityData == null || getCityData.isServ()) {
            // If the arrival city id or name is missing, no result is set and the search screen
            // stays open.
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
          } else {
            // 航班不提供服务
            Bundle bundle = new Bundle();
            // A flight that is not served still goes to the picker as a one-item list, and
            // FlightNumberSelectCallback handles whatever is chosen there.
            bundle.putSerializable("flight_list", list);
            bundle.putSerializable("flyDate", activity.startDate);
            activity.showFragment(-1, FlightNumberInfoFragment.class, bundle, new FlightNumberSelectCallback(activity));
          }
        } else {
          activity.showTipDialog(activity.getString(R.string.flight_number_over_time));
        }
      } else if (list.size() > 1) {
        // Only the last flight's arrival time is checked. If it fails, the overtime tip replaces
        // the picker for the whole list.
        if (FlightSearchActivity.checkAfterNow(list.get(list.size() - 1).getArrDateTime())) {
          Bundle bundle = new Bundle();
          bundle.putSerializable("flight_list", list);
          bundle.putSerializable("flyDate", activity.startDate);
          activity.showFragment(-1, FlightNumberInfoFragment.class, bundle, new FlightNumberSelectCallback(activity));
        } else {
          activity.showTipDialog(activity.getString(R.string.flight_number_over_time));
        }
      }
    }
    return false;
  }

  @Override
  public final boolean failure(boolean networkError, Object error) {
    return false;
  }

  @Override
  public final boolean isShowToast() {
    return true;
  }
}
