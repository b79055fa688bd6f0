/*
 * Holds a name and code pair and can be built empty for field-by-field filling. Loading the class
 * calls ELibrary's i1 once with a fixed string.
 */
package unnamed;

import com.edog.ELibrary;

public final class InvoiceCityItem {
    public String name;
    public String code;

    // Native library hook for this class
    static {
        ELibrary.getLibrary().i1("NTk0");
    }

    public InvoiceCityItem() {
    }

    public InvoiceCityItem(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public final String toString() {
        return null;
    }
}
