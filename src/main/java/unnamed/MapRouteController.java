/*
 * Per-map route control: sets the route listener and zooms to bounds.
 */
package unnamed;

public interface MapRouteController {

    void setRouteListener(RouteListener listener);

    void zoomToBounds(LatLngBounds bounds);

}
