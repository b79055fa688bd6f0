package unnamed;

import android.view.View;

import java.util.Timer;

/**
 * The info window over the home map's centre mark and the timer that hides it.
 */
public final class InfoWindowHelper {
    public View window;
    public Timer timer;

    /**
     * Hides the window and stops a pending timer.
     */
    public final void hide() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (window != null) {
            window.setVisibility(View.GONE);
        }
    }
}
