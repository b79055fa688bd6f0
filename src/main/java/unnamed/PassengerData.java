/*
 * Holds passenger selection state: a country code and a selected passenger, both created non-null,
 * a passenger list that starts null, and an int isSupportMsg. Both callback methods are empty, so
 * calling them changes nothing.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.UCarCountryCode;
import com.lorvalix.base.mode.PassengerEntry;
import com.lorvalix.order.mapi.changepassenger.ObtailPassengerResponse;

import java.util.ArrayList;

public final class PassengerData {
    public UCarCountryCode countryCode = new UCarCountryCode();
    public ArrayList<PassengerEntry> list;
    public int isSupportMsg;
    public PassengerEntry selectPassenger = new PassengerEntry();

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTQ3");
    }

    public final void onParser(ArrayList<ObtailPassengerResponse> arrayList) {
    }

    public final void onPassengerSelected(PassengerEntry passengerEntry) {
    }
}
