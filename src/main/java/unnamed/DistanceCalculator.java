/*
 * Map-variant interface that gives the distance between two CarInfo points.
 */
package unnamed;

public interface DistanceCalculator {

    /**
     * 计算2点间的距离*/
    double calculateDistance(CarInfo p1, CarInfo p2);
}
