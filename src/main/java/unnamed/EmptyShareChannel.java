/*
 * Share channel that adds nothing to ShareChannelBase beyond its constructor.
 */
package unnamed;

import android.content.Context;

public final class EmptyShareChannel extends ShareChannelBase {
    public EmptyShareChannel(Context context) {
        super(context);
    }
}
