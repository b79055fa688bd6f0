/*
 * Requests the home banner and message flags; IndexBannerCallback writes the results back into
 * bannerLoaded and showRedDot.
 */
package unnamed;

import android.content.Context;

import com.edog.ELibrary;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.homepage.mapi.indexbanner.IndexBannerRequest;

public final class IndexBannerPresenter<V extends FlagView> extends BasePresenter<V> {
    boolean bannerLoaded = false;
    public boolean showRedDot;
    private PilotApp app = PilotApp.getInstance();

    public IndexBannerPresenter(Context ctx) {
        super(ctx);
    }

    /**
     * Asks for the home banner and message flags, sending the mall version already known.
     */
    public final void refreshBanner() {
        IndexBannerRequest request = new IndexBannerRequest();
        // Sends back the version that IndexBannerCallback saved under key_mall_code, or 0 before
        // any answer has stored one.
        request.setVersionCode(PrefsUtils.getInt("key_mall_code", 0));
        MapiRequestDispatcher.send(mContext, request, new IndexBannerCallback(this));
    }

    static {
        ELibrary.getLibrary().i1("OTQw");
    }
}
