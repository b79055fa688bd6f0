/*
 * Maps the SDK-neutral MapUiSettings switches onto one Baidu UiSettings, one SDK call per method.
 * The hide and disable methods only turn their control off, and no method here turns the zoom
 * controls, scale control or compass back on.
 */
package unnamed;

import com.baidu.mapapi.map.UiSettings;
import com.edog.ELibrary;

/**
 * Gesture switches for a Baidu UiSettings. The instance passed in is stored, not copied, so
 * settings changes reach that same object.
 */
public final class BaiduUiSettings implements MapUiSettings {
    static {
        ELibrary.getLibrary().i1("MTU0");
    }
    private UiSettings uiSettings;

    public BaiduUiSettings(final UiSettings uiSettings) {
        super();
        this.uiSettings = uiSettings;
    }

    @Override
    public final void disableAllGestures() {
        // Turns every gesture off in one call, and enableAllGestures reverses it.
        uiSettings.setAllGesturesEnabled(false);
    }

    @Override
    public final void enableAllGestures() {
        uiSettings.setAllGesturesEnabled(true);
    }

    @Override
    public final void setRotateGesturesEnabled(final boolean enable) {
        uiSettings.setRotateGesturesEnabled(enable);
    }

    @Override
    public final void setScrollGesturesEnabled(final boolean enable) {
        uiSettings.setScrollGesturesEnabled(enable);
    }

    @Override
    public final void setTiltGesturesEnabled(final boolean enable) {
        // Baidu calls tilting "overlooking".
        uiSettings.setOverlookingGesturesEnabled(enable);
    }

    @Override
    public final void setZoomGesturesEnabled(final boolean enable) {
        uiSettings.setZoomGesturesEnabled(enable);
    }

    @Override
    public final void hideZoomControls() {
        // Only the on-screen zoom buttons are hidden, and pinch zooming stays under
        // setZoomGesturesEnabled.
        uiSettings.setZoomControlsEnabled(false);
    }

    @Override
    public final void hideScaleControl() {
        uiSettings.setScaleControlEnabled(false);
    }

    @Override
    public final void disableCompass() {
        uiSettings.setCompassEnabled(false);
    }
}
