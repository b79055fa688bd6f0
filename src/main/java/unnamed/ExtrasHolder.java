/*
 * Wraps one Bundle of extras in a public field that callers may reassign.
 */
package unnamed;

import android.os.Bundle;

public final class ExtrasHolder {
    public Bundle extras;

    public ExtrasHolder(Bundle extras) {
        this.extras = extras;
    }
}
