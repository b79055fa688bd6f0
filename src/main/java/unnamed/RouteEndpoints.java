/*
 * Gives the start and end points of a route as CarInfo.
 */
package unnamed;

public interface RouteEndpoints {
    CarInfo getStartPoint();

    CarInfo getEndPoint();
}
