package unnamed;

import android.os.CountDownTimer;

import com.cytavia.rollorder.fragment.TCarDispatchFragement;

/**
 * Map gesture state of the taxi dispatch page. After the user moves the map, the page waits
 * TapTimer's time and then fits the start and end markers again.
 */
public final class TouchHelper {
    public final TCarDispatchFragement fragment;
    public long lastTapTime;
    public int tapCount;
    public boolean gestureActive;
    public boolean active = true;
    public TapTimer tapTimer;

    public TouchHelper(TCarDispatchFragement fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs 5 s after a gesture started, then fits the markers and clears the gesture state.
     */
    public static final class TapTimer extends CountDownTimer {
        final TouchHelper helper;
        final TCarDispatchFragement fragment;

        public TapTimer(TouchHelper helper, TCarDispatchFragement fragment) {
            super(5000L, 1000L);
            this.helper = helper;
            this.fragment = fragment;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                fragment.fitStartAndEndMarkers();
            }
            helper.gestureActive = false;
            helper.tapCount = 0;
        }
    }
}
