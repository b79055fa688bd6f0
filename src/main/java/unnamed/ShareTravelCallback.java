/*
 * Handles the share travel reply by showing the dialog data it carries.
 */
package unnamed;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.rollorder.mapi.sharetravel.ShareTravelResponse;

public final class ShareTravelCallback extends MapiCallback<HttpMapiResponse<ShareTravelResponse>> {
    final DispatchCardPresenter presenter;
    final RollOrderView view;

    public ShareTravelCallback(DispatchCardPresenter presenter, RollOrderView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final boolean success(HttpMapiResponse<ShareTravelResponse> response) {
        if (response == null || response.getContent() == null) {
            return false;
        }
        // The end point flag is read from the shared RollOrderManager order as it stands when the
        // reply arrives, not when the request was sent.
        view.showDialog(response.getContent().getDialogdto(), RollOrderManager.get().rollOrder.isShowEndPoint);
        return false;
    }

    @Override
    public final boolean failure(boolean netError, Object obj) {
        return false;
    }
}
