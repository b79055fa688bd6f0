/*
 * One part of a route, implemented per map variant.
 */
package unnamed;

public interface RouteStep {

    int getDistance(); // 这一步的距离

    int getDuration();// 这一步的预计花费的时间
}
