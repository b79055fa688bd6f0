/*
 * Share channel that adds nothing to ShareChannelBase beyond its constructor.
 */
package unnamed;

import android.content.Context;

public final class SystemShareChannel extends ShareChannelBase {

    public SystemShareChannel(Context context) {
        super(context);
    }
}
