/*
 * Holds a name and a list of InvoiceProvinceGroup entries. Loading the class calls ELibrary's i1
 * once.
 */
package unnamed;

import com.edog.ELibrary;

import java.util.List;

public final class InvoiceCountryGroup {
    public List<InvoiceProvinceGroup> groups;
    public String name;

    // Native library hook for this class
    static {
        ELibrary.getLibrary().i1("NTk1");
    }

    @Override
    public final String toString() {
        return null;
    }
}
