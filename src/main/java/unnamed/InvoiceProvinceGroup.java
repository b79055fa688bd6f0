/*
 * Holds a name and its list of InvoiceCityItem regions. Loading the class calls ELibrary's i1
 * once.
 */
package unnamed;

import com.edog.ELibrary;

import java.util.List;

public final class InvoiceProvinceGroup {
    public List<InvoiceCityItem> regions;
    public String name;

    // Native library hook for this class
    static {
        ELibrary.getLibrary().i1("NTkz");
    }

    @Override
    public final String toString() {
        return null;
    }
}
