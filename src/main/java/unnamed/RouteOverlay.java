/*
 * Route drawing on a map: add, remove, hide, show and zoom to fit.
 */
package unnamed;

public interface RouteOverlay {
    void addToMap();

    void removeFromMap();

    void hideOverlay();

    void showOverlay();

    void zoomToSpan();


}
