/*
 * Route-result callback holding a CreateOrderPresenter and the icon it was made for. onRouteResult
 * receives the RouteInfo but takes no action on it.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mode.CustomIconInfo;
import com.lorvalix.base.mode.RouteInfo;

final class CustomIconRouteCallback implements PilotRouteHelper.RouteCallback {
    final CreateOrderPresenter presenter;
    final CustomIconInfo icon;

    CustomIconRouteCallback(CreateOrderPresenter presenter, CustomIconInfo icon) {
        this.presenter = presenter;
        this.icon = icon;
    }

    @Override
    public final void onRouteResult(RouteInfo routeInfo) {

    }


    static {
        ELibrary.getLibrary().i1("OTQ4");
    }
}
