package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.homepage.mapi.indexbanner.IndexBannerResponse;

/**
 * Callback for the banner request; it keeps its presenter reachable for as long as this callback
 * is referenced.
 */
public final class IndexBannerCallback extends MapiCallback<HttpMapiResponse<IndexBannerResponse>> {
    final IndexBannerPresenter presenter;

    public IndexBannerCallback(IndexBannerPresenter paramIndexBannerPresenter) {
        super();
        this.presenter = paramIndexBannerPresenter;
    }

    /**
     * Every override in this class returns false, whatever the response or failure arguments are.
     */
    @Override
    public final boolean success(HttpMapiResponse<IndexBannerResponse> paramHttpMapiResponse) {
        return false;
    }

    @Override
    public final boolean failure(boolean paramBoolean, Object paramObject) {
        return false;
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
