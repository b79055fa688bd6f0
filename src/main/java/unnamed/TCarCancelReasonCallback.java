/*
 * Passes the cancel-reason response to TCarCanelOrderActivity.showReasons as a title and a
 * description list.
 */
package unnamed;

import com.cytavia.rollorder.activity.TCarCanelOrderActivity;
import com.cytavia.rollorder.mapi.cancel.TCarCancelReasonResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

public final class TCarCancelReasonCallback extends MapiCallback<HttpMapiResponse<TCarCancelReasonResponse>> {

    public TCarCancelReasonCallback(TCarCanelOrderActivity tcarcanelorderactivity)
    {
        activity = tcarcanelorderactivity;
    }

    @Override
    public final boolean failure(boolean networkError, Object obj)
    {
        return false;
    }

    @Override
    public final boolean success(HttpMapiResponse<TCarCancelReasonResponse> httpmapiresponse)
    {
        // Nothing is shown when the response or its content is null. Failure does nothing as well.
        if(httpmapiresponse != null && httpmapiresponse.getContent() != null)
            TCarCanelOrderActivity.showReasons(activity, httpmapiresponse.getContent().getTitle(), httpmapiresponse.getContent().getDescList());
        return false;
    }

    final TCarCanelOrderActivity activity;
}
