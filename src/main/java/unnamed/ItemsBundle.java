package unnamed;

import java.util.List;

/**
 * Same shape as SettleInfo; both fields start null.
 */
public final class ItemsBundle {
    public List<PoiInfo2> items;
    public CarInfo accountInfo;
}
