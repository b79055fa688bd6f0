/*
 * Handles the reply to a boarding position change. The server message is shown with an OK button.
 * On success, the shared OrderSession flag needModifyPosition is cleared and the view is
 * refreshed.
 */
package unnamed;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.rollorder.mapi.position.ModifyBoardPositionResponse;

public final class ModifyPositionCallback extends MapiCallback<HttpMapiResponse<ModifyBoardPositionResponse>> {
    final DispatchCardPresenter presenter;
    final RollOrderView view;

    public ModifyPositionCallback(DispatchCardPresenter presenter, RollOrderView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final boolean success(HttpMapiResponse<ModifyBoardPositionResponse> response) {
        // A missing response or body shows nothing.
        if (response == null || response.getContent() == null) {
            return false;
        }
        view.showMessage(response.getContent().getMsg(), "确定");
        // When the server reports no success, the flag stays set and the view is not refreshed.
        if (response.getContent().isSuccess()) {
            OrderSession.get().needModifyPosition = false;
            view.refresh();
            LogUtils.logInfo("onRoll modifyBoardPosition");
        }
        return false;
    }

    @Override
    public final boolean failure(boolean netError, Object obj) {
        return false;
    }
}
