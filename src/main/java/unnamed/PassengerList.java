/*
 * Mutable holder for a list of passenger entries that starts empty rather than null.
 */
package unnamed;

import com.lorvalix.base.mode.PassengerEntry;

import java.util.ArrayList;

public final class PassengerList {
    public ArrayList<PassengerEntry> passengers = new ArrayList<>();
}
