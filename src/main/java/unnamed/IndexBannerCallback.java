/*
 * Handles the home banner answer requested by IndexBannerPresenter.refreshBanner. It saves the
 * mall version that the next request sends, marks the presenter loaded and works out the red-dot
 * flag. The flag goes to the MainMapActivity when that is the context; otherwise it is stored on
 * the presenter and pushed to its FlagView.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.homepage.activity.MainMapActivity;
import com.lorvalix.homepage.mapi.indexbanner.IndexBannerResponse;

public final class IndexBannerCallback extends MapiCallback<HttpMapiResponse<IndexBannerResponse>> {
    final IndexBannerPresenter presenter;

    public IndexBannerCallback(IndexBannerPresenter paramIndexBannerPresenter) {
        super();
        this.presenter = paramIndexBannerPresenter;
    }

    /**
     * Keeps the mall version for the next request and shows the message flag on the home screen
     * and in the drawer. A failure is not reported, as the request runs in the background.
     */
    @Override
    public final boolean success(HttpMapiResponse<IndexBannerResponse> paramHttpMapiResponse) {
        IndexBannerResponse content = paramHttpMapiResponse.getContent();
        // An empty body changes nothing: no version is saved and bannerLoaded stays as it was.
        if (content == null) {
            return true;
        }
        if (content.getVersionCode() != null) {
            PrefsUtils.putInt("key_mall_code", content.getVersionCode());
        }
        presenter.bannerLoaded = true;
        // The app-wide message flag is set first, so the red dot is on when the server asks for it
        // or there are new messages; a null value counts as false.
        PilotApp.setHaveMsg(Boolean.TRUE.equals(content.getIsHaveNew()));
        boolean flag = Boolean.TRUE.equals(content.getIsShowRedPoint()) || PilotApp.isHaveMsg();
        if (presenter.mContext instanceof MainMapActivity) {
            ((MainMapActivity) presenter.mContext).setShowRedDot(flag);
        } else {
            // showRedDot is updated only in this branch, so with a MainMapActivity context it
            // keeps its earlier value.
            presenter.showRedDot = flag;
            if (presenter.isViewAttached()) {
                ((FlagView) presenter.getView()).setShowRedDot(flag);
            }
        }
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return true;
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("OTQx");
    }
}
