package unnamed;

/**
 * The start point an order screen wants the map to move to.
 */
public class LocationEvent {
    public double latitude;
    public double longitude;
    /** True when the point comes from a fresh location fix rather than a chosen address. */
    public boolean locateFlag;
}
