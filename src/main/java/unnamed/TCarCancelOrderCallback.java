/*
 * Handles the reply to the cancel-order request from TCarCanelOrderActivity and asks the base
 * callback to show loading and toasts.
 */
package unnamed;

import com.ixratia.ucar.pilot.R;
import com.cytavia.rollorder.activity.TCarCanelOrderActivity;
import com.cytavia.rollorder.mapi.cancel.TCarCancelOrderResponse;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.lorvalix.base.mapi.HttpMapiResponse;

/**
 * On cancel success, shows a toast, sends a tracking event, then runs CancelOrderFinishRunnable on
 * the activity handler.
 */
public final class TCarCancelOrderCallback extends MapiCallback<HttpMapiResponse<TCarCancelOrderResponse>> {

    public TCarCancelOrderCallback(TCarCanelOrderActivity tcarcanelorderactivity)
    {
        activity = tcarcanelorderactivity;
    }

    @Override
    public final boolean failure(boolean networkError, Object obj)
    {
        return false;
    }

    @Override
    public final boolean isShowLoading()
    {
        return true;
    }

    @Override
    public final boolean isShowToast()
    {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<TCarCancelOrderResponse> httpmapiresponse)
    {
        // A null response skips the toast, the tracking event and the delayed runnable.
        if(httpmapiresponse != null)
        {
            activity.showToast(activity.getString(R.string.wait_cancel_success));
            TalkingDataAppCpa.onCustEvent9();
            // The runnable is posted on the activity's handler to run 1000 ms later, after the
            // toast has been shown.
            activity.handler.postDelayed(new CancelOrderFinishRunnable(this), 1000L);
        }
        return false;
    }

    final TCarCanelOrderActivity activity;
}
