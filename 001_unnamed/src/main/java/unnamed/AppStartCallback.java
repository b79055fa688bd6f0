package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.homepage.mapi.appstart.AppStartResponse;

/**
 * Result handler for the app-start request. It shows neither a loading indicator nor a toast.
 */
public final class AppStartCallback extends MapiCallback<HttpMapiResponse<AppStartResponse>> {
    final AppStartHelper helper;

    static {
        // Runs once, when the class is first loaded, before any instance is built.
        ELibrary.getLibrary().i1("OTIx");
    }

    public AppStartCallback(AppStartHelper helper) {
        this.helper = helper;
    }

    @Override
    public final boolean isShowLoading() {
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return false;
    }

    @Override
    public final boolean success(HttpMapiResponse<AppStartResponse> response) {
        return false;
    }

    @Override
    public final boolean failure(boolean isValid, Object response) {
        return false;
    }
}
