package unnamed;

import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;

/**
 * Told when a wheel stops scrolling, that is when the user has settled on an item.
 */
public interface WheelScrollStopListener {
    void onScrollingStopped();

    default void onScrollingFinished(AbstractWheel wheel) {
        onScrollingStopped();
    }
}
