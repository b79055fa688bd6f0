/*
 * Hands the popup holder's completion to ServingOrderPresenter.onPopupLoaded, which reads the
 * loaded answer from popupHelper.
 */
package unnamed;

import com.edog.ELibrary;

/**
 * Popup completion callback; ServingOrderPresenter creates one for itself during construction.
 */
final class ShareRewardListener implements PopupDataHolder.PopupCallback {
    final ServingOrderPresenter presenter;

    ShareRewardListener(ServingOrderPresenter paramServingOrderPresenter) {
        this.presenter = paramServingOrderPresenter;
    }

    @Override
    public final void onPopupDone() {
        // A detached view or finishing activity makes this a no-op.
        presenter.onPopupLoaded();
    }

    static {
        ELibrary.getLibrary().i1("OTYw");
    }
}
