package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.application.PilotApp;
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

    /**
     * Keeps what the start answer says for later pages: the service phone, the dispatch countdown,
     * the H5 site, the DNS fallback address and whether parameters are enciphered.
     */
    @Override
    public final boolean success(HttpMapiResponse<AppStartResponse> response) {
        AppStartResponse start = response.getContent();
        if (start == null) {
            return true;
        }
        if (!TextUtils.isEmpty(start.getServicePhone())) {
            PrefsUtils.putString("key_server_phone", start.getServicePhone());
        }
        if (!TextUtils.isEmpty(start.getCountDownSec())) {
            PrefsUtils.putString("key_countdown_sec", start.getCountDownSec());
        }
        if (!TextUtils.isEmpty(start.getWebsite())) {
            PilotApp.setWebDomain(start.getWebsite());
        }
        if (!TextUtils.isEmpty(start.getDefaultIp())) {
            PilotApp.setDefaultIp(start.getDefaultIp());
        }
        if (start.getEncrypty() != null) {
            PrefsUtils.putBoolean("isEntrypt", start.getEncrypty());
        }
        return true;
    }

    /**
     * Silent: the values kept from an earlier start stay.
     */
    @Override
    public final boolean failure(boolean networkError, Object response) {
        return true;
    }
}
