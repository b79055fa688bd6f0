package unnamed;

/**
 * SDK-neutral view of a map's centre and zoom level.
 */
public interface MapStatusProvider {
    LatLng2 getCenter();
    float getZoom();
}
