/*
 * Hands the passenger list from a response to the fragment's showHistory and does nothing on
 * failure.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.order.fragment.ChangePassengerFragment;
import com.lorvalix.order.mapi.changepassenger.ObtailPassengerResponse;

import java.util.ArrayList;

/**
 * Second passenger list callback; isShowLoading is not overridden, so the base class decides.
 */
public final class PassengerListCallbackB extends MapiCallback<HttpMapiResponse<ArrayList<ObtailPassengerResponse>>> {
    final ChangePassengerFragment fragment;

    static {
        // Runs once at class initialisation.
        ELibrary.getLibrary().i1("MTAxMQ==");
    }

    public PassengerListCallbackB(ChangePassengerFragment changePassengerFragment) {
        this.fragment = changePassengerFragment;
    }

    @Override
    public final boolean success(HttpMapiResponse<ArrayList<ObtailPassengerResponse>> response) {
        // The content goes over unchecked, so showHistory receives null when the response carries
        // none.
        fragment.showHistory(response.getContent());
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        // Both methods return false, as PassengerListCallback does, so the two classes behave
        // alike on every outcome.
        return false;
    }
}
