package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.homepage.mapi.nearcar.NearCarResponse;

/**
 * 附近车辆的回调
 */
public final class NearCarCallback extends MapiCallback<HttpMapiResponse<NearCarResponse>> {
    /**
     * Both references are final, so each callback stays tied to the loader and listener it was
     * built with.
     */
    final NearByCarLoader.NearByCarListener listener;
    final NearByCarLoader owner;

    static {
        ELibrary.getLibrary().i1("OTIy");
    }

    public NearCarCallback(NearByCarLoader owner, NearByCarLoader.NearByCarListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    /**
     * Loading and toast are both off, so this request gives no visible feedback.
     */
    @Override
    public final boolean isShowLoading() {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return false;
    }

    @Override
    public final boolean success(HttpMapiResponse<NearCarResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean isValid, Object response) {
        return false;
    }
}
