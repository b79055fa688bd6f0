package unnamed;

import android.view.View;

import com.lorvalix.homepage.fragment.CustomWheelWidget;

/**
 * Cancel closes the account wheel without a choice (CustomWheelMarkListener: so does a tap on the dimmed area).
 */
public class CustomWheelCancelListener implements View.OnClickListener {
    final CustomWheelWidget widget;

    public CustomWheelCancelListener(CustomWheelWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View v) {
        widget.popSelf();
    }
}
