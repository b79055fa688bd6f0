/*
 * Mutable holder for one category's title, position, selection and enabled flags, with its cities
 * as both an array and a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CarCategory {
    public boolean selected;
    public boolean isEnabled = true;
    public String title = "";
    public int index;
    public City[] cityArray;
    public List<City> items = new ArrayList<>();
}
