/*
 * Receives the cancel reasons from the server and passes their title and description list to
 * CanelOrderActivity.updateReasons. A null reply, or a reply without content, changes nothing, and
 * failures are ignored.
 */
package unnamed;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.rollorder.activity.CanelOrderActivity;
import com.lorvalix.rollorder.mapi.cancel.CancelResonResponse;

public final class CancelReasonCallback extends MapiCallback<HttpMapiResponse<CancelResonResponse>> {
    final CanelOrderActivity activity;

    public CancelReasonCallback(CanelOrderActivity paramCanelOrderActivity) {
        this.activity = paramCanelOrderActivity;
    }

    @Override
    public final boolean success(HttpMapiResponse<CancelResonResponse> paramHttpMapiResponse) {
        // The title and the list come from the same content object, so they are updated together
        // or not at all.
        if ((paramHttpMapiResponse != null) && (paramHttpMapiResponse.getContent() != null))
            CanelOrderActivity.updateReasons(this.activity, paramHttpMapiResponse.getContent().getTitle(), paramHttpMapiResponse.getContent().getDescList());
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }
}
