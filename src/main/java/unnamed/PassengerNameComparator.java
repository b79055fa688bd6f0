/*
 * Orders PassengerEntry items by ename, upper-cased and then compared by the collator's collation
 * keys, so the order follows the collator's locale rules rather than raw char codes. Each ename
 * must be non-null, or the comparison throws. The owning PassengerListAdapter is stored alongside
 * the collator.
 */
package unnamed;

import com.lorvalix.base.mode.PassengerEntry;

import java.text.Collator;
import java.util.Comparator;

final class PassengerNameComparator implements Comparator {
    final Collator collator;
    final PassengerListAdapter owner;

    @Override
    public final int compare(Object x0, Object x1) {
        return this.collator.getCollationKey(((PassengerEntry) x0).ename.toUpperCase()).compareTo(this.collator.getCollationKey(((PassengerEntry) x1).ename.toUpperCase()));
    }

    PassengerNameComparator(PassengerListAdapter passengerListAdapter, Collator collator) {
        this.owner = passengerListAdapter;
        this.collator = collator;
    }
}
