package unnamed;

/**
 * Moves the home map to a point, for example the centre of a newly chosen city.
 */
public class MapCenterEvent {
    public double latitude;
    public double longitude;
    /** When set, the map moves without looking up the address of the new centre. */
    public boolean skipAddressRefresh;
}
