/*
 * Orders section names so the hot-city label comes first and all other names follow in the given
 * Collator's order.
 */
package unnamed;

import com.ixratia.ucar.activity.flight.SelectCityActivity;
import com.ixratia.ucar.pilot.R;

import java.text.Collator;
import java.util.Comparator;

public final class CityNameComparator implements Comparator {
    final SelectCityActivity cityActivity;
    final Collator collator;

    public CityNameComparator(SelectCityActivity activity, Collator collator) {
        this.cityActivity = activity;
        this.collator = collator;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        String leftName = (String) lhs;
        String rightName = (String) rhs;

        // Both operands are checked against the R.string.flight_hot_city text before collation, so
        // [B, label, A] sorts to [label, A, B] when the collator puts A before B. Non-String
        // arguments fail the casts with ClassCastException.
        return leftName.equals(this.cityActivity.getString(R.string.flight_hot_city)) ? -1 :
                rightName.equals(this.cityActivity.getString(R.string.flight_hot_city)) ? 1 :
                        this.collator.getCollationKey(leftName).compareTo(this.collator.getCollationKey(rightName));
    }
}
