package unnamed;

import com.lorvalix.homepage.fragment.CustomWheelWidget;

/**
 * A tap on the dimmed area around the account wheel closes it without a choice, as its cancel does.
 */
public final class CustomWheelMarkListener extends CustomWheelCancelListener {

    public CustomWheelMarkListener(CustomWheelWidget widget) {
        super(widget);
    }
}
