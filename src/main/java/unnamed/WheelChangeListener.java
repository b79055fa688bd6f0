package unnamed;

import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;

/**
 * Told when a wheel's current item changes.
 */
public interface WheelChangeListener {
    void onChanged(AbstractWheel wheel, int newValue);

    /**
     * The wheel reports the old item too; listeners here only need the new one.
     */
    default void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
        onChanged(wheel, newValue);
    }
}
