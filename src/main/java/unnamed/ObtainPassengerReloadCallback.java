/*
 * Callback for fetching a ChangeTCarPassengerFragment's saved passengers again. It behaves as
 * ObtainPassengerCallback does: success passes the answer's passenger list to showHistory, and
 * failure changes nothing.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.order.fragement.ChangeTCarPassengerFragment;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.order.mapi.changepassenger.ObtailPassengerResponse;

import java.util.ArrayList;

public final class ObtainPassengerReloadCallback extends MapiCallback<HttpMapiResponse<ArrayList<ObtailPassengerResponse>>> {
    final ChangeTCarPassengerFragment fragment;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTkz");
    }

    public ObtainPassengerReloadCallback(ChangeTCarPassengerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Success shows the history on the fragment; both handlers return false.
     */
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }

    public final boolean success(HttpMapiResponse<ArrayList<ObtailPassengerResponse>> response) {
        // The answer's content reaches showHistory unchecked, so a null content is passed along as
        // null.
        fragment.showHistory(response.getContent());
        return false;
    }
}
