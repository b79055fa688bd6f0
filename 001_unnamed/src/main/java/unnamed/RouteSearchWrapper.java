package unnamed;

import android.content.Context;

import com.amap.api.services.route.RouteSearch;
import com.edog.ELibrary;

public final class RouteSearchWrapper implements MapRouteController {

    private RouteSearch routeSearch;
    Context context;
    static {
        ELibrary.getLibrary().i1("MTM0");
    }


    /**
     * The RouteSearch is bound to this context; the context is also kept for later use.
     */
    public RouteSearchWrapper(Context context) {
        RouteSearch search = new RouteSearch(context);
        routeSearch = search;
        this.context = context;
    }

    @Override
    public void zoomToBounds(LatLngBounds bounds) {

    }

    @Override
    public void setRouteListener(RouteListener listener) {

    }
}
