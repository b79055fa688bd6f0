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

    /**
     * Both arguments are cast to City, so any other type throws ClassCastException.
     */
    @Override
    public final int compare(Object x0, Object x1) {
        return compareItems((City) x0, (City) x1);
    }

    ItemComparator(CityListAdapter cityListAdapter, Collator collator) {
        this.owner = cityListAdapter;
        this.collator = collator;
    }

    private int compareItems(City city1, City city2) {
        return 0;
    }
}
