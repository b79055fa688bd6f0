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

    }

    @Override
    public void setRotateGesturesEnabled(boolean enable) {
        
    }

    @Override
    public void setScrollGesturesEnabled(boolean enable) {

    }

    @Override
    public void setTiltGesturesEnabled(boolean enable) {

    }

    @Override
    public void disableAllGestures() {

    }

    @Override
    public void setZoomGesturesEnabled(boolean enable) {

    }

    @Override
    public final void hideZoomControls() {
    }

    @Override
    public final void hideScaleControl() {
    }

    @Override
    public final void disableCompass() {
    }
}
