/*
 * A TagSource that drops the tags given to setTags and returns null from getTags, so callers must
 * handle null.
 */
package unnamed;

import com.edog.ELibrary;

import java.util.List;

public final class EmptyListCallback implements TagSource {
    static {
        ELibrary.getLibrary().i1("NTEw");
    }

    @Override
    public final void setTags(List<String> tags) {}

    @Override
    public final List getTags() {
        return null;
    }
}
