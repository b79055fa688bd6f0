/*
 * Feeds the popup request's answer into a PopupDataHolder, then notifies an optional
 * PopupCallback. Failures are absorbed, and the request runs without a loading indicator or toast.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.homepage.mapi.mainpopup.PopupResponse;

final class PopupRequestCallback extends MapiCallback<HttpMapiResponse<PopupResponse>> {
    final PopupDataHolder holder;
    final PopupDataHolder.PopupCallback callback;

    @Override
    public final boolean success(HttpMapiResponse<PopupResponse> response) {
        // The content may be null, in which case fill clears the sections.
        holder.fill(response.getContent());
        // With a null callback the holder is only filled.
        if (callback != null) {
            callback.onPopupDone();
        }
        return true;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        // Nothing pops up; the home page stays as it is.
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

    PopupRequestCallback(PopupDataHolder holder, PopupDataHolder.PopupCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    static {
        ELibrary.getLibrary().i1("OTc4");
    }
}
