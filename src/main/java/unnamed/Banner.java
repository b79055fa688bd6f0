/*
 * Plain record of one banner: id, name, description and image address, all set by whoever parses
 * it.
 */
package unnamed;

import com.edog.ELibrary;

public final class Banner {
    public String desc;
    public int id;
    public String imageUrl;
    public String name;

    static {
        ELibrary.getLibrary().i1("NDM=");
    }

    public Banner() {
    }

    @Override
    public final String toString() {
        return null;
    }
}
