/*
 * Handles the reply to the cancel-order request. A reply with content shows a success toast,
 * reports a TalkingData custom event and, one second later, runs FinishOrderTask on the activity's
 * handler. Failures return false and do nothing else, and isShowToast returns true.
 */
package unnamed;

import com.ixratia.ucar.pilot.R;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.rollorder.activity.CanelOrderActivity;

public final class CancelOrderCallback extends MapiCallback<HttpMapiResponse<Object>> {
    final CanelOrderActivity activity;

    public CancelOrderCallback(CanelOrderActivity paramCanelOrderActivity) {
        this.activity = paramCanelOrderActivity;
    }

    @Override
    public final boolean success(HttpMapiResponse<Object> paramHttpMapiResponse) {
        if ((paramHttpMapiResponse != null) && (paramHttpMapiResponse.getContent() != null)) {
            this.activity.showToast(this.activity.getString(R.string.wait_cancel_success));
            TalkingDataAppCpa.onCustEvent9();
            // Posting instead of running directly puts 1000 ms between the toast and the event
            // plus finish performed by FinishOrderTask.
            this.activity.handler.postDelayed(new FinishOrderTask(this), 1000L);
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
