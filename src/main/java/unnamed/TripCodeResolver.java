/*
 * Base data provider that maps two strings to a list of int codes.
 */
package unnamed;

import java.util.List;

public interface TripCodeResolver extends BaseDataProvider {
    List<Integer> resolveCodes(String str, String str2);
}
