package unnamed;

import android.view.View;

import com.lorvalix.homepage.fragment.CustomWheelWidget;

/**
 * A tap on the dimmed area around the account wheel closes it without a choice.
 */
public final class CustomWheelMarkListener implements View.OnClickListener {
    final CustomWheelWidget widget;

    public CustomWheelMarkListener(CustomWheelWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View v) {
        widget.popSelf();
    }
}
