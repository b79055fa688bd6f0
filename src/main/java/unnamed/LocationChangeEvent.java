package unnamed;

/**
 * A new map centre chosen on the search page.
 */
public class LocationChangeEvent {
    public double latitude;
    public double longitude;
    /** Whether the receiver should also look up the address of the new point. */
    public boolean updateAddress;
}
