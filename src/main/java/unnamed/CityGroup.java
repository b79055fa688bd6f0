/*
 * Airports of one city: its id, 0 until set, and its stations.
 */
package unnamed;

public final class CityGroup {
    public int cityId;
    public Station[] stations;

    public CityGroup() {
        this.cityId = 0;
    }
}
