package unnamed;

import android.content.Context;

/**
 * Reads the page a pay state shows.
 */
final class PayStateUtil {
    private PayStateUtil() {
    }

    /** The ViewKind the state shows, NONE without a state. */
    static int getViewKind(Context context, PayState state) {
        return state == null || state.viewKind == null ? ViewKind.NONE.intValue() : state.viewKind.intValue();
    }
}
