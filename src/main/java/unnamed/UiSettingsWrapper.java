/*
 * Switches map gestures and controls on the AMap UiSettings it wraps. Each call changes the map's
 * settings at once, and the all-gestures calls override any earlier per-gesture choices.
 */
package unnamed;

import com.amap.api.maps.UiSettings;
import com.edog.ELibrary;

/**
 * MapUiSettings over AMap UiSettings. It offers enable-all and disable-all calls next to
 * per-gesture toggles.
 */
public final class UiSettingsWrapper implements MapUiSettings {
    private UiSettings uiSettings;

    static {
        // Runs once when the class is first initialized.
        ELibrary.getLibrary().i1("MTIy");
    }

    public UiSettingsWrapper(UiSettings uiSettings) {
        this.uiSettings = uiSettings;
    }

    @Override
    public void enableAllGestures() {
        // Turns on every gesture, including those that have their own toggles below.
        uiSettings.setAllGesturesEnabled(true);
    }

    @Override
    public void setRotateGesturesEnabled(boolean enable) {
        uiSettings.setRotateGesturesEnabled(enable);
    }

    @Override
    public void setScrollGesturesEnabled(boolean enable) {
        uiSettings.setScrollGesturesEnabled(enable);
    }

    @Override
    public void setTiltGesturesEnabled(boolean enable) {
        uiSettings.setTiltGesturesEnabled(enable);
    }

    @Override
    public void disableAllGestures() {
        // Turns off every gesture; a later per-gesture call can turn one back on.
        uiSettings.setAllGesturesEnabled(false);
    }

    @Override
    public void setZoomGesturesEnabled(boolean enable) {
        uiSettings.setZoomGesturesEnabled(enable);
    }

    /**
     * This class has no call that shows the zoom controls, the scale control or the compass again.
     */
    @Override
    public final void hideZoomControls() {
        uiSettings.setZoomControlsEnabled(false);
    }

    @Override
    public final void hideScaleControl() {
        uiSettings.setScaleControlsEnabled(false);
    }

    @Override
    public final void disableCompass() {
        uiSettings.setCompassEnabled(false);
    }
}
