/*
 * Static helper that offers addMapping for a package name and its ApkTargetMappingNew; loading the
 * class first runs an ELibrary call.
 */
package unnamed;

import com.edog.ELibrary;
import com.ixratia.plugintool.ApkTargetMappingNew;

public final class ApkMappingHelper {
    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTEw");
    }

    public static void addMapping(String packageName, ApkTargetMappingNew mapping) {
    }
}
