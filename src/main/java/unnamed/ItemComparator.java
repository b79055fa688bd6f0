/*
 * Sorts City items for a CityListAdapter by collator comparison of a key taken from each city:
 * extra_flag when the adapter's useExtraFlag is set, otherwise code. Keys are upper-cased, and a
 * null or empty key becomes "#", so all such cities share one key. The adapter's flag is read
 * again on every comparison.
 */
package unnamed;

import com.edog.ELibrary;

import java.text.Collator;
import java.util.Comparator;

final class ItemComparator implements Comparator {
    final Collator collator;
    final CityListAdapter owner;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTEz");
    }

    @Override
    public final int compare(Object x0, Object x1) {
        return compareItems((City) x0, (City) x1);
    }

    ItemComparator(CityListAdapter cityListAdapter, Collator collator) {
        this.owner = cityListAdapter;
        this.collator = collator;
    }

    /**
     * By the adapter's section key (upper-cased code, or extra_flag), so equal keys sit together.
     */
    private int compareItems(City city1, City city2) {
        return this.collator.compare(keyOf(city1), keyOf(city2));
    }

    private String keyOf(City city) {
        String key = this.owner.useExtraFlag ? city.extra_flag : city.code;
        // For example, code "sh" compares as "SH", and a city with a null code compares as "#".
        return key == null || key.length() == 0 ? "#" : key.toUpperCase();
    }
}
