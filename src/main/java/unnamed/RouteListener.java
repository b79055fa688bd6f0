/*
 * Callback that receives a route search result.
 */
package unnamed;

public interface RouteListener {
    void onRouteResult(RouteResult result);
}
