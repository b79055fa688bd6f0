package unnamed;

/**
 * SDK-neutral view of a map's centre and zoom level.
 */
public interface MapStatusProvider {
    CarInfo getCenter();
    float getZoom();
}
