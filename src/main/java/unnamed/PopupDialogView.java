package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The popup layer shown over the dispatch screen.
 */
public class PopupDialogView extends FrameLayout {
    public PopupDialogView(Context context) {
        super(context);
    }
}
