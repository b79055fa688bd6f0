package unnamed;

import com.lorvalix.homepage.activity.PartyCarActivity;

import java.util.Date;

/**
 * Receives the start time picked in the date wheel and shows it on the form.
 */
public final class PartyCarTimeCallback implements ResultCallback {
    final PartyCarActivity activity;

    public PartyCarTimeCallback(PartyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object data) {
        if (data instanceof Date) {
            PartyCarActivity.showTime(activity, (Date) data);
        }
    }
}
