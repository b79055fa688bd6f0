/*
 * Orders Character values by the collator's locale rules rather than by char code: each value
 * becomes a one-character string, and the two collation keys are compared. A null element or a
 * non-Character element throws.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;

final class CharacterComparator implements Comparator {
    final Collator collator;
    final PassengerListAdapter owner;

    @Override
    public final int compare(Object x0, Object x1) {
        return this.collator.getCollationKey(((Character) x0).toString()).compareTo(this.collator.getCollationKey(((Character) x1).toString()));
    }

    CharacterComparator(PassengerListAdapter passengerListAdapter, Collator collator) {
        this.owner = passengerListAdapter;
        this.collator = collator;
    }
}
