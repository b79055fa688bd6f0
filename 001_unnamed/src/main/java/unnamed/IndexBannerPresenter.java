package unnamed;

import android.content.Context;

import com.edog.ELibrary;
import com.lorvalix.base.application.PilotApp;

public final class IndexBannerPresenter<V extends FlagView> extends BasePresenter<V> {
    boolean bannerLoaded = false;
    public boolean loading;
    /**
     * Captured once when the presenter is constructed, not looked up again on each use.
     */
    private PilotApp app = PilotApp.getInstance();

    public IndexBannerPresenter(Context ctx) {
        super(ctx);
    }

    public final void refreshBanner() {
    }

    static {
        ELibrary.getLibrary().i1("OTQw");
    }
}
