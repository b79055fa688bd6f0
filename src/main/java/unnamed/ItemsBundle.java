/*
 * Pairs a list of SubPoiInfo items with one CarInfo in public, mutable fields.
 */
package unnamed;

import java.util.List;

public final class ItemsBundle {
    public List<SubPoiInfo> items;
    public CarInfo accountInfo;
}
