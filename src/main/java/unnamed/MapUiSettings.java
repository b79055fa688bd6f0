package unnamed;

/**
 * Gesture switches for a map view. Each setter toggles one kind of gesture on its own.
 */
public interface MapUiSettings {
    void disableAllGestures();

    void enableAllGestures();

    void setRotateGesturesEnabled(boolean enabled);

    void setScrollGesturesEnabled(boolean enabled);

    void setTiltGesturesEnabled(boolean enabled);

    void setZoomGesturesEnabled(boolean enabled);

    /** Hides the map's zoom buttons. */
    void hideZoomControls();

    /** Hides the map's scale bar. */
    void hideScaleControl();

    void disableCompass();
}
