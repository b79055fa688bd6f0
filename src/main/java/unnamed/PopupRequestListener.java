/*
 * Map tap listener holding a ServingOrderPresenter and a PopupRequest. Neither setOnTapListener
 * nor onTap acts on its argument or on the objects it holds.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.homepage.mapi.mainpopup.PopupRequest;

final class PopupRequestListener
        implements MapTapListener {
    final ServingOrderPresenter presenter;
    final PopupRequest request;

    PopupRequestListener(ServingOrderPresenter presenter, PopupRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void setOnTapListener(LocationInfo paramLocationInfo) {
    }

    @Override
    public final void onTap() {
    }

    static {
        ELibrary.getLibrary().i1("OTU5");
    }
}
