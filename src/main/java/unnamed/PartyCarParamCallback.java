package unnamed;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.homepage.activity.PartyCarActivity;
import com.lorvalix.homepage.mapi.partycarparam.PartyCarParamResponse;

import java.util.Calendar;

/**
 * Applies the server's party settings to the page: the hours ahead and the days offered, the tips
 * text that quotes them, and the start time shown.
 */
public final class PartyCarParamCallback extends MapiCallback<HttpMapiResponse<PartyCarParamResponse>> {
    final PartyCarActivity activity;

    public PartyCarParamCallback(PartyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }

    @Override
    public final boolean success(HttpMapiResponse<PartyCarParamResponse> response) {
        PartyCarParamResponse params = response != null ? response.getContent() : null;
        if (params == null || activity.isFinishing()) {
            return false;
        }
        // A value the server leaves out (0) keeps the page's default.
        if (params.getHourOffset() > 0) {
            PartyCarActivity.setHourOffset(activity, params.getHourOffset());
        }
        if (params.getDayRange() > 0) {
            PartyCarActivity.setDayRange(activity, params.getDayRange());
        }
        PartyCarActivity.getTipsText(activity).setText(String.format(activity.getString(R.string.party_tips),
                PartyCarActivity.getHourOffset(activity), PartyCarActivity.getDayRange(activity)));
        Calendar calendar = PilotApp.getTimestampCalendar();
        calendar.add(Calendar.HOUR_OF_DAY, PartyCarActivity.getHourOffset(activity));
        PartyCarActivity.showTime(activity, calendar.getTime());
        return false;
    }

    @Override
    public final boolean failure(boolean isNetError, Object response) {
        return false;
    }
}
