/*
 * Read-only view of a location fix: city, district, latitude and longitude.
 */
package unnamed;

public interface LocationInfo {
    String getCity();

    double getLatitude();

    double getLongitude();

    String getDistrict();
}
